/*
 * Pairs a run action with a generic code-based dispatch entry.
 */
package app.ui

interface Updatable {
    fun run()

    fun dispatch(code: Int, vararg args: Any?): Any?
}
