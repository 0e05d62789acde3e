/*
 * Offers table creation and two bit-arithmetic helpers, all reached through dispatch by a computed
 * selector.
 */
package app.ui

class LayoutMeasurer3 {
    /**
     * Triples the bounded value, then keeps only its highest set bit.
     */
    private fun highestBit(value: Int) = Integer.highestOneBit(
        IntBounds.atLeast(value, 1) * 3,
    )

    /**
     * For 1 this gives 32, for 0 it gives 33, and any negative value gives 1.
     */
    private fun leadingZeros(value: Int) = Integer.numberOfLeadingZeros(value) + 1

    fun newTable(): IndexTable = IndexTable.create()

    /**
     * Dispatches a call by selector to the matching member.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? = when (selector % (0x866613cd.toInt() xor Seeds.next())) {
        1 -> newTable()
        6 -> highestBit(args[0] as Int)
        7 -> leadingZeros(args[0] as Int)
        else -> null
    }
}
