/*
 * Kotlinx serializer for IntArrayFactory that writes it as a sequence of inline int elements. The
 * base class drives it: empty and toBuilder supply the starting builder, readElement appends each
 * decoded int wrapped in IntField, and writeContent encodes elements by index.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
object IntArraySerializer : PrimitiveArraySerializerBase<IntArrayFactory, IntField, IntArrayBuilder>(Types.serializer(IntField.descriptor)), KSerializer<IntArrayFactory> {
    override fun empty(): IntArrayFactory {
        return IntArrayFactory(0)
    }

    public override fun collectionSize(array: IntArrayFactory): Int {
        return array.size
    }

    public override fun toBuilder(array: IntArrayFactory): IntArrayBuilder {
        return IntArrayBuilder(array)
    }

    override fun readElement(decoder: ElementDecoder, index: Int, builder: IntArrayBuilder,
                             checkIndex: Boolean) {
        builder.append(IntField(decoder.decodeInlineElement(descriptor, index).decodeInt()))
    }

    override fun writeContent(encoder: CompositeEncoder, content: IntArrayFactory, size: Int) {
        // Only indices below size are written, so size must not exceed the array's length.
        for (i in 0..<size) {
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }
}
