/*
 * Holds five longs and replaces the data-class equality, hash and text form so that each field
 * goes through PackedLong helpers rather than plain Long handling. equals and hashCode cover all
 * five fields in declaration order. toString interleaves the five PackedLong texts with strings
 * computed at call time from key values and GlyphCodec mappings.
 */
package app.ui

/**
 * Five packed long values. Equality, hashing and text form go through [PackedLong].
 */
internal data class LongQuintuple(
    val first: Long,
    val second: Long,
    val third: Long,
    val fourth: Long,
    val fifth: Long,
) {
    /**
     * Two instances are equal only when PackedLong.equalsImpl accepts every pair of same-position
     * fields; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongQuintuple) return false
        if (!PackedLong.equalsImpl(first, other.first)) return false
        if (!PackedLong.equalsImpl(second, other.second)) return false
        if (!PackedLong.equalsImpl(third, other.third)) return false
        if (!PackedLong.equalsImpl(fourth, other.fourth)) return false
        if (!PackedLong.equalsImpl(fifth, other.fifth)) return false
        return true
    }

    /**
     * Folds the fields in order: first's hash times 31 seeds HashSupport.combine for second
     * through fourth, and fifth's hash is added last without a further multiply. Keep this in step
     * with equals if the fields change.
     */
    override fun hashCode(): Int {
        val hash1 = PackedLong.hashCodeImpl(first) * 31
        val hash2 = HashSupport.combine(second, hash1, 31)
        val hash3 = HashSupport.combine(third, hash2, 31)
        val hash4 = HashSupport.combine(fourth, hash3, 31)
        return PackedLong.hashCodeImpl(fifth) + hash4
    }

    override fun toString(): String {
        val firstText = PackedLong.toStringImpl(first)
        val secondText = PackedLong.toStringImpl(second)
        val thirdText = PackedLong.toStringImpl(third)
        val fourthText = PackedLong.toStringImpl(fourth)
        val fifthText = PackedLong.toStringImpl(fifth)

        // Each loop of this shape walks a literal's code points and shifts each one through its
        // GlyphCodec by an amount that depends on the index and on a key read from MaskKey,
        // ShiftKey, DecodeKey or StepKey. It collects the results into an array sized to the
        // literal's length.
        val key1 = (MaskKey.value() xor 0xffffb9c5.toInt()).toShort().toInt()
        val codePoints1 = IntArray("".length)
        val cursor1 = StringCursor("")
        var length1 = 0
        while (cursor1.hasNext()) {
            val codePoint = cursor1.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codePoints1[length1] = codec.encode(codec.decode(codePoint) + (length1 xor key1))
            length1++
        }
        val decoded1 = String(codePoints1, 0, length1)
        val decoded2 = KeyedDecoder.decode("", (MaskKey.value() xor 0xfffffe95.toInt()).toShort())

        val shift = (ShiftKey.value() xor 0xffffadba.toInt()).toShort().toInt()
        val base = (ShiftKey.value() xor 0xffffc58e.toInt()).toShort().toInt()
        val codePoints2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var length2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codePoints2[length2] = codec.encode(shift + length2 + codec.decode(codePoint) - base)
            length2++
        }
        // The pieces are passed in interleaved order: a computed text, firstText, decoded1,
        // secondText and decoded2. thirdText onward is added by the later calls.
        val builder = BuilderOps.startBuilder(
            String(codePoints2, 0, length2), firstText, decoded1, secondText, decoded2
        )

        val decoded3 = PairKeyedDecoder.decode(
            "",
            (ShiftKey.value() xor 0xffffecc8.toInt()).toShort(),
            (ShiftKey.value() xor 0xffffaad8.toInt()).toShort()
        )
        val key3 = (DecodeKey.value() xor 0xffffe6ec.toInt()).toShort().toInt()
        val codePoints3 = IntArray("".length)
        val cursor3 = StringCursor("")
        var length3 = 0
        while (cursor3.hasNext()) {
            val codePoint = cursor3.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codePoints3[length3] = codec.encode(codec.decode(codePoint) - (key3 + key3 + length3))
            length3++
        }
        // Continues the same alternation with thirdText, a computed string, fourthText and another
        // computed string, so field texts and computed strings keep interleaving.
        BuilderAppender.appendAll(builder, thirdText, decoded3, fourthText, String(codePoints3, 0, length3))

        val key4 = (StepKey.value() xor 0x1d97).toShort().toInt()
        val codePoints4 = IntArray("".length)
        val cursor4 = StringCursor("")
        var length4 = 0
        while (cursor4.hasNext()) {
            val codePoint = cursor4.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codePoints4[length4] = codec.encode(codec.decode(codePoint) - (length4 xor key4))
            length4++
        }
        // fifthText and the last computed string close the builder, and its result is the returned
        // text.
        return BuilderOps.finishBuilder(builder, fifthText, String(codePoints4, 0, length4))
    }
}
