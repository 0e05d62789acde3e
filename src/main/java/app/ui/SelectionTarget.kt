/*
 * Declares a generic contract that exposes a KeyedContext, resumption with a handle, a two-value
 * comparison, completion and a code-based invoke.
 */
package app.ui

internal interface SelectionTarget<R>
{
	val context: KeyedContext
	
	fun resumeWith(handle: Lifecycle5)
	
	fun isSame(a: Any?, b: Any?): Boolean
	
	fun complete(value: Any?)
	
	fun invoke(code: Int, vararg a: Any?): Any?
}
