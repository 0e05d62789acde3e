/*
 * Reads a shared PageFile at this reader's own position. Bytes come from the file's in-memory tail
 * buffer, from the backing file, or from upstream when this reader is the one pulling fresh data.
 * All shared fields are guarded by synchronizing on the file. At most one reader at a time becomes
 * the upstream reader, and the others wait for its notifyAll. Closing lowers the reader count, and
 * the last reader to close also closes the RandomAccessFile.
 */
package app.ui

import java.io.RandomAccessFile
import kotlin.math.min

class FileChannelSink(@JvmField val file: PageFile) : ResourceReader {
    @JvmField
    val destination = Slot()

    @JvmField
    var position = 0L

    @JvmField
    var source: FileChannelTransfer? = FileChannelTransfer(file.accessFile!!.channel)

    override fun timeout(): Slot = destination

    /**
     * Returns -1 when the position has reached the end of a complete file, or when upstream
     * reports end of data.
     */
    override fun read(buffer: Buffer3, length: Long): Long = if (source != null) {
        var retval = -1L
        // 1: this reader pulls from upstream, 2: the bytes are only in the file
        var mode = 0
        synchronized(file) {
            while (true) {
                if (position == file.upstreamPosition) {
                    if (file.complete) break
                    if (file.upstreamReader == null) {
                        file.upstreamReader = Thread.currentThread()
                        mode = 1
                        break
                    }
                    // Another thread is pulling from upstream, so this waits for its notify and
                    // then checks again.
                    destination.awaitNotify(file)
                } else {
                    // The buffer holds the last buffer.size bytes before upstreamPosition. For
                    // example, at upstreamPosition 100 with 30 bytes buffered, offsets 70 to 99
                    // are in memory.
                    val bufferStart = file.upstreamPosition - file.buffer.size
                    if (position >= bufferStart) {
                        retval = min(length, file.upstreamPosition - position)
                        file.buffer.copyTo(buffer, position - bufferStart, retval)
                        position += retval
                    } else {
                        mode = 2
                    }
                    break
                }
            }
        }
        if (mode == 2) {
            retval = min(length, file.upstreamPosition - position)
            // file offsets skip the 32-byte header
            source!!.read(32 + position, buffer, retval)
            position += retval
        } else if (mode == 1) {
            try {
                val avail = file.upstream!!.read(file.upstreamBuffer, file.bufferMaxSize)
                if (avail == -1L) {
                    file.markComplete(file.upstreamPosition)
                } else {
                    retval = min(avail, length)
                    file.upstreamBuffer.copyTo(buffer, 0, retval)
                    position += retval
                    source!!.write(32 + file.upstreamPosition, file.upstreamBuffer.copy(), avail)
                    synchronized(file) {
                        file.buffer.write(file.upstreamBuffer, avail)
                        // Drops the oldest bytes so that the buffer stays within bufferMaxSize.
                        if (file.buffer.size > file.bufferMaxSize) {
                            file.buffer.skip(file.buffer.size - file.bufferMaxSize)
                        }
                        file.upstreamPosition = file.upstreamPosition + avail
                    }
                }
            } finally {
                // Because this runs in finally, waiting readers wake up even when the upstream
                // read throws.
                synchronized(file) {
                    file.upstreamReader = null
                    (file as java.lang.Object).notifyAll()
                }
            }
        }
        retval
    } else throw IllegalStateException("")

    override fun close() {
        // Clearing source first makes any repeated close do nothing.
        if (source == null) return
        source = null
        var fileToClose: RandomAccessFile? = null
        synchronized(file) {
            file.readerCount = file.readerCount - 1
            if (file.readerCount == 0) {
                fileToClose = file.accessFile
                file.accessFile = null
            }
        }
        fileToClose?.let { ChunkIo.closeQuietly(it) }
    }
}
