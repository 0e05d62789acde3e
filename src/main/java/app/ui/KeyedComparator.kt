/*
 * Orders values by the first comparator, breaking ties by comparing selector keys with the second,
 * with compare routed through an integer-coded dispatch.
 */
package app.ui

class KeyedComparator<T>(
    private val first: java.util.Comparator<T>,
    private val second: java.util.Comparator<Any?>,
    private val selector: SingleArgFunction<Any?, Any?>
) : java.util.Comparator<Any?> {

    private fun dispatchOp(op: Int, vararg args: Any?): Any? {
        // The divisor mixes in a runtime value from SlotStore, so which op reaches the compare
        // branch depends on that value.
        val key = SlotStore.nextValue() xor 0x866613cd.toInt()
        return when (op % key) {
            486 -> {
                val a: Any? = args[0]
                val b: Any? = args[1]
                val cmp: Int = first.compare(a as T, b as T)
                // On a tie the keys are passed as b then a, reversing the second comparator's
                // order.
                if (cmp != 0) cmp else second.compare(selector(b), selector(a))
            }
            else -> null
        }
    }

    override fun compare(a: Any?, b: Any?): Int {
        return dispatchOp(159918, a, b) as Int
    }

    fun dispatch(op: Int, vararg args: Any?): Any? = dispatchOp(op, *args)
}
