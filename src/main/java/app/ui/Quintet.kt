/*
 * Holds five Long values and gives them value equality, a hash and a text form, all through Color2
 * and HashUtil helpers. equals and hashCode walk the fields in the same order, first to fifth, so
 * the two stay consistent. toString rebuilds each label at run time from key values, appends each
 * field after its label, and ends with the fifth field's description and a closing parenthesis.
 */
package app.ui

class Quintet(val first: Long, val second: Long, val third: Long, val fourth: Long, val fifth: Long) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Quintet) return false

        // Each field is compared through Color2.equalsCore rather than ==, so that helper decides
        // what counts as equal.
        if (!Color2.equalsCore(this.first, other.first)) return false
        if (!Color2.equalsCore(this.second, other.second)) return false
        if (!Color2.equalsCore(this.third, other.third)) return false
        if (!Color2.equalsCore(this.fourth, other.fourth)) return false
        if (!Color2.equalsCore(this.fifth, other.fifth)) return false

        return true
    }

    override fun hashCode(): Int {
        // The first hash is multiplied by 31, the middle fields are folded in by
        // HashUtil.combineHash with the running value and 31, and the fifth hash is added last
        // without a multiply.
        var intHash = Color2.hashOf(first) * 31
        intHash = HashUtil.combineHash(second, intHash, 31)
        intHash = HashUtil.combineHash(third, intHash, 31)
        intHash = HashUtil.combineHash(fourth, intHash, 31)
        return Color2.hashOf(fifth) + intHash
    }

    public override fun toString(): String {
        // the text parts are kept encoded and decoded on every call
        val prefixKey1 = (LabelKey.value() xor 0x229).toShort()
        val prefixKey2 = (LabelKey.value() xor 0x39d2).toShort()
        val prefixChars = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.nextCodePoint()
            val shifter = CharShifter.forCodePoint(codePoint)
            // The running index is part of the formula, so one input code point maps differently
            // at each position.
            prefixChars[prefixLength] =
                shifter.fromOffset(prefixKey1 + prefixLength + shifter.toOffset(codePoint) + prefixKey2)
            prefixLength++
        }
        val sb = StringBuilder(String(prefixChars, 0, prefixLength))

        val firstKey = (LabelKey.value() xor 0x71a9).toShort()
        val firstChars = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasNext()) {
            val codePoint = firstReader.nextCodePoint()
            val shifter = CharShifter.forCodePoint(codePoint)
            val offset = shifter.toOffset(codePoint)
            firstChars[firstLength] = shifter.fromOffset(
                (KeyTable.table[firstLength % KeyTable.table.size] xor (firstKey + firstKey + firstLength)) + offset
            )
            firstLength++
        }
        HashUtil.appendField(first, sb, String(firstChars, 0, firstLength))

        val secondKey1 = (ShiftKey.value() xor 0xffffe3d5.toInt()).toShort()
        val secondKey2 = (ShiftKey.value() xor 0xffffe69d.toInt()).toShort()
        val secondChars = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondLength = 0
        while (secondReader.hasNext()) {
            val codePoint = secondReader.nextCodePoint()
            val shifter = CharShifter.forCodePoint(codePoint)
            // Same scheme with subtraction, where the index is scaled by the second key before
            // adding the first.
            secondChars[secondLength] = shifter.fromOffset(
                shifter.toOffset(codePoint)
                    - (KeyTable.table[secondLength % KeyTable.table.size] xor (secondLength * secondKey2 + secondKey1))
            )
            secondLength++
        }
        HashUtil.appendField(second, sb, String(secondChars, 0, secondLength))

        // The third and fourth labels come from shared decoder helpers instead of inline loops.
        HashUtil.appendField(third, sb, StringDecoderD.decode("", (DispatchKey.value() xor 0x749e).toShort()))
        HashUtil.appendField(
            fourth, sb,
            StringUtil.decode(
                "",
                (MaskKey.value() xor 0xffffdace.toInt()).toShort(),
                (MaskKey.value() xor 0xffffb77b.toInt()).toShort()
            )
        )
        // The fifth field gets no label; Color2.describe supplies its text.
        return sb.append(Color2.describe(fifth) as Any).append(')').toString()
    }
}
