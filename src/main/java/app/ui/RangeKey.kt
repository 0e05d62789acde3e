/*
 * Holds start and end PackedUnit offsets plus a RangeKind as a value type, and rejects either
 * offset whose typeBits are zero. toString builds text from decoded separators and each field's
 * own string form.
 */
package app.ui

data class RangeKey(val startOffset: PackedUnit, val endOffset: PackedUnit, val kind: RangeKind) {
    init {
        // If the start offset's typeBits are zero, construction fails via failPrecondition with a
        // decoded message.
        if (startOffset.typeBits == 0L) {
            failPrecondition(
                PairedDecoder.decode(
                    "",
                    (SaltSource.value() xor 0xfffff34e.toInt()).toShort(),
                    (SaltSource.value() xor 0xffffd0e6.toInt()).toShort()
                )
            )
        }
        // The end offset gets the same check, but only after the start offset passes.
        if (endOffset.typeBits == 0L) {
            failPrecondition(ShortDecoder.decode("", (SaltProvider.value() xor 0xffffda30.toInt()).toShort()))
        }
    }

    override fun toString(): String {
        // The text is built in this order: prefix, start, separator, end, separator, kind, then a
        // closing parenthesis.
        val builder = StringBuilder(StringTable.decode("", (SaltSource.value() xor 0xffffbcdc.toInt()).toShort()))
            .append(startOffset.toString())

        // Separator before the end offset
        val mask = (SaltTable.value() xor 0xffff9f30.toInt()).toShort()
        val step = (SaltTable.value() xor 0xffffb424.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            // Each code point is shifted down by (count * step) xor mask, so the shift depends on
            // its position.
            codes[count] = codec.fromCode(codec.toCode(ch) - (count * step xor mask.toInt()))
            count++
        }
        val builder1 = builder.append(String(codes, 0, count)).append(endOffset.toString())

        // Separator before the kind
        val mask2 = (SaltStore.value() xor 0xffff9f34.toInt()).toShort()
        val step2 = (SaltStore.value() xor 0xffffc01e.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CodePointCursor("")
        var count2 = 0
        while (cursor2.hasNext()) {
            val ch = cursor2.next()
            val codec = CharCodec.forChar(ch)
            // Here the shift is (mask2 + count2) minus step2, a different position formula from
            // the first separator.
            codes2[count2] = codec.fromCode(codec.toCode(ch) - (mask2 + count2) + step2)
            count2++
        }
        return builder1.append(String(codes2, 0, count2)).append(kind.toString()).append(')').toString()
    }
}
