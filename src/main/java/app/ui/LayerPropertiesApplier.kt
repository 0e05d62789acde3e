/*
 * Sets a fixed alpha and enabled flag on an AnimationTarget. invoke casts its single argument and
 * calls applyTo. applyTo sets the target's modifier from a decoded name, then stores alpha and
 * enabled in the target's canvas property map, each under its own decoded name.
 */
package app.ui

class LayerPropertiesApplier(
    @JvmField val alpha: Float,
    @JvmField val enabled: Boolean
) : LambdaBase(1), SingleArgFunction {

    override fun invoke(t: Any?): Any? {
        applyTo(t as AnimationTarget)
        return UnitResult.INSTANCE
    }

    fun applyTo(target: AnimationTarget) {
        target.setModifier(NameDecoder.decode("", (SeedHelper.seed() xor 0xa70).toShort()))
        val alphaProperties = target.canvas
        // Decode the property name under which the alpha value is stored.
        val key = (SaltSource.salt() xor 0xffff89f7.toInt()).toShort()
        val nameChars = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNext()) {
            val codePoint = nameIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            // Each code point's value is lowered by the key xor its index, so the same character
            // decodes differently at each position.
            nameChars[nameLength] = mapper.fromValue(mapper.toValue(codePoint) - (key.toInt() xor nameLength))
            nameLength++
        }
        alphaProperties.put(String(nameChars, 0, nameLength), alpha)
        val enabledProperties = target.canvas
        enabledProperties.put(
            PropertyDecoder.decode("", (ShiftSource.shift() xor 0xffffcc81.toInt()).toShort()),
            enabled
        )
    }
}
