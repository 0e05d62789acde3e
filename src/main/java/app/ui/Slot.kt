/*
 * Pairs an optional Kind with an optional FaceDescriptor, where both are set or both are null, and
 * renders each kind differently in toString. The companion builds slots from a descriptor's
 * subtype, with BLANK standing for the empty pair.
 */
package app.ui

internal data class Slot(val kind: Kind?, val value: FaceDescriptor?) {
    init {
        // Rejects mixed pairs such as Slot(Kind.Number, null); the message lambda is evaluated
        // only when this check fails.
        require((kind == null) == (value == null)) {
            if (kind == null) {
                val key = KeyProvider3.nextInt()
                StringCipher.decode("", (key xor 0x5228).inv().toShort())
            } else {
                val key = KeySource.nextInt()
                val prefix = TextCipher.decode("", (key xor 0x2e00).inv().toShort())
                val base = (SeedSource.nextInt() xor 0x7ed0).inv().toShort()
                val shift = (SeedSource.nextInt() xor 0x4411).inv().toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val glyphs = GlyphMap.forCodePoint(codePoint)
                    codes[index] = glyphs.fromOffset(base + index + glyphs.toOffset(codePoint) + shift)
                    index++
                }
                // The message joins a decoded prefix, the kind and a decoded suffix.
                prefix + kind + String(codes, 0, index)
            }
        }
    }

    override fun toString(): String = when (kind) {
        null -> {
            val key = ShiftSource.nextInt()
            SymbolCipher.decode(" ", (key xor 0x4899).inv().toShort())
        }
        // Numbers print only the value's own text.
        Kind.Number -> value.toString()
        Kind.Symbol -> {
            val base = (MaskSource.nextInt() xor 0x2f8).toShort()
            val step = (MaskSource.nextInt() xor 0x36f8).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val glyphs = GlyphMap.forCodePoint(codePoint)
                val offset = glyphs.toOffset(codePoint)
                // Masks repeat over KeyTable.shorts; with a four-entry table, index 5 takes entry
                // 1.
                val mask = KeyTable.shorts[index % KeyTable.shorts.size]
                codes[index] = glyphs.fromOffset(offset - (mask.toInt() xor (index * step + base)))
                index++
            }
            String(codes, 0, index) + value
        }
        Kind.Action -> {
            val key = KeyProvider3.nextInt()
            LabelCipher.decode("", (key xor 0x4381).inv().toShort()) + value
        }
    }

    companion object {
        @JvmField
        val BLANK = Slot(null, null)
        /**
         * The when has no else branch, so these three subtypes cover every FaceDescriptor the
         * compiler accepts here.
         */
        @JvmStatic
        fun ofValue(value: FaceDescriptor): Slot = when (value) {
            is Digit -> Slot(Kind.Number, value)
            is Symbol -> Slot(Kind.Symbol, value)
            is Action -> Slot(Kind.Action, value)
        }
        @JvmStatic
        fun fromFace(face: FaceDescriptor): Slot = ofValue(face)
        /**
         * A null face yields BLANK instead of throwing.
         */
        @JvmStatic
        fun fromFaceOrNull(face: FaceDescriptor?): Slot = face?.let(Companion::ofValue) ?: BLANK
    }
}
