/*
 * Serializes ShortArray as a primitive array. Encoding writes indices 0 until count, one short per
 * index. Decoding appends each decoded short to a ShortArrayBuilder, and the empty value is
 * ShortArray(0).
 */
package app.ui

object ShortArrayAdapter : PrimitiveArraySerializerBase<Short, ShortArray, ShortArrayBuilder>(Types.shortDescriptor(ShortCompanion.INSTANCE)), KSerializer<ShortArray> {
    override fun empty(): ShortArray = ShortArray(0)

    override fun writeBuilder(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeShortElement(descriptor, index))
    }

    override fun toBuilder(arr: ShortArray): ShortArrayBuilder {
        return ShortArrayBuilder(arr)
    }

    override fun writeContent(encoder: CompositeEncoder, arr: ShortArray, count: Int) {
        // Only the first count elements are written.
        for (ndx in 0 until count) {
            encoder.encodeShortElement(descriptor, ndx, arr[ndx])
        }
    }

    override fun collectionSize(arr: ShortArray): Int = arr.size
}
