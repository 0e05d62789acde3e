/*
 * Reads encoded symbols from the wrapped stream, passes them in chunks to the decoder state, and
 * serves the decoded bytes from an output buffer. The unread span of outBuf runs from position to
 * end; both return to zero when the span drains. compact shifts the span to the front when too
 * little room is left for another chunk. A padding symbol (61) or the end of the source stream
 * sets eof, after which calls return -1.
 */
package app.ui

import java.io.IOException
import java.io.InputStream

class Base64InputStream(
    private val stream: InputStream,
    private val decoder: DecoderState
) : InputStream() {
    private val singleByte = ByteArray(1)
    private val inBuf = ByteArray(1024)
    private val outBuf = ByteArray(1024)
    private var end = 0
    private var position = 0
    private var eof = false
    private var closed = false

    /**
     * Returns a buffered byte if one is left; otherwise it reads one byte through the array
     * overload. Either way the byte is masked to 0..255.
     */
    override fun read(): Int {
        if (position < end) {
            val value = outBuf[position].toInt() and 0xFF
            position++
            resetIfEmpty()
            return value
        }
        val count = read(singleByte, 0, 1)
        if (count == -1) return -1
        if (count != 1) error("")
        return singleByte[0].toInt() and 0xFF
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        // The bounds check comes before the closed and eof checks, so bad arguments throw even on
        // a finished stream.
        if (off < 0 || len < 0 || off + len > b.size) {
            throw IndexOutOfBoundsException(
                buildString {
                    append("")
                    append(off)
                    append("")
                    append(len)
                    append("")
                    append(b.size)
                }
            )
        }
        if (closed) {
            throw IOException("")
        }
        if (eof) {
            return -1
        }
        if (len == 0) {
            return 0
        }

        var written = off
        if (pendingBytes() < len) {
            // Asks for 4 symbols per 3 missing bytes, rounded up: len 10 with 1 pending gives (10
            // - 1 + 2) / 3 * 4 = 12.
            var rawRemaining = (len - pendingBytes() + 2) / 3 * 4
            while (!eof && rawRemaining > 0) {
                val chunkSize = minOf(inBuf.size, rawRemaining)
                var rawCurrent = 0
                while (!eof && rawCurrent < chunkSize) {
                    val value = readRaw()
                    when (value) {
                        -1 -> eof = true
                        61 -> {
                            inBuf[rawCurrent] = 61
                            // Padding in the third position of a group: take the following symbol as well
                            if ((rawCurrent and 3) == 2) {
                                val next = readRaw()
                                if (next >= 0) {
                                    inBuf[rawCurrent + 1] = next.toByte()
                                }
                                // Skips past both slots even when the extra read hit end of
                                // stream.
                                rawCurrent += 2
                            } else {
                                rawCurrent++
                            }
                            eof = true
                        }
                        else -> {
                            inBuf[rawCurrent] = value.toByte()
                            rawCurrent++
                        }
                    }
                }
                if (!eof && rawCurrent != chunkSize) {
                    throw IllegalStateException("")
                }
                rawRemaining -= rawCurrent
                val decoded = end
                // The decoder appends after end and returns how many bytes it added, which grows
                // the pending span.
                end += decoder.decodeInto(inBuf, outBuf, decoded, 0, rawCurrent)
                val decodedSize = pendingBytes()
                val remainingForChunk = len - (written - off)
                val toCopy = minOf(decodedSize, remainingForChunk)
                copyOut(b, written, toCopy)
                written += toCopy
                compact()
            }
            // Returns -1 only when nothing was copied and the source is finished.
            return if (written != off || !eof) written - off else -1
        }

        // There are enough decoded bytes already, so no source reads happen.
        copyOut(b, written, len)
        return len
    }

    // Symbols outside the alphabet are skipped when the decoder asks for it
    private fun readRaw(): Int {
        var read: Int
        if (decoder.skipsInvalidSymbols()) {
            do {
                read = stream.read()
            } while (read != -1 && !isBase64Symbol(read))
        } else {
            read = stream.read()
        }
        return read
    }

    /**
     * A second close does nothing, and the source is closed only once.
     */
    override fun close() {
        if (!closed) {
            closed = true
            stream.close()
        }
    }

    private fun pendingBytes(): Int = end - position

    private fun copyOut(target: ByteArray, offset: Int, size: Int) {
        SpanConverter.copy(outBuf, target, offset, position, position + size)
        position += size
        resetIfEmpty()
    }

    private fun resetIfEmpty() {
        if (position == end) {
            position = 0
            end = 0
        }
    }

    private fun compact() {
        // With 1024-byte buffers, a full chunk can decode to 1024 / 4 * 3 = 768 bytes, so the
        // shift happens when fewer than that are free after end.
        if (((inBuf.size / 4) * 3) > (outBuf.size - end)) {
            SpanConverter.copy(outBuf, outBuf, 0, position, end)
            end -= position
            position = 0
        }
    }
}
