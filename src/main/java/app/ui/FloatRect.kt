/*
 * Holds four inset distances in dp and rejects any negative one at construction. It serves them
 * through InsetValues and ignores the reading direction for left and right. Equality and hashing
 * cover all four fields. toString builds a labelled text from decoded label fragments followed by
 * the field values.
 */
package app.ui

/**
 * Four non-negative [FloatDp] insets: [left], [top], [right] and [bottom].
 */
class FloatRect(
    val left: FloatDp = FloatDp(0f),
    val top: FloatDp = FloatDp(0f),
    val right: FloatDp = FloatDp(0f),
    val bottom: FloatDp = FloatDp(0f)
) : InsetValues {
    /**
     * Each side must be zero or more, so a single negative value such as left = -1f fails the
     * combined check and raises an illegal-argument error with a decoded message.
     */
    init {
        // The non-short-circuit and evaluates all four comparisons, and NaN fails its >= 0f test,
        // so a NaN side is rejected too.
        if (((left.value >= 0f) and (top.value >= 0f) and (right.value >= 0f) and (bottom.value >= 0f)).not()) {
            Preconditions.throwIllegalArgument(
                CharCodec.decode(
                    "",
                    (DispatchSeed.value() xor 0x50e5).toShort(),
                    (DispatchSeed.value() xor 0x45ea).toShort()
                )
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FloatRect) {
            return false
        }
        // Each side is compared through FloatDp equality, and only another FloatRect can be equal.
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
    }

    /**
     * Follows the 31-multiplier chain: left's hash is multiplied by 31, top and right are folded
     * in through HashUtil.combine with factor 31, and bottom's hash is added last with no further
     * multiply.
     */
    override fun hashCode(): Int {
        val leftHash = left.hashCode() * 31
        val topHash = HashUtil.combine(top, leftHash, 31)
        val rightHash = HashUtil.combine(right, topHash, 31)
        return bottom.hashCode() + rightHash
    }

    /**
     * Each of the first four loops turns a label's code points using a seed-derived key and the
     * character position. The labels go before left, top and right through HashUtil.appendField,
     * and bottom plus a closing parenthesis end the text.
     */
    override fun toString(): String {
        val firstKey = (SlotStore.slot1() xor 0xffffb88b.toInt()).toShort()
        val firstCodes = IntArray("".length)
        val firstCursor = StringCursor("")
        var firstIndex = 0
        while (firstCursor.hasNext()) {
            val ch = firstCursor.next()
            val decoder = CharDecoder.of(ch)
            // This label subtracts the key plus the position from each code.
            firstCodes[firstIndex] = decoder.charOf(decoder.codeOf(ch) - (firstKey + firstIndex))
            firstIndex++
        }
        val buffer = StringBuilder(String(firstCodes, 0, firstIndex))

        val secondKey = (Seeds.seed1() xor 0xffffec89.toInt()).toShort()
        val secondCodes = IntArray("".length)
        val secondCursor = StringCursor("")
        var secondIndex = 0
        while (secondCursor.hasNext()) {
            val ch = secondCursor.next()
            val decoder = CharDecoder.of(ch)
            // This label adds the key XORed with the position instead.
            secondCodes[secondIndex] = decoder.charOf((secondKey.toInt() xor secondIndex) + decoder.codeOf(ch))
            secondIndex++
        }
        HashUtil.appendField(buffer, String(secondCodes, 0, secondIndex), left)

        val thirdKey = (MagicNumberProvider3.next() xor 0xffffbf72.toInt()).toShort()
        val thirdCodes = IntArray("".length)
        val thirdCursor = StringCursor("")
        var thirdIndex = 0
        while (thirdCursor.hasNext()) {
            val ch = thirdCursor.next()
            val decoder = CharDecoder.of(ch)
            // This variant also mixes in an entry of KeyTable.keys, which repeats because the
            // position is taken modulo the table size.
            thirdCodes[thirdIndex] = decoder.charOf(
                decoder.codeOf(ch) - (KeyTable.keys[thirdIndex % KeyTable.keys.size] xor (thirdKey + thirdIndex))
            )
            thirdIndex++
        }
        HashUtil.appendField(buffer, String(thirdCodes, 0, thirdIndex), top)

        val fourthBase = (MagicNumberProvider3.next() xor 0xffffcae3.toInt()).toShort()
        val fourthOffset = (MagicNumberProvider3.next() xor 0xffffbd8a.toInt()).toShort()
        val fourthCodes = IntArray("".length)
        val fourthCursor = StringCursor("")
        var fourthIndex = 0
        while (fourthCursor.hasNext()) {
            val ch = fourthCursor.next()
            val decoder = CharDecoder.of(ch)
            // This label adds a base plus the position, then subtracts a second seed-derived
            // offset.
            fourthCodes[fourthIndex] = decoder.charOf(fourthBase + fourthIndex + decoder.codeOf(ch) - fourthOffset)
            fourthIndex++
        }
        HashUtil.appendField(buffer, String(fourthCodes, 0, fourthIndex), right)
        return buffer.append(bottom.toString()).append(')').toString()
    }

    /**
     * The direction is ignored, so left stays left in right-to-left layouts as well.
     */
    override fun leftInset(direction: ReadingDirection): FloatDp = left

    override fun bottomInset(): FloatDp = bottom

    override fun topInset(): FloatDp = top

    override fun rightInset(direction: ReadingDirection): FloatDp = right
}
