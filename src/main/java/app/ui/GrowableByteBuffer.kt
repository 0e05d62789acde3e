/*
 * A byte buffer whose written size is tracked separately from its array length, so bytes() and
 * get() return only the written bytes.
 */
package app.ui

import java.util.Arrays

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
internal class GrowableByteBuffer(private var buffer: ByteArray) : BufferSink() {
    /**
     * Bytes already in the starting array count as written.
     */
    private var size : Int = ByteString2.lengthOf(buffer)

    init { ensureCapacity(10 ) }

    override public fun get(): Any {
        return ByteString2.fromArray(bytes())
    }

    override
    fun ensureCapacity(i: Int) {
        if (ByteString2.lengthOf(buffer) < i)
            // Capacity grows to the larger of the request and double the length: with length 10
            // and a need of 11, the new length is 20.
            buffer = ByteString2.copyOf(Arrays.copyOf(buffer, ArrayUtils.max(i, ByteString2.lengthOf(buffer) * 2)))
    }

    fun bytes(): ByteArray {
        // Spare capacity past size is cut off in the returned copy.
        return ByteString2.copyOf(Arrays.copyOf(buffer, size()))
    }

    override fun size(): Int {
        return size
    }

    fun write(b: Byte) {
        // uses the base class's default required capacity
        ensureCapacity()
        ByteString2.setAt(buffer, size++, b)
    }
}
