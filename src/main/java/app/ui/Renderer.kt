/*
 * Contract for objects that render and accept indexed dispatch calls.
 */
package app.ui

interface Renderer {
    fun dispatch(methodIndex: Int, vararg args: Any?): Any?

    fun render()
}
