/*
 * Adapts List<E> to an ArrayList builder for AbstractCollectionWrapper: toBuilder reuses an
 * incoming ArrayList or copies any other list into a new one, elements go in by index, and
 * toResult returns the builder itself without copying.
 */
package app.ui

import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
internal class ArrayListSerializer<E>(element: PathVisitor) : AbstractCollectionWrapper<E>(element) {
    override val descriptor: SerialDescriptor =
        ListDescriptor(element.descriptor)

    override fun ArrayList<E>.builderSize(): Int = size

    override fun toResult(builder: ArrayList<E>): List<E> {
        return builder
    }

    override fun toBuilder(v: List<E>): ArrayList<E> = v as? ArrayList<E> ?: ArrayList(v)

    override fun checkCapacity(builder: ArrayList<E>, ix: Int) {
        builder.ensureCapacity(ix)
    }

    override fun builder(): ArrayList<E> = ArrayList<E>()

    override fun ArrayList<E>.insert(index: Int, element: E) {
        add(index, element)
    }
}
