/*
 * Encodes a FloatArray one element at a time in index order and decodes by appending each element
 * to a FloatList builder. The base class supplies the length, the empty value and the builder
 * around these steps.
 */
package app.ui

internal object FloatArraySerializer : PrimitiveArraySerializerBase<Float, FloatList, FloatArray>(Float.serializer()),
    KSerializer<FloatArray> {
    override fun empty(): FloatArray = FloatArray(0)

    override fun builder(fs: FloatArray): FloatList = FloatList(fs)

    override fun sizeOf(iValue: FloatArray): Int = iValue.size

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int)
    {
        // Only the first size elements are written, so size must not exceed content.size.
        for (i in 0 until size) {
            encoder.encodeFloatElement(descriptor, i, content[i])
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatList, checkIndex: Boolean)
    {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }
}
