/*
 * Wraps a BufferedReader as a sequence of strings. iterator builds a new LineCursor over this
 * object on each call, and readerOf hands back the wrapped reader through the companion's
 * dispatch.
 */
package app.ui

import java.io.BufferedReader

class LineIterable(@JvmField val reader: BufferedReader) : ItemSequence<String> {
    override fun iterator(): Iterator<String> = handle(14613) as Iterator<String>

    override fun dispatch(i: Int, vararg args: Any?): Any? = handle(i, *args)

    // Routes a call code to its implementation.
    private fun handle(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.next())) {
        1327 -> LineCursor(this)
        else -> null
    }

    companion object {
        @JvmStatic
        fun staticHandle(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.next())) {
            // The argument must be a LineIterable; any other type fails the cast.
            2 -> (args[0] as LineIterable).reader
            else -> null
        }

        @JvmStatic
        fun readerOf(lines: LineIterable): BufferedReader = staticHandle(312223, lines) as BufferedReader
    }
}
