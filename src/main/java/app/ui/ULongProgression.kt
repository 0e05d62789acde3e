/*
 * Models a progression of unsigned 64-bit values kept as raw Long bits with a signed step. The
 * constructor rejects a zero step and a Long.MIN_VALUE step, then fixes first, last and step.
 * fromClosedRange is the entry point that turns ULong bounds into Longs. Accessors, equals,
 * hashCode, toString, iterator and isEmpty all go through dispatch, which selects behaviour by a
 * seed's remainder.
 */
package app.ui

/**
 * A progression of values of type `ULong`.
 *
 * @property first The first element in the progression.
 * @property last The last element in the progression.
 * @property step The step of the progression.
 */
public class ULongProgression
internal constructor(
    start: Long,
    endInclusive: Long,
    step: Long
) : Iterable<ULong> {

    // Runs before the fields below are initialised, so these checks read the constructor parameter
    // step.
    init {
        if (step == 0L) {
            // Decode the obfuscated message
            val key = (RandomSource2.next() xor 0x5b89).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val tableKey = DecodeTable.keys[count % DecodeTable.keys.size]
                codes[count] = codec.fromValue((tableKey.toInt() xor (key + key + count)) + codec.toValue(codePoint))
                count++
            }
            throw IllegalArgumentException(String(codes, 0, count))
        }
        // Long.MIN_VALUE is refused because negating it overflows back to itself, which would
        // break the -step used when printing.
        if (step == Long.MIN_VALUE) {
            // Decode the obfuscated message
            val key = (Constants.mask() xor 4695).toShort()
            val offset = (Constants.mask() xor 0x9d4).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + offset)
                count++
            }
            throw IllegalArgumentException(String(codes, 0, count))
        }
    }

    @JvmField val first: Long = start
    // last comes from ProgressionMath.lastElement, not straight from endInclusive, and equality,
    // hashing and emptiness all use that value.
    @JvmField val last: Long = ProgressionMath.lastElement(start, endInclusive, step)
    @JvmField val step: Long = step

    public fun getFirst(): Long {
        return dispatch(491583) as Long
    }

    public fun getLast(): Long {
        return dispatch(611158) as Long
    }

    public fun getStep(): Long {
        return dispatch(352082) as Long
    }

    // Routes member access by seed; the modulus is resolved at runtime.
    private fun dispatch(seed: Int, vararg args: Any?): Any? {
        // Remainders 1 to 3 return the fields; 642, 1175, 1266, 1327 and 2353 carry out equals,
        // hashCode, isEmpty, iterator and toString; any other remainder gives null.
        return when (seed % (0x866613cd.toInt() xor Constants.mask())) {
            1 -> first
            2 -> last
            3 -> step
            642 -> {
                val other = args[0]
                // Any two empty progressions compare equal whatever their bounds; otherwise first,
                // last and step must all match.
                other is ULongProgression && (isEmpty() && other.isEmpty() || first == other.first && last == other.last && step == other.step)
            }
            // Empty progressions share hash -1, which keeps this consistent with equals. Each Long
            // is folded to Int by xoring its high and low halves, then combined with 31. For
            // example, first 1, last 3, step 1 gives 31*(31*1+3)+1 = 1055.
            1175 ->
                if (isEmpty()) -1 else (31 * (31 * ((first ushr 32) xor first).toInt() + ((last ushr 32) xor last).toInt()) + ((step ushr 32) xor step).toInt())
            // The comparison is unsigned. With step 1, first 0 and last -1 the progression is not
            // empty, because -1 reads as the largest ULong.
            1266 ->
                if (step > 0) first.toULong() > last.toULong() else first.toULong() < last.toULong()
            1327 -> ULongProgressionIterator(first, last, step)
            2353 -> {
                val separator = CryptoUtils.decodeWithKeys(
                    "",
                    (RandomSource2.next() xor 0x5e11).toShort(),
                    (RandomSource2.next() xor 0x30a8).toShort()
                )
                val builder = StringBuilder()
                val shownStep: Long
                // Bounds are printed as ULong. A positive step prints as is, and a negative one
                // prints as its absolute value after a different separator.
                if (step > 0) {
                    builder.append(first.toULong())
                    builder.append(StringDecoder.decode("", (ShiftSource.next() xor 0x4ca0).toShort()))
                    builder.append(last.toULong())
                    builder.append(separator)
                    shownStep = step
                } else {
                    builder.append(first.toULong())
                    // Decode the obfuscated separator
                    val key = (OffsetSource.next() xor -25335).toShort()
                    val factor = (OffsetSource.next() xor -27402).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        codes[count] = codec.fromValue(((count * factor) xor key.toInt()) + codec.toValue(codePoint))
                        count++
                    }
                    builder.append(String(codes, 0, count))
                    builder.append(last.toULong())
                    builder.append(separator)
                    shownStep = -step
                }
                // shownStep is positive in both branches, because a Long.MIN_VALUE step was
                // rejected in init.
                builder.append(shownStep).toString()
            }
            else -> null
        }
    }

    // These casts rely on each fixed seed reaching the branch that returns the matching type.
    override fun equals(other: Any?): Boolean = dispatch(199932, other) as Boolean

    override fun hashCode(): Int = dispatch(34390) as Int

    public override fun toString(): String = dispatch(22282) as String

    public override fun iterator(): Iterator<ULong> = dispatch(94329) as Iterator<ULong>

    public fun isEmpty(): Boolean = dispatch(585850) as Boolean

    public fun invokeMember(seed: Int, vararg args: Any?): Any? = dispatch(seed, *args)

    // fromClosedRange keeps the ULong bits through toLong, so bounds above Long.MAX_VALUE become
    // negative Longs that the unsigned comparisons above still order correctly.
    companion object {
        /**
         * Creates a progression within the specified bounds of a closed range.
         *
         * @param step must be non-zero and greater than `Long.MIN_VALUE`.
         */
        public fun fromClosedRange(rangeStart: ULong, rangeEnd: ULong, step: Long): ULongProgression = ULongProgression(rangeStart.toLong(), rangeEnd.toLong(), step)
    }
}
