/*
 * Exposes a fixed-size ShortArray as a Collection of ShortValue, wrapping each short on read and
 * storing only its data on write.
 */
package app.ui

@JvmInline
internal value class ShortList2(private val storage: ShortArray) : Collection<ShortValue> {
    constructor(size: Int) : this(ShortArray(size))

    operator fun get(index: Int): ShortValue = ShortValue(storage[index])

    operator fun set(index: Int, value: ShortValue) {
        storage[index] = value.data
    }

    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()
    override fun iterator(): Iterator<ShortValue> = ShortValueIterator(storage)

    override fun contains(element: ShortValue) = storage.contains(element.data)
    /**
     * Elements of any other runtime type make the result false instead of throwing, and an empty
     * collection gives true.
     */
    override fun containsAll(elements: Collection<ShortValue>) =
        (elements as Collection<*>).all { it is ShortValue && storage.contains(it.data) }
}
