/*
 * Declares the read side of a byte source by combining java.nio's ReadableByteChannel with
 * ResourceReader. An implementer must supply these members plus read(ByteBuffer), which
 * ReadableByteChannel declares and this interface does not repeat. The members are overload
 * families: reads of fixed-width numbers, text, byte arrays and BufferSpan values; searches
 * through indexOf and indexOfElement; comparisons through rangeEquals; and option matching through
 * selectTyped and selectElements. The buffer property exposes a Buffer3, and peek returns another
 * ByteSource2.
 */
package app.ui

import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

/**
 * A byte source that offers buffered reads, searches and selections over its input.
 */
public interface ByteSource2 : ResourceReader, ReadableByteChannel {
    /**
     * ReadableByteChannel already declares close, so this override merges any close coming from
     * ResourceReader into the single member that implementers write.
     */
    override fun close()

    public fun read(sink: ByteArray): Int

    public fun read(sink: ByteArray, offset: Int, byteCount: Int): Int

    public fun readByte(): Byte

    public fun readFully(sink: ByteArray)

    public fun readInt(): Int

    public fun readLong(): Long

    public fun readShort(): Short

    public fun rangeEquals(offset: Long, bytes: BufferSpan, bytesOffset: Int, byteCount: Int): Boolean

    public fun <T> selectTyped(options: MappedList<T>): T?

    public fun indexOf(bytes: BufferSpan): Long

    public fun readLongLe(): Long

    public fun readFully(sink: Buffer3, byteCount: Long)

    public fun indexOf(bytes: BufferSpan, fromIndex: Long): Long

    public fun readString(charset: Charset): String

    /**
     * It is marked override, yet ReadableByteChannel has no timeout, so this member must come from
     * ResourceReader or one of its supertypes.
     */
    override fun timeout(): ReadTimeout

    public fun indexOf(b: Byte, fromIndex: Long, toIndex: Long): Long

    public fun readUtf8(byteCount: Long): String

    public fun readUtf8LineStrict(limit: Long): String

    public fun rangeEquals(offset: Long, bytes: BufferSpan): Boolean

    public fun selectElements(options: ElementList): Int

    public fun readDecimalLong(): Long

    public fun readIntLe(): Int

    public fun require(byteCount: Long)

    public fun readUtf8(): String

    public fun readByteString(byteCount: Long): BufferSpan

    public fun inputStream(): InputStream

    public fun indexOfElement(targetBytes: BufferSpan): Long

    public fun readByteString(): BufferSpan

    public fun readAll(sink: ByteSink): Long

    @Deprecated(
        message = "moved to val: use getBuffer() instead",
        replaceWith = ReplaceWith(expression = "buffer"),
        level = DeprecationLevel.ERROR
    )
    /**
     * DeprecationLevel.ERROR makes every call to buffer() a compile error, and ReplaceWith points
     * callers to the buffer property below.
     */
    public fun buffer(): Buffer3

    /**
     * ReadableByteChannel only reads into a ByteBuffer, so this Buffer3 overload is inherited
     * through ResourceReader.
     */
    override fun read(sink: Buffer3, byteCount: Long): Long

    public fun indexOfElement(targetBytes: BufferSpan, fromIndex: Long): Long

    public fun indexOf(b: Byte, fromIndex: Long): Long

    public fun request(byteCount: Long): Boolean

    public fun readString(byteCount: Long, charset: Charset): String

    public fun indexOf(bytes: BufferSpan, fromIndex: Long, toIndex: Long): Long

    public fun indexOf(b: Byte): Long

    public fun readByteArray(byteCount: Long): ByteArray

    public fun skip(byteCount: Long)

    public fun readUtf8Line(): String

    public fun exhausted(): Boolean

    /**
     * On the JVM the getter is named getBuffer, the name the deprecation message on buffer()
     * refers to, so the two members do not clash.
     */
    public val buffer: Buffer3

    public fun readUtf8LineStrict(): String

    public fun peek(): ByteSource2

    public fun readHexadecimalUnsignedLong(): Long

    public fun readByteArray(): ByteArray

    public fun readUtf8CodePoint(): Int

    public fun readShortLe(): Short
}
