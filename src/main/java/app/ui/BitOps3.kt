/*
 * Combines and splits bit fields of Long values; all public methods go through one private
 * dispatcher keyed by an integer id, and invokeOp exposes it directly.
 */
package app.ui

class BitOps3 {

    // Every operation is routed through this id-keyed dispatcher.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        val result: Any?
        when (id % (0x866613cd.toInt() xor DispatchSource.get())) {
            // -1 - x inverts x, so this tests value and the constant: 2 if they share a set bit,
            // else 1.
            1 -> result = if (-1L - ((-1L - (args[0] as Long)) or (-1L - 2305843009213693952L)) != 0L) 2 else 1
            2 -> {
                val value = args[0] as Long
                val bits = args[1] as Int
                val masked = mix(value, 1073741823L)
                val extra = bits.toLong()
                // a + b - (a and b) equals a or b.
                result = masked + extra - (masked and extra)
            }
            3 -> {
                val value = args[0] as Long
                val bits = args[1] as Int
                result = mix(value, 1152921503533105152L) or (bits.toLong() shl 30)
            }
            4 -> {
                // value + C - (value or C) equals value and C, so the block gets the low 30 bits
                // and the masked bits shifted down by 30.
                val value = args[0] as Long
                @Suppress("UNCHECKED_CAST")
                val block = args[1] as (Int, Int) -> Any?
                result = block(
                    (0x3fffffffL and value).toInt(),
                    ((value + 1152921503533105152L - (value or 0xfffffffc0000000L)) shr 30).toInt()
                )
            }
            5 -> result = (args[0] as Long) and (args[1] as Long).inv()
            else -> return null
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> applyBlock(value: Long, block: (Int, Int) -> T): T {
        return dispatch(219223, value, block) as T
    }

    fun mix(value: Long, mask: Long): Long = dispatch(33220, value, mask) as Long

    fun mixShifted(value: Long, shift: Int): Long = dispatch(39860, value, shift) as Long

    fun mixShiftedRight(value: Long, shift: Int): Long = dispatch(159435, value, shift) as Long

    fun invokeOp(op: Int, vararg args: Any?): Any? = dispatch(op, *args)

    fun low(value: Long): Int = dispatch(245792, value) as Int
}
