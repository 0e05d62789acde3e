/*
 * A runnable unit that also accepts integer-coded calls with any arguments.
 */
package app.ui

interface Action {
    fun run()

    fun dispatch(p1: Int, vararg args: Any?): Any?
}
