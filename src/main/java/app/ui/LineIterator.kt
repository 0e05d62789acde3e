package app.ui

import java.util.NoSuchElementException

/**
 * An iterator over the lines of a character sequence; the returned lines exclude the line terminators.
 */
class LineIterator(@JvmField val text: CharSequence) : Iterator<String>, CharCodec {
    @JvmField
    var nextStart = 0
    @JvmField
    var lineEnd = 0
    // Length of the delimiter after the current line, or -1 after the last line
    @JvmField
    var x = 0
    /**
     * The state of iteration.
     * `0` means nothing done yet, `1` means `next` line is calculated but not returned, `2` means all done
     */
    @JvmField
    var state = NOT_READY

    override fun hasNext(): Boolean {
        when (state) {
            READY -> return true
            DONE -> return false
            else -> {
                val length = text.length
                if (x < 0) {
                    // No more lines, return as soon as possible
                    state = DONE
                    return false
                }

                // Try to find "\r" and "\n" line delimiters
                for (index in nextStart until length) {
                    when (text[index]) {
                        '\n', '\r' -> {
                            val delimiterLength = if (text[index] == '\r' && index + 1 < length && text[index + 1] == '\n') 2 else 1
                            lineEnd = index
                            // Next line starts after the line delimiter
                            state = READY
                            x = delimiterLength
                            return true
                        }
                        else -> {}
                    }
                }

                // If no line delimiter is found, the rest of the text is the last line
                lineEnd = length
                state = READY
                x = -1
                return true
            }
        }
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = NOT_READY
        val lineStart = nextStart
        nextStart = lineEnd + x
        return text.subSequence(lineStart, lineEnd).toString()
    }

    /**
     * Removing lines is not supported.
     */
    fun remove() {
        throw UnsupportedOperationException(
            ErrorDecoder.decode(
                "",
                (IteratorSeed.value() xor 0xffffbf43.toInt()).toShort(),
                (IteratorSeed.value() xor 0xffffa805.toInt()).toShort()
            )
        )
    }

    private companion object {
        const val NOT_READY = 0
        const val READY = 1
        const val DONE = 2
    }
}
