/*
 * Adapts an IntCodec to IconSource by forwarding four per-index lookups and snapshot unchanged;
 * only sliceFor adds logic, building an index pair from state.
 */
package app.ui

class SliceAdapter(
    private val codec: IntCodec,
    private val mode: SliceMode,
    private val scale: SliceRange,
) : IconSource {

    val target: IntCodec get() = codec

    override fun firstOf(i: Int): Int = codec.firstOf(i)
    override fun secondOf(i: Int): Int = codec.secondOf(i)
    override fun thirdOf(i: Int): Int = codec.thirdOf(i)
    override fun fourthOf(i: Int): Int = codec.fourthOf(i)
    override fun snapshot(): Any? = codec.snapshot()

    /**
     * With FULL scale, the pair is a codec value at low(state), then low(state) itself, or 32767
     * when hasLow is false.
     */
    override fun sliceFor(state: Long): Item4 {
        // Fallback size when the matching bound is not set
        val unbounded = 32767
        return if (scale == SliceRange.FULL) {
            val a = if (mode == SliceMode.FIRST) codec.secondOf(low(state)) else codec.thirdOf(low(state))
            val b = if (hasLow(state)) low(state) else unbounded
            IndexPair(a, b)
        } else {
            val c = if (mode == SliceMode.FIRST) codec.firstOf(high(state)) else codec.fourthOf(high(state))
            val d = if (hasHigh(state)) high(state) else unbounded
            // The order is reversed here: the bound comes first and the codec value second.
            IndexPair(d, c)
        }
    }
}
