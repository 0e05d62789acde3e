/*
 * Contract pairing a no-argument run with a selector-keyed, variadic dispatch.
 */
package app.ui

interface Dispatcher25 {
    fun run()
    fun dispatch(selector: Int, vararg args: Any?): Any?
}
