/*
 * Declares a listener that takes two flags and dispatches variadic values to an integer target.
 */
package app.ui

interface StateListener3 {
	fun setFlags(strict: Boolean, background: Boolean)
	fun dispatch(target: Int, vararg values: Any?): Any?
}
