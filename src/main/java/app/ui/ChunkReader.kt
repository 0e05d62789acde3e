/*
 * Reads a stream of framed chunks from a ByteSource2 and hands out only the payload bytes through
 * read. Parsing a header reads a length, a header byte that must be 9, a kind byte and a 31-bit id
 * that must equal the id seen before. The read loop copies bytes only while the current chunk has
 * length left. After that it skips position bytes, stops at kind bit 4, or calls reset and tries
 * again. The five state fields are public and can also be reached through the current and update
 * accessors, which go through dispatch.
 */
package app.ui

import java.io.IOException
import java.util.logging.Level

class ChunkReader(
    val source: ByteSource2
) : ResourceReader {
    /**
     * Flag byte of the current chunk. Once the payload is used up, bit value 4 makes read return
     * -1.
     */
    var kind: Int = 0
    /**
     * Payload bytes left in the current chunk, lowered by each successful read.
     */
    var length: Int = 0
    /**
     * Id from the last parsed header with the sign bit cleared. The next header must carry the
     * same id.
     */
    var lastId: Int = 0
    /**
     * Bytes to skip once the payload is used up, set back to 0 after skipping.
     */
    var position: Int = 0
    var version: Int = 0

    private fun reset() {
        dispatch(465022)
    }

    private fun dispatch(i: Int, vararg args: Any?): Any? {
        // Slot numbers are reduced modulo a key computed at runtime
        when (i % (0x866613cd.toInt() xor SlotStore.key())) {
            3467 -> return source.frame()
            4711 -> {
                val sink = args[0] as Buffer3
                val byteCount = args[1] as Long
                while (true) {
                    // The request is clamped to the bytes left. For example, with byteCount 8192
                    // and length 100, at most 100 bytes are read and length falls by the count
                    // actually read.
                    if (length != 0) {
                        val read = source.read(
                            sink,
                            minOf(byteCount, length.toLong())
                        )
                        // End of source is passed straight back as -1 and leaves length unchanged.
                        if (read == -1L) {
                            return -1L
                        }
                        length -= read.toInt()
                        return read
                    }
                    source.skip(position.toLong())
                    position = 0
                    // Same as (kind and 4) != 0
                    if (kind + 4 - (kind or 4) != 0) {
                        return -1L
                    }
                    // The loop has no other exit, so it runs until a read returns data, hits end
                    // of source, or finds kind bit 4 set.
                    reset()
                }
            }
            469 -> {
            }
            12 -> {
                val previousChunkId = lastId
                // The length read from the header is stored in both version and length.
                version = ChunkIo.readLength(source).also { length = it }
                val header = ChunkIo.mask(source.readByte(), 0x00FF)
                kind = ChunkIo.mask(source.readByte(), 0x00FF)
                val lg = Logs.main
                // The log runs before the new id is read, so it reports the previous chunk's id.
                if (lg.logger().isLoggable(Level.FINE)) {
                    lg.logger().fine(LogMessages.formatter.describe(true, lastId, version, header, kind))
                }
                // Masking with Int.MAX_VALUE clears only the top bit, so 0x80000005 becomes 5.
                lastId = source.readInt() and Int.MAX_VALUE
                // A bad header byte throws with that byte as the message. An id mismatch throws
                // with an empty message. In both cases the fields already hold the new header's
                // values.
                if (header != 9) {
                    throw IOException(header.toString() + "")
                } else {
                    if (lastId != previousChunkId) {
                        throw IOException("")
                    }
                }
            }
            // Branches 10 to 6 are plain field setters, and branches 5 to 1 are the matching
            // getters.
            10 -> lastId = args[0] as Int
            9 -> position = args[0] as Int
            8 -> version = args[0] as Int
            7 -> length = args[0] as Int
            6 -> kind = args[0] as Int
            5 -> return lastId
            4 -> return position
            3 -> return version
            2 -> return length
            1 -> return kind
            else -> return null
        }
        return null
    }

    fun updateKind(arg: Int) {
        dispatch(
            577947,
            arg
        )
    }

    fun updateLastId(arg: Int) {
        dispatch(
            119584,
            arg
        )
    }

    fun currentVersion(): Int = dispatch(478299) as Int

    fun currentLength(): Int = dispatch(391939) as Int

    fun updateVersion(arg: Int) {
        dispatch(
            611164,
            arg
        )
    }

    fun currentLastId(): Int = dispatch(405228) as Int

    fun currentKind(): Int = dispatch(604514) as Int

    fun currentPosition(): Int = dispatch(644375) as Int

    override fun close() {
        dispatch(638197)
    }

    /**
     * Gives ResourceReader callers raw access to dispatch, and unmatched slots return null.
     */
    override fun invokeSlot(i: Int, vararg args: Any?): Any? =
        dispatch(i, *args)

    fun updateLength(arg: Int) {
        dispatch(358729, arg)
    }

    fun updatePosition(arg: Int) {
        dispatch(73082, arg)
    }

    override fun read(
        sink: Buffer3,
        byteCount: Long
    ): Long = dispatch(
        609224,
        sink,
        byteCount
    ) as Long

    override fun frame(): Frame4 =
        dispatch(189471) as Frame4

}
