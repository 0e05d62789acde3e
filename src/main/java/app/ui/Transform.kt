/*
 * Immutable record of seven doubles that checks itself on construction. Every field is first
 * checked for NaN. Unless RotationRules exempts the rotation, further rules then cover the alpha
 * range, spread and sign. Each failed require throws IllegalArgumentException. Its message lambda
 * runs only on failure and draws fresh values from a seed source. toString prints the fields in
 * constructor order, with a label between each.
 */
package app.ui

data class Transform(
    val rotationValue: Double,
    val translationXValue: Double,
    val translationYValue: Double,
    val spreadValue: Double,
    val alphaValue: Double,
    val scaleValue: Double = 0.0,
    val pivotValue: Double = 0.0
) {
    /**
     * Both flags use exact equality with -3.0 and -2.0; negative rotations like these pass the
     * sign check only when RotationRules exempts them.
     */
    val isRotationThree: Boolean get() = rotationValue == -3.0
    val isRotationTwo: Boolean get() = rotationValue == -2.0

    init {
        // NaN is rejected before the exemption, so even exempt rotations must be numbers;
        // infinities pass this particular check.
        require(!translationXValue.isNaN() && !translationYValue.isNaN() && !spreadValue.isNaN() && !alphaValue.isNaN() && !scaleValue.isNaN() && !pivotValue.isNaN() && !rotationValue.isNaN()) {
            AppInitializer.decodeString("", (RandomSource2.next() xor 0xffffa418.toInt()).toShort(), (RandomSource2.next() xor 0xffffd26b.toInt()).toShort())
        }
        // The remaining checks are skipped when rotationValue is exempt.
        if (!RotationRules.isExempt(rotationValue)) {
            // Both ends are inclusive: alpha 0.0 and 1.0 pass and 1.0001 fails; the message ends
            // with the rejected alpha.
            require(alphaValue in 0.0..1.0) { KeyTable.decodeLegacy("", (SeedGenerator.next() xor 0xfffff25a.toInt()).toShort()) + alphaValue }
            // A fully transparent transform needs a nonzero translationX and a nonzero rotation;
            // alpha 0.0 with translationX 5.0 and rotation 0.0 fails.
            require(!(alphaValue == 0.0 && (translationXValue == 0.0 || rotationValue == 0.0))) { CryptoUtils.decodeString("", (SeedSource.next() xor 0xfffff91a.toInt()).toShort(), (SeedSource.next() xor 0xffffd0bc.toInt()).toShort()) }
            // The range check has already run, so only alpha exactly 1.0 can trip this, and then
            // only with a spread of zero.
            require(!(alphaValue >= 1.0 && spreadValue == 0.0)) {
                val key = (SeedSource.next() xor 0xffff97a3.toInt()).toShort().toInt()
                // The buffer is sized by the source's char count, which bounds the code point
                // count because a surrogate pair yields one code point.
                val codePoints = IntArray("".length)
                val cursor = CodePointCursor("")
                var index = 0
                // Decodes the message one code point at a time.
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val glyphs = GlyphMap.forCodePoint(codePoint)
                    // Each code point is shifted in GlyphMap's offset space by three times key
                    // plus its index; with key 4, the code point at index 2 moves 14 offsets.
                    codePoints[index] = glyphs.fromOffset(key + key + key + index + glyphs.toOffset(codePoint))
                    index++
                }
                // Only the first index entries are used, because fewer code points than chars may
                // be produced.
                String(codePoints, 0, index)
            }
            // A zero spread is allowed only when translationX and rotation are both nonzero;
            // translationX 0.0, rotation 30.0 and spread 0.0 fails.
            require(!((translationXValue == 0.0 || rotationValue == 0.0) && spreadValue == 0.0)) {
                val key = (SeededRandom.next() xor 0xffff9b65.toInt()).toShort().toInt()
                val factor = (SeededRandom.next() xor 0xffffdba3.toInt()).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CodePointCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val glyphs = GlyphMap.forCodePoint(codePoint)
                    // The shift is (index * factor) xor key; with factor 3 and key 5, index 2
                    // gives 6 xor 5 = 3.
                    codePoints[index] = glyphs.fromOffset(((index * factor) xor key) + glyphs.toOffset(codePoint))
                    index++
                }
                String(codePoints, 0, index)
            }
            // Spread 0.0 passes here; only strictly negative spreads fail.
            require(spreadValue >= 0.0) {
                val key = (SlotStore.next() xor 0x37c6.toInt()).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CodePointCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val glyphs = GlyphMap.forCodePoint(codePoint)
                    // The offset grows by key plus index, so each later code point shifts one step
                    // further than the one before.
                    codePoints[index] = glyphs.fromOffset(key + index + glyphs.toOffset(codePoint))
                    index++
                }
                String(codePoints, 0, index)
            }
            // Negative translationX or negative rotation fails; translationY, scale and pivot have
            // no sign rule.
            require(!(translationXValue < 0.0 || rotationValue < 0.0)) { TextDecoder.decodeString("", (SlotStore.next() xor 0x20e5.toInt()).toShort(), (SlotStore.next() xor 0x48c2.toInt()).toShort()) }
        }
    }

    /**
     * Builds a decoded prefix, then joins each field to its own decoded separator and closes with
     * ')'.
     */
    override fun toString(): String {
        val key = (SeedGenerator.next() xor 0xfffff3ab.toInt()).toShort().toInt()
        val shift = (SeedGenerator.next() xor 0xffffc94d.toInt()).toShort().toInt()
        val codePoints = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val glyphs = GlyphMap.forCodePoint(codePoint)
            // Here the shift is the offset minus (key + index) plus shift; with key 2, shift 5 and
            // index 1, the offset rises by 2.
            codePoints[index] = glyphs.fromOffset(glyphs.toOffset(codePoint) - (key + index) + shift)
            index++
        }
        val prefix = String(codePoints, 0, index)
        return prefix +
            rotationValue + KeyTable.decodeCompact("", (KeySource.next() xor 0x67a3.toInt()).toShort()) +
            translationXValue + LabelDecoder.decode("", (NoiseSource.next() xor 0x34a4.toInt()).toShort()) +
            translationYValue + CryptoUtils.decodeSingle("", (EntropySource.next() xor 0xffff87e5.toInt()).toShort()) +
            spreadValue + PairDecoder.decode("", (SeedGenerator.next() xor 0xffffb2dc.toInt()).toShort(), (SeedGenerator.next() xor 0xffffecc2.toInt()).toShort()) +
            alphaValue + StringDecoder.decodePair("", (SeedGenerator.next() xor 0xffff9694.toInt()).toShort(), (SeedGenerator.next() xor 0xffffa68d.toInt()).toShort()) +
            scaleValue + KeyTable.decodeShifted("", (SeedSource.next() xor 0xffff8843.toInt()).toShort()) +
            pivotValue + ')'
    }

}
