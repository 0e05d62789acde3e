/*
 * Wraps a byte array as a read-only List<Byte> without copying it, so later writes to the array
 * show through the list. Size and indexing read the array directly, and searches go to
 * ArrayUtils2.
 */
package app.ui

import java.util.RandomAccess

/**
 * RandomAccess tells generic list algorithms that get is cheap, constant-time array indexing.
 */
internal class ByteArrayList(private val bytes: ByteArray) : AbstractPrimitiveList<Byte>(), RandomAccess {
    override val size: Int
        get() = bytes.size

    override fun contains(element: Byte): Boolean = containsByte(element)

    override fun indexOf(element: Byte): Int = indexOfByte(element)

    override fun isEmpty(): Boolean = bytes.isEmpty()

    override fun lastIndexOf(element: Byte): Int = lastIndexOfByte(element)

    override operator fun get(index: Int): Byte = bytes[index]

    fun containsByte(element: Byte): Boolean = ArrayUtils2.contains(bytes, element)

    fun lastIndexOfByte(element: Byte): Int = ArrayUtils2.lastIndexOf(bytes, element)

    fun indexOfByte(element: Byte): Int = ArrayUtils2.indexOf(bytes, element)
}
