/*
 * Lambda that sets a name, rebuilt from encoded code points, on an AnimationTarget, then sets the
 * stored float boxed as a DpValue.
 */
package app.ui

class FloatValueApplier(val value: Float) : LambdaBase(
    1
), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Throws ClassCastException when the argument is not an AnimationTarget.
        applyValue(value as AnimationTarget)
    }

    fun applyValue(
        d: AnimationTarget
    ) {
        // Rebuilds the name from its encoded code points
        val key = (MaskKey.value() xor 0x7646).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shift = GlyphShift.of(codePoint)
            // Each code point is shifted by twice the key plus its position in the sequence.
            codes[count] = shift.fromCode(key + key + count + shift.toCode(codePoint))
            count++
        }
        d.setName( String(codes, 0, count))
         d.setValue(DpValue.box(value))
    }
}
