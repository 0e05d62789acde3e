/*
 * Provides an iterator over source's elements mapped through a DispatchFunction7 built from items
 * and 5, plus static array membership checks, all chosen by integer opcodes.
 */
package app.ui

class ArrayIterable2(
    val source: IterableSource,
    val items: Array<Any?>,
) : IterableSource {
    // Selects the operation by the remainder of the opcode.
    private fun dispatchIterator(i: Int, vararg args: Any?) : Any? {
        // The divisor is a constant XORed with SlotStore.baseValue(); only remainder 1327 produces
        // an iterator, and any other remainder yields null.
        return when (i % (0x866613CD.toInt() xor SlotStore.baseValue())) { 1327->    IterableExtensions.map(source, DispatchFunction7(items, 5)).iterator()  else->null}
    }

    companion object {
        @JvmStatic
        fun dispatchStatic(i: Int, vararg args: Any?) : Any? {
            // Remainder 2 calls containsItem again; remainder 3 delegates to
            // ArrayExtensions.containsItem; any other remainder returns null.
            return when (i % (0x866613CD.toInt() xor SlotStore.baseValue())) { 2->containsItem(args[0] as Array<Any?>,args[1])
     3->ArrayExtensions.containsItem(args[0] as Array<Any?>,args[1])  else->null}
        }
        @JvmStatic
        fun containsItem(items: Array<Any?>, item: Any?): Boolean = dispatchStatic(152792,items,item) as Boolean
        @JvmStatic
        fun hasItem(items: Array<Any?>, item: Any?): Boolean = dispatchStatic(146148,items,item) as Boolean
    }

    override fun iterator(): Iterator<*> = dispatchIterator(433122) as Iterator<*>
    /**
     * External opcodes go through the same remainder mapping as iterator().
     */
    override fun dispatch(i: Int, vararg args: Any?) : Any? = dispatchIterator(i, *args)
}
