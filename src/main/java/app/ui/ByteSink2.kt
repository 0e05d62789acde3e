/*
 * Declares a byte sink that is also a NIO WritableByteChannel and exposes its Buffer3 through the
 * buffer property. Most write methods return the sink itself, so several writes can be chained in
 * one expression, while writeAll and transferFrom return other types and end a chain.
 */
package app.ui

import java.io.OutputStream
import java.nio.channels.WritableByteChannel
import java.nio.charset.Charset

import kotlin.Deprecated
import kotlin.ReplaceWith

public interface ByteSink2 : BufferSink, WritableByteChannel {
    /**
     * Declared here so the close inherited from BufferSink and the one inherited from
     * WritableByteChannel resolve to a single implementation.
     */
    override fun close()

    override fun flush()

    public fun writeShort(s: Int): ByteSink2

    public fun writeLongLe(v: Long): ByteSink2

    public fun writeIntLe(i: Int): ByteSink2

    public fun writeLong(v: Long): ByteSink2

    override fun frame(): Frame4

    public fun write(source: ByteArray): ByteSink2

    /**
     * Returns the sink like the write methods, so it can sit in the middle of a chain of writes.
     */
    public fun emitCompleteSegments(): ByteSink2

    public fun writeIntLeWithCount(v: Int): ByteSink2

    public fun writeIntValue(v: Int): ByteSink2

    /**
     * Returns a Long rather than the sink, so a chain of writes cannot continue past it.
     */
    public fun transferFrom(source: Source): Long

    public fun writeIntWithCount(v: Int): ByteSink2

    public fun writeLongWithCount(v: Long): ByteSink2

    public fun writeLongDecimal(v: Long): ByteSink2

    public fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink2

    /**
     * Level ERROR makes any call to this function fail to compile, so callers must read the buffer
     * property instead.
     */
    @Deprecated(message = "moved to val: use getBuffer() instead", replaceWith = ReplaceWith(expression = "buffer"), level = DeprecationLevel.ERROR)
    public fun bufferDeprecated(): Buffer3

    public fun writeFrom(buffer: SourceBuffer, offset: Int, byteCount: Int): ByteSink2

    public fun writeUtf8(string: String): ByteSink2

    public fun writeFromSource(source: Source, byteCount: Long): ByteSink2

    public fun writeAllFrom(): ByteSink2

    /**
     * Returns Unit, unlike most write methods here, so it cannot be chained.
     */
    public override fun writeAll(source: Buffer3, byteCount: Long)

    public fun writeBytesFrom(source: SourceBuffer): ByteSink2

    public fun writeStringRange(
        string: String,
        beginIndex: Int,
        endIndex: Int,
    ): ByteSink2

    public override fun dispatch(code: Int, vararg args: Any?): Any?

    public val buffer: Buffer3

    public fun writeStringRangeCharset(
        string: String,
        beginIndex: Int,
        endIndex: Int,
        charset: Charset,
    ): ByteSink2

    public fun writeCharset(
        string: String,
        charset: Charset,
    ): ByteSink2

    public fun outputStream(): OutputStream

    public fun writeInt(v: Int): ByteSink2

}
