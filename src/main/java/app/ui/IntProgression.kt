/*
 * Models an arithmetic progression whose Int bounds are read as unsigned 32-bit values and whose
 * elements are iterated as UInt32. Construction rejects bad steps first, then derives last from
 * first, lastInclusive and step. That stored last, not lastInclusive, drives emptiness, equality,
 * hashing, iteration and the text form. Bounds are compared as unsigned, so first 1 and last -1
 * (0xFFFFFFFF) with step 1 is not empty, even though 1 > -1 as signed ints.
 */
package app.ui

// A progression over unsigned values whose bounds are kept as raw ints.
public open class IntProgression internal constructor(
    public val first: Int,
    lastInclusive: Int,
    step: Int,
) : Iterable<UInt32> {
    /**
     * This block runs before the step and last initializers below, so LongMixer never sees a
     * rejected step. Each rejected case throws IllegalArgumentException with a message built from
     * a salted key.
     */
    init {
        // A zero step is refused outright.
        if (step == 0) {
            // Decode the encoded message text.
            val key = (RangeSalt.value() xor 0xffffa0ee.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forCodePoint(point)
                codes[index] = codec.encode(codec.decode(point) + (key.toInt() xor index))
                index++
            }
            throw IllegalArgumentException(String(codes, 0, index))
        }
        // Refusing Int.MIN_VALUE keeps -step in toString representable, because negating
        // Int.MIN_VALUE overflows back to itself.
        if (step == Int.MIN_VALUE) {
            val key = (StepSalt.value() xor 0x186b).inv().toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forCodePoint(point)
                codes[index] = codec.encode(codec.decode(point) - (key + index))
                index++
            }
            throw IllegalArgumentException(String(codes, 0, index))
        }
    }

    public val step: Int = step

    public val last: Int = LongMixer.progressionLast(first, lastInclusive, step)

    /**
     * Checks if the progression is empty.
     */
    public open val isEmpty: Boolean
        get() = if (step > 0) Integer.compareUnsigned(first, last) > 0 else Integer.compareUnsigned(first, last) < 0

    /**
     * Final, so every subclass iterates over the same stored first, last and step.
     */
    final override fun iterator(): Iterator<UInt32> = UInt32ProgressionIterator(first, last, step, null)

    /**
     * All empty progressions are equal whatever their bounds. Because && binds tighter than ||,
     * non-empty ones must match on first, last and step.
     */
    override fun equals(other: Any?): Boolean = this.isEmpty && (other as? IntProgression)?.isEmpty == true ||
            other is IntProgression && this.first == other.first && this.last == other.last && this.step == other.step

    /**
     * Every empty progression hashes to -1 to stay consistent with equals. With first 0, last 0
     * and step 1 the hash is 31*(31*0+0)+1 = 1.
     */
    override fun hashCode(): Int = if (isEmpty) -1 else (31 * (31 * first + last) + step)

    /**
     * The output is first, then a separator whose text depends on the sign of step, then last, a
     * shared trailing text, and finally the size of the step.
     */
    public override fun toString(): String {
        val trailingKey = (TextSalt.value() xor 0xffffeda5.toInt()).toShort()
        val trailingCodes = IntArray("".length)
        val trailingReader = CodePointReader("")
        var trailingIndex = 0
        while (trailingReader.hasNext()) {
            val point = trailingReader.next()
            val codec = CharCodec.forCodePoint(point)
            val tableKey = KeyTable.values[trailingIndex % KeyTable.values.size]
            trailingCodes[trailingIndex] = codec.encode(codec.decode(point) - (tableKey.toInt() xor (trailingKey + trailingIndex)))
            trailingIndex++
        }
        val trailingText = String(trailingCodes, 0, trailingIndex)
        val builder = StringBuilder()
        val shownStep: Int
        // Step can never be zero here, so the else branch covers only negative steps.
        if (step > 0) {
            builder.append(UInt32.format(first))
            val firstSeed = JoinSalt.value()
            val secondSeed = JoinSalt.value()
            builder.append(StringCipher.decode("", (firstSeed xor 0x5b3f).toShort(), (secondSeed xor 0xe00).toShort()))
            builder.append(UInt32.format(last))
            builder.append(trailingText)
            shownStep = step
        } else {
            builder.append(UInt32.format(first))
            val baseKey = (StateSalt.value() xor 0xffff8cd2.toInt()).toShort()
            val factor = (StateSalt.value() xor 0xffffddb7.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forCodePoint(point)
                val tableKey = KeyTable.values[index % KeyTable.values.size]
                val mixed = tableKey.toInt() xor (baseKey + baseKey + index * factor)
                codes[index] = codec.encode(mixed + codec.decode(point))
                index++
            }
            builder.append(String(codes, 0, index))
            builder.append(UInt32.format(last))
            builder.append(trailingText)
            // The step is negated so a descending progression prints a positive step: step -2 is
            // shown as 2.
            shownStep = -step
        }
        return builder.append(shownStep).toString()
    }

    /**
     * The constructor is internal, so code outside the module builds instances through this
     * factory.
     */
    public companion object {
        // Creates a progression from the bounds of a closed range and a step.
        public fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression = IntProgression(rangeStart, rangeEnd, step)
    }

}
