/*
 * Declares span access through next and current, a reset, and an integer-keyed dispatch call.
 */
package app.ui

interface Channel {
    fun next(): BufferSpan
    fun current(): BufferSpan
    fun reset()

    fun dispatch(i: Int, vararg array: Any?): Any?

    companion object
}
