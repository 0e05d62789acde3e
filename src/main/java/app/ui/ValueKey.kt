/*
 * A keyed holder around an IntCombiner. It can write the value into a TransitionHolder2 together
 * with a decoded label, put it into an existing KeyedValue, or create a new KeyedValue.
 */
package app.ui

class ValueKey(
    val value: IntCombiner,
) : AbstractKeyedHolder<KeyedValue>() {
    override fun apply(holder: TransitionHolder2) {
        // The label text is stored encoded and decoded here
        val s = (KeySeed.current() xor 0xffffc271.toInt()).toShort()
        val s1 = (KeySeed.current() xor 0xffffa0f3.toInt()).toShort()
        val encoded = "'1-*0"
        val decoded = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            decoded[i] = codec.charOf(s + i + codec.valueOf(codePoint) - s1)
            i++
        }
        // The label is set on the holder before the value.
        holder.setLabel(String(decoded, 0, i))
        holder.setValue(value)
    }

    override fun writeTo(holder: KeyedValue) {
        holder.put(value)
    }

    /**
     * Each call creates a fresh KeyedValue around the same combiner.
     */
    override fun createHolder(): KeyedValue = KeyedValue(value)

    /**
     * Equality and hashCode both depend only on value, so two keys that wrap equal combiners are
     * interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueKey) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
