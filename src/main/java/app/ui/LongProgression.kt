/*
 * Models an arithmetic sequence of longs from first to a computed last with a non-zero step,
 * iterated by LongProgressionIterator. Every empty progression counts as equal to every other, and
 * hashCode gives all of them -1 to match. A step of zero or Long.MIN_VALUE is rejected at
 * construction.
 */
package app.ui

public class LongProgression(start: Long, endInclusive: Long, public val step: Long) : Iterable<Long> {
    init {
        if (step == 0L) {
            // Builds the exception message from its encoded form
            val seed = (SlotStore.value() xor 0x3658).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = GlyphCodec.of(code)
                val decoded = codec.toCode(code)
                // Each decoded code point is shifted down by three times the seed plus its index
                // in the message.
                codes[count] = codec.fromCode(decoded - (seed + seed + seed + count))
                count++
            }
            throw IllegalArgumentException(String(codes, 0, count))
        }
        if (step == Long.MIN_VALUE) throw IllegalArgumentException(ChainDiagnostics.decode("", (KeySource.value() xor -0x7783).toShort()))
    }

    public val first: Long = start

    /**
     * Unlike first, which is start unchanged, last is the value ProgressionMath.lastElement
     * returns for these three arguments.
     */
    public val last: Long = ProgressionMath.lastElement(start, endInclusive, step)

    override fun iterator(): LongValueIterator = LongProgressionIterator(first, last, step)

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun equals(other: Any?): Boolean {
        if (other !is LongProgression) return false
        // Two empty progressions are equal even with different bounds or steps, so only non-empty
        // ones are compared field by field.
        if (isEmpty() && other.isEmpty()) return true
        return first == other.first && last == other.last && step == other.step
    }

    override fun hashCode(): Int {
        if (isEmpty()) return -1
        // Each long is folded to 32 bits by xoring its high half into its low half; for first = 1
        // this gives 1. The three parts are then combined with multiplier 31.
        var result: Int = (first xor (first ushr 32)).toInt()
        result = 31 * result + (last xor (last ushr 32)).toInt()
        result = 31 * result + (step xor (step ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val stepLabel = TextDecoder.decode("", (SlotStore.value() xor 0x2306).toShort(), (SlotStore.value() xor 0x153a).toShort())
        val builder: StringBuilder
        val shownStep: Long
        // After init the step is never zero, so this branch covers every positive step and the
        // else branch every negative one.
        if (step > 0L) {
            builder = StringBuilder()
            builder.append(first)
            // Separator is kept in encoded form and decoded here
            val offset = (SlotStore.value() xor 0x3939).toShort()
            val shift = (SlotStore.value() xor 0xc95).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = GlyphCodec.of(code)
                val decoded = codec.toCode(code)
                // Here each code point is shifted down by offset plus its index and then up by
                // shift.
                codes[count] = codec.fromCode(decoded - (offset + count) + shift)
                count++
            }
            builder.append(String(codes, 0, count))
            builder.append(last)
            builder.append(stepLabel)
            shownStep = step
        } else {
            builder = StringBuilder()
            builder.append(first)
            // Separator is kept in encoded form and decoded here
            val offset = (MaskSource.value() xor -0x62fd).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = GlyphCodec.of(code)
                codes[count] = codec.fromCode(codec.toCode(code) - (offset + count))
                count++
            }
            builder.append(String(codes, 0, count))
            builder.append(last)
            builder.append(stepLabel)
            // The negative branch prints the step's magnitude, so a step of -2 is shown as 2 after
            // the step label.
            shownStep = -step
        }
        return builder.append(shownStep).toString()
    }

    public companion object

}
