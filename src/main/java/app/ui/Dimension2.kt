/*
 * Holds one float and blends it through lerp with the given value and fraction; toString puts a
 * label built at runtime in front of the stored float.
 */
package app.ui

data class Dimension2(private val val1: Float) :
    FloatCombiner {
    /**
     * Passes val2 and lerp first and the stored val1 last; density is not used.
     */
    override fun combine(density: Density, val2: Float, lerp: Float) =
        lerp(val2, lerp, this.val1)

    override fun toString(): String {
        val key = (KeyBase.value() xor 0xffff8a41.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (key + i))
            i++
        }
        val prefix = String(codePoints, 0, i)
        return StringBuilders.joinFloat(StringBuilder(prefix), val1, ')')
    }
}
