/*
 * Applies the stored float to a TransitionHolder2, setting a label built at call time and the
 * value wrapped by FloatDp.of. invoke casts its argument, so anything other than a
 * TransitionHolder2 throws ClassCastException.
 */
package app.ui

/**
 * Function that applies a float value to a TransitionHolder2.
 */
class FloatValueFunction(@JvmField val value: Float) : SingleArgFunction<kotlin.Any?, Unit> {
    override fun invoke(o: kotlin.Any?) {
        applyTo(o as TransitionHolder2)
    }

    fun applyTo(holder: TransitionHolder2) {
        // Decode the label
        val key = (CipherSeed.value() xor 0x4ef).toShort().toInt()
        val step = (CipherSeed.value() xor 0x546d).toShort().toInt()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val cp = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(cp)
            // Each code point is shifted by (count * step) xor key, and both of these come from
            // CipherSeed.value().
            codePoints[count] = codec.encode(((count * step) xor key) + codec.decode(cp))
            count++
        }
        holder.setLabel(String(codePoints, 0, count))
        holder.setValue(FloatDp.of(value))
    }
}
