/*
 * Reads and writes object-array slots by masking a long index, and builds checked bounds from a
 * minimum, a maximum and a direction tag. getElement and setElement apply the same masking rule,
 * and pullFrom and pushTo only forward to them, so any change to the mask affects both paths.
 */
package app.ui

@JvmField
val TOKEN: NamedToken = NamedToken("".decode((TokenSeed.value() xor -25259).toShort()))

/**
 * Truncates the index to Int and keeps only its bits under size - 1, which wraps correctly only
 * for power-of-two sizes: for size 8, index 10 gives slot 2.
 */
fun Array<Any?>.getElement(len: Long) = this[len.toInt() and (size - 1)]

fun Array<Any?>.setElement(len: Long, element: Any?) {
    this[len.toInt() and (size - 1)] = element
}

// Returns the source itself when capacity and overflow are already the defaults
fun <T> strings(range: Iterator<T>, context: ContextSet, capacity: Int, hv: Direction?): RangeSource<T> =
    if (capacity != 0 && capacity != -3 || hv != Direction.DEFAULT) ItemRange(range, context, capacity, hv) else range

fun <T> range(min: Int = 0, max: Int = 0, tag: Direction? = Direction.DEFAULT): Bounds<T> {
    if (min < 0) {
        val first = (MessageSeed.value() xor 0x380b).toShort()
        val second = (MessageSeed.value() xor 0x1281).toShort()
        throw IllegalArgumentException(Messages.withNumber(PairCipher.decode("", first, second), min).toString())
    }
    if (max >= 0) {
        // Both values are non-negative by this point, so this only fires when both are zero and
        // the tag is not DEFAULT.
        if (min <= 0 && max <= 0 && tag != Direction.DEFAULT) {
            // Decodes the message text
            val key = (MessageSeed.value() xor 0x318f).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.of(point)
                codePoints[count] = codec.fromValue(codec.toValue(point) + (key.toInt() xor count))
                count++
            }
            throw IllegalArgumentException(String(codePoints, 0, count) + tag)
        }
        val total = min + max
        // The Int sum can overflow: min 1 and max Int.MAX_VALUE wrap negative, so the upper value
        // is clamped to Int.MAX_VALUE.
        return BoundsImpl(min, if (total < 0) Int.MAX_VALUE else total, tag)
    }
    // Decodes the message text
    val key = (TableSeed.value() xor -19414).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = CharCodec.of(point)
        val mask = cipherTable[count % cipherTable.size]
        codePoints[count] = codec.fromValue(codec.toValue(point) - ((key + count) xor mask.toInt()))
        count++
    }
    throw IllegalArgumentException(Messages.withNumber(String(codePoints, 0, count), max).toString())
}

fun pullFrom(array: Array<Any?>, len: Long): Any? = array.getElement(len)

fun pushTo(array: Array<Any?>, len: Long, el: Any?) {
    array.setElement(len, el)
}
