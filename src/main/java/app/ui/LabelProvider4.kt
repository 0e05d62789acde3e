/*
 * Implements ArrayTransform by copying source into destination unchanged, ignoring offset and
 * count. toString rebuilds its label from encoded code points.
 */
package app.ui

internal class LabelProvider4 : ArrayTransform {

    override fun transform(
        offset: ClockSource,
        count: Int,
        source: IntArray,
        destination: IntArray
    ) {
        PreciseArrays.copy(source, destination, false)
    }

    override fun toString(): String {
        val key = (LabelKeySource.key() xor 0xffff9411.toInt()).toShort()
        val result = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Each code point is shifted down through its CharCodec by three times the key plus
            // its position.
            result[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index))
            index++
        }
        return String(result, 0, index)
    }
}
