/*
 * Wraps a list iterator over an ObservableList's backing items, starting at the backing position
 * for the given list index. Each MutableListIterator call goes through one keyed dispatch method.
 * That method either moves the inner iterator or converts its positions back with toListIndex.
 * Indices reported to callers are therefore list positions, while the inner iterator works on
 * backing positions.
 */
package app.ui

class WrappedListIterator2(
    private val list: ObservableList,
    index: Int
) : MutableListIterator<Any?> {

    /**
     * The start index is converted with toBackingIndex once, at construction.
     */
    private val iterator: MutableListIterator<Any?> =
        list.items.listIterator(list.toBackingIndex(index))

    // Runs the operation selected by the key's remainder
    private fun dispatch(key: Int, vararg args: Any?): Any? {
        var result: Any? = null
        when (key % (0x866613cd.toInt() xor SlotStore.seedValue())) {
            1 -> result = iterator
            // After add, the cursor steps back over the new element, so the next call to next()
            // returns it. With a cursor between a and b, adding x and stepping back leaves x as
            // the next element. The standard ListIterator leaves the cursor after the added
            // element.
            323 -> {
                val element = args[0]
                iterator.add(element)
                iterator.previous()
            }
            1167 -> result = iterator.hasPrevious()
            1169 -> result = iterator.hasNext()
            1412 -> result = iterator.previous()
            // Both index queries go through toListIndex, so callers never see backing positions.
            1425 -> result = list.toListIndex(iterator.previousIndex())
            1828 -> result = iterator.next()
            1829 -> result = list.toListIndex(iterator.nextIndex())
            1920 -> iterator.remove()
            2040 -> {
                val element = args[0]
                iterator.set(element)
            }
            else -> return null
        }
        return result
    }

    override fun add(element: Any?) {
        dispatch(319187, element)
    }

    override fun hasNext(): Boolean =
        dispatch(293459) as Boolean

    override fun hasPrevious(): Boolean =
        dispatch(80885) as Boolean

    override fun next(): Any? =
        dispatch(101057)

    override fun nextIndex(): Int =
        dispatch(101070) as Int

    override fun previous(): Any? =
        dispatch(147974)

    override fun previousIndex(): Int =
        dispatch(646200) as Int

    override fun remove() {
        dispatch(480216)
    }

    override fun set(element: Any?) {
        dispatch(467050, element)
    }

    @Suppress("UNCHECKED_CAST")
    fun toListIterator(): MutableListIterator<Any?> =
        dispatch(13287) as MutableListIterator<Any?>

    fun dispatchAny(key: Int, vararg args: Any?): Any? = dispatch(key, *args)
}
