/*
 * Holds the state of one animated value: the current value lives in a MutableValueHolder, while
 * velocity is kept as a converter vector of type V along with start and end times and a running
 * flag. Readers go through getValue and velocityValue, which maps the vector back to T with the
 * converter. setValue writes through the same holder.
 */
package app.ui

@TypeMarker
@Suppress("UNCHECKED_CAST")
class AnimationState<T, V : ArcPathNode>(
    val converter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocity: V? = null,
    initialStartTime: Long = Long.MIN_VALUE,
    initialEndTime: Long = Long.MIN_VALUE,
    initialIsRunning: Boolean = false
) : ValueProvider3<T> {
    /**
     * Current value: getValue and setValue both go through this holder, so it is the only place
     * the value is stored.
     */
    @JvmField
    val valueHolder: MutableValueHolder = Constants.create(initialValue, null, 2, null)
    /**
     * Velocity in vector form V; it is read back as T only through velocityValue.
     */
    var velocity: V
    /**
     * Both times default to Long.MIN_VALUE when the caller gives none.
     */
    var startTime: Long
    var endTime: Long
    var isRunning: Boolean

    init {
        // Use a copy of the given vector, or build one from the initial value.
        val vector = initialVelocity?.let { VectorCopies.copyVector(it) }
            ?: VectorFactory.create(converter, initialValue)
        // This is an unchecked cast to V, allowed by the class-level suppression.
        this.velocity = vector as V
        this.startTime = initialStartTime
        this.endTime = initialEndTime
        this.isRunning = initialIsRunning
    }

    /**
     * Converts the stored vector to T on every read, so it always reflects the latest assignment
     * to velocity.
     */
    val velocityValue: T
        get() = converter.fromVector().invoke(velocity)

    override fun getValue(): T = valueHolder.getValue() as T

    /**
     * Builds a text form that lists, in order, the value, velocityValue, isRunning, startTime and
     * endTime, with text pieces between them and a closing parenthesis at the end.
     */
    override fun toString(): String {
        val seed = (Seeds.seed2() xor 0xfffffd2a.toInt()).toShort()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            decoded[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + seed + seed + count))
            count++
        }
        val prefix = String(decoded, 0, count)
        val builder = StringBuilder(prefix).append(getValue() as Any?)
            .append(
                StringDecoder6.decode(
                    "",
                    (SeedSource5.seed() xor 0x3a93).toShort(),
                    (SeedSource5.seed() xor 0x74c1).toShort()
                )
            ).append(velocityValue as Any?)
            .append(
                StringDecoder7.decode(
                    "",
                    (SeedSource2.seed() xor 0xffffd0fc.toInt()).toShort(),
                    (SeedSource2.seed() xor 0xffff9b6e.toInt()).toShort()
                )
            ).append(isRunning)
        val seed2 = (SeedSource2.seed() xor 0xffffe51a.toInt()).toShort()
        val decoded1 = IntArray("".length)
        val reader1 = CodePointReader("")
        var count1 = 0
        while (reader1.hasNext()) {
            val codePoint = reader1.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            decoded1[count1] = mapper.fromValue(mapper.toValue(codePoint) - (seed2 + count1))
            count1++
        }
        val builder1 = builder.append(String(decoded1, 0, count1)).append(startTime)
        val seed3 = (SeedSource3.seed() xor 0xffff9563.toInt()).toShort()
        val decoded2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            decoded2[count2] = mapper.fromValue((seed3.toInt() xor count2) + mapper.toValue(codePoint))
            count2++
        }
        return builder1.append(String(decoded2, 0, count2)).append(endTime).append(')').toString()
    }

    fun setValue(value: T) {
        valueHolder.setValue(value)
    }
}
