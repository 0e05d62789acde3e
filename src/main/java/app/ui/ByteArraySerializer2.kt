/*
 * Converts byte arrays one element at a time. Decoding appends each decoded byte to a ByteBlock
 * builder, and encoding writes bytes from the start of the array.
 */
package app.ui

/**
 * Serializer for [ByteArray] values, read and written one byte element at a time.
 */
internal object ByteArraySerializer2 : ArrayAccessor2<ByteArray>(Byte.serializer()), PathVisitor<ByteArray> {
    override fun emptyValue(): ByteArray = ByteArray(0)

    override fun readElement(
        decoder: ElementDecoder,
        startIndex: Int,
        builder: ByteBlock,
        checkIndex: Boolean,
    ) {
        builder.append(decoder.decodeByteElement(descriptor, startIndex))
    }

    override fun sizeOf(value: ByteArray): Int = value.size

    override fun encodeValue(
        encoder: CompositeEncoder,
        value: ByteArray,
        index: Int,
    ) {
        // index is a count, not a position: index 3 writes bytes 0, 1 and 2.
        for (i in 0 until index) {
            encoder.encodeByteElement(descriptor, i, value[i])
        }
    }

    override fun wrap(value: ByteArray): ByteBlock = ByteBlock(value)
}
