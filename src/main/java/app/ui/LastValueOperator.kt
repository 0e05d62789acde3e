/*
 * Combines two longs by keeping the second one, so folding a sequence with it gives the last
 * value.
 */
package app.ui

internal object LastValueOperator : LongCombiner {
    override fun combine(
        long1: Long,
        long2: Long
    ): Long {
        return long2
    }
}
