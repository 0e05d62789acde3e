package app.ui

import kotlin.math.min

/**
 * Lowers the stored count of every [Marker4] it is given to at most the distance between the current
 * state and [index]; being handed [composer] itself is an error.
 */
public class ChangeHandler2(
    val composer: ChangeOwner,
    val state: StateHolder8,
    val set: MutableIntValueMap<Marker4>,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (p1 !== composer) {
            if (p1 is Marker4) {
                val contentIndex = state.getState()
                set.put(p1, min(contentIndex - index, set.getOrDefault(p1, Int.MAX_VALUE)))
            }
            return
        }
        val seed = (ErrorSeed.value() xor 0xffffab41.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[count] = codec.fromCode(
                codec.toCode(codePoint) - (XorKeys.table[count % XorKeys.table.size] xor (seed + count))
            )
            count++
        }
        val message = String(codePoints, 0, count)
        throw IllegalStateException(message)
    }
}
