/*
 * Serializes unsigned short arrays as runs of inline short elements; decoding appends each element
 * to a ShortList builder, and encoding writes the array element by element.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
internal object ShortArraySerializer : KSerializer<UShortArray>,
    PrimitiveArraySerializerBase<UShort, UShortArray, ShortList>(
        SerialDescriptors.of(UShort)
    ) {
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int, builder: ShortList, checkIndex: Boolean
    ) {
        // The signed-to-unsigned conversion keeps the bits, so an encoded -1 reads back as 65535.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeShort().toUShort())
    }

    override fun collectionSize(value: UShortArray) = value.size

    override fun empty(): UShortArray = UShortArray(0)

    override fun CompositeEncoder.writeElement(
        value: UShortArray,
        index: Int
    ) {
        // Only the first index elements are written, so index acts as the count of elements to
        // encode.
        for (i in 0 until index) {
            encodeInlineElement(descriptor, i).encodeShort(value[i].toShort())
        }
    }

    override fun toBuilder(value: UShortArray) = ShortList(value)

}
