/*
 * Keyed holder that carries a clock, an enabled flag and an index, building a TimedState from them
 * or pushing the same three values into an existing state. Equality and hashing cover all three
 * fields, with the index compared and hashed through NodeIndex. toString joins decoded text pieces
 * with the field values.
 */
package app.ui

class DataNode(
    @JvmField val clock: ClockView,
    @JvmField val enabled: Boolean,
    @JvmField val index: Int
) : AbstractKeyedHolder<TimedState>() {

    /**
     * The marker argument is ignored, and copy reaches the primary constructor through here by
     * passing null.
     */
    constructor(clock: ClockView, enabled: Boolean, index: Int, marker: ConstructorMarker?) : this(clock, enabled, index)

    private fun component2(): Boolean {
        return enabled
    }

    private fun component3(): Int {
        return index
    }

    private fun component1(): ClockView {
        return clock
    }

    fun copy(clock: ClockView = this.clock, enabled: Boolean = this.enabled, index: Int = this.index): DataNode {
        return DataNode(clock, enabled, index, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DataNode) {
            return false
        }
        // The fields are checked in declaration order, and the first mismatch returns false.
        if (clock != other.clock) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        if (!NodeIndex.areEqual(index, other.index)) {
            return false
        }
        return true
    }

    /**
     * The clock hash is multiplied by 31 and merged with enabled through HashCodes.combine, then
     * NodeIndex.hashOf(index) is added on top.
     */
    override fun hashCode(): Int {
        val result = clock.hashCode() * 31
        val combined = HashCodes.combine(enabled, result, 31)
        return NodeIndex.hashOf(index) + combined
    }

    override fun toString(): String {
        val builder = StringBuilder(
            StringCodec.decode("", (KeyProvider.value() xor 0xffffe321.toInt()).toShort(), (KeyProvider.value() xor 0xfffff2e3.toInt()).toShort())
        ).append(clock)
        // Decode the inline-encoded text one code point at a time
        val key = (SaltProvider.value() xor 0x65d3).toShort()
        // The buffer is sized by the source length, which is an upper bound because the cursor
        // yields at most one code per character.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val mapper = GlyphMapper.forCode(code)
            // Each code point is moved back by key plus its position in its mapper's offset range,
            // so the third code point (i = 2) shifts back by key + 2.
            codes[i] = mapper.fromOffset(mapper.toOffset(code) - (key + i))
            i++
        }
        // Only the first i entries are turned into text, which is the number of codes the cursor
        // actually produced.
        return builder.append(String(codes, 0, i)).append(enabled)
            .append(KeyedStringCodec.decode("", (SaltProvider.value() xor 0x662f).toShort()))
            .append(NodeIndex.describe(index)).append(')').toString()
    }

    override fun createState(): TimedState {
        return TimedState(clock, enabled, index, null)
    }

    /**
     * The existing state is updated in place, so no new TimedState is created here.
     */
    override fun updateState(state: TimedState) {
        state.update(clock, enabled, index)
    }

    override fun attach(states: TransitionHolder2) {
    }
}
