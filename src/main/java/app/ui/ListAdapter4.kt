/*
 * Serializer adapter for Array<Element> that builds arrays through a growable ArrayList: elements
 * are inserted into the list by index, then turned back into a typed array using the stored
 * element type reference.
 */
package app.ui

internal class ListAdapter4<ElementKlass : Any, Element : ElementKlass>(
    private val elementType: KTypeRef<ElementKlass>,
    elementSerializer: ElementSerializer<Element>
) : CollectionSerializerBase<Element, Array<Element>, ArrayList<Element>>(elementSerializer) {
    override val descriptor: TypeDescriptor = ListDescriptor(elementSerializer.descriptor)

    override fun checkCapacity(builder: ArrayList<Element>, size: Int) {
        builder.ensureCapacity(size)
    }

    override fun flatSize(builder: ArrayList<Element>) = builder.size

    override fun collectionSize(collection: Array<Element>) = collection.size

    override fun builder(): ArrayList<Element> = arrayListOf()

    override fun insertAt(builder: ArrayList<Element>, idx: Int, element: Element) {
        builder.add(idx, element)
    }

    /**
     * Copies the array's contents into a fresh list, so later inserts don't write through to the
     * array.
     */
    override fun toBuilder(array: Array<Element>): ArrayList<Element> = ArrayList(array.asList())

    override fun iterator(array: Array<Element>) = array.iterator()

    override fun toArray(builder: ArrayList<Element>): Array<Element> =
        builder.toTypedArray(elementType)
}
