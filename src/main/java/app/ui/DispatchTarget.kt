/*
 * Contract for calling a numbered channel with arguments, and for resetting.
 */
package app.ui

interface DispatchTarget {
    fun dispatch(channel: Int, vararg args: Any?): Any?

    fun reset()
}
