/*
 * Holds start and end options, an inclusive flag and an optional label. toString places decoded
 * text fragments between these fields and closes with ')'.
 */
package app.ui

/**
 * end, inclusive and label are var, so equals and hashCode change when they are mutated.
 */
data class RangeSpec(val start: RangeOption, var end: RangeOption, var inclusive: Boolean = false, var label: Label? = null) {
    override fun toString(): String {
        val builder = StringBuilder(
            StringDecoder.decode("", (KeySeed.value() xor 0x5e96).toShort(), (KeySeed.value() xor 0x12e0).toShort())
        ).append(start)
        // Decodes an obfuscated string literal code point by code point.
        val key = (MaskSeed.value() xor 0xffff85c3.toInt()).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var count = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val code = mapper.toCode(codePoint)
            // Each code is the mapped input code plus a KeyTable entry XORed with key+key+count,
            // then mapped back. The entry is picked by count modulo the table size.
            codes[count] = mapper.fromCode((KeyTable.values[count % KeyTable.values.size] xor (key + key + count)) + code)
            count++
        }
        // The append order is start, fragment, end, fragment, inclusive, fragment, label. A null
        // label appends "null".
        return builder.append(String(codes, 0, count)).append(end)
            .append(
                PairedStringDecoder.decode(
                    "",
                    (OffsetSeed.value() xor 0xfffff6f0.toInt()).toShort(),
                    (OffsetSeed.value() xor 0xffffa852.toInt()).toShort()
                )
            )
            .append(inclusive)
            .append(SingleKeyDecoder.decode("", (ShiftSeed.value() xor 0xffffc92d.toInt()).toShort())).append(label)
            .append(')').toString()
    }
}
