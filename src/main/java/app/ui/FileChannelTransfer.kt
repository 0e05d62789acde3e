/*
 * Moves an exact byte count between a FileChannel and a ByteChannelBuffer. It repeats the channel
 * call because each call may move fewer bytes than requested.
 */
package app.ui

import java.nio.channels.FileChannel

class FileChannelTransfer(private val channel: FileChannel) {
    fun transferTo(startPosition: Long, destination: ByteChannelBuffer, byteCount: Long) {
        var position = startPosition
        var remaining = byteCount

        // A negative count is rejected, and zero skips the loop and moves nothing.
        if (remaining < 0) throw IndexOutOfBoundsException()

        while (remaining > 0) {
            val transferred: Long = channel.transferTo(position, remaining, destination)

            // If 100 bytes are asked for and 60 move, the next call starts at position + 60 and
            // asks for 40.
            position += transferred
            remaining -= transferred
        }
    }

    fun transferFrom(startPosition: Long, source: ByteChannelBuffer, byteCount: Long) {
        var position = startPosition
        var remaining = byteCount

        // Unlike transferTo, this also rejects counts larger than source.size().
        if (remaining < 0 || remaining > source.size()) throw IndexOutOfBoundsException()

        while (remaining > 0) {
            val transferred: Long = channel.transferFrom(source, position, remaining)

            position += transferred
            remaining -= transferred
        }
    }
}
