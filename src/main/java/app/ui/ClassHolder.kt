/*
 * Declares an inspectable type that exposes a host class and indexed invocation.
 */
package app.ui

interface ClassHolder : Inspectable {
	fun getHostClass(): Class<*>

	override fun invokeAt(index: Int, vararg args: Any?): Any?

	override fun members(): Collection<*>
}
