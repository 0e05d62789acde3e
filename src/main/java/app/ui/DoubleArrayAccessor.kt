/*
 * Converts DoubleArray values to and from element-wise form. Decoding adds each decoded element to
 * a DoubleList, and encoding writes the first size elements in index order.
 */
package app.ui

/** Element-wise accessor for [DoubleArray] values. */
internal object DoubleArrayAccessor : ArrayAccessor<Double, DoubleArray, DoubleList>(Double.descriptor()), PathVisitor<DoubleArray> {

    override fun empty(): DoubleArray = DoubleArray(0)

    override fun decodeElement(
        decoder: ElementDecoder,
        index: Int,
        list: DoubleList,
        isResource: Boolean
    ) {
        list.add(decoder.decodeDoubleElement(descriptor, index))
    }

    override fun split(detail: DoubleArray): DoubleList = DoubleList(detail)

    override fun sizeOf(source: DoubleArray): Int = source.size

    override fun encodeValue(
        encoder: CompositeEncoder,
        source: DoubleArray,
        size: Int
    ) {
        // Each element is written under its own index, which is the same index decodeElement reads
        // it back from.
        for (index in 0 until size) {
            encoder.encodeDoubleElement(descriptor, index, source[index])
        }
    }

}
