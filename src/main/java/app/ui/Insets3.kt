/*
 * Holds four fixed integer insets and answers each TextMetrics query with the stored value.
 * Density and layout direction never change the result. Equality and hashing cover all four
 * fields, and toString joins them into one line of text.
 */
package app.ui

class Insets3(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int
) : TextMetrics {

    override fun left(density: DisplayDensity, layoutDirection: LayoutSide): Int {
        return left
    }

    override fun right(density: DisplayDensity, layoutDirection: LayoutSide): Int {
        return right
    }

    /**
     * Reports the top inset as the height.
     */
    override fun height(density: DisplayDensity): Int {
        return top
    }

    override fun bottom(density: DisplayDensity): Int {
        return bottom
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insets3) return false
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31. For insets (1, 2, 3, 4):
        // 1*31+2 = 33, 33*31+3 = 1026, and 1026*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom
    }

    override fun toString(): String {
        // Each prefix code is offset by (index times s1) xor s and then passed back through the
        // codec chosen for that code. Both shorts come from the current SeedSource values, so the
        // prefix depends on the generator state at call time.
        val s = (SeedSource.next() xor 0xffffcd0d.toInt()).toShort()
        val s1 = (SeedSource.next() xor 0xffffddcc.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[index] = codec.fromValue((index * s1 xor s.toInt()) + codec.toValue(code))
            index++
        }
        val prefix = String(codes, 0, index)
        val builder = StringBuilder(prefix).append(left)
            .append(RuntimeChecks.decodeString("", (ContentKind.next() xor 0xffff94a6.toInt()).toShort(), (ContentKind.next() xor 0xffffb18d.toInt()).toShort())).append(top)
            .append(ZipEntryVerifier.decryptString("", (PcgRandom.next() xor 0xffff842f.toInt()).toShort()))
            .append(right)
        // The trailing codes are instead shifted down by three times s3 plus their index.
        // TextJoin.finish then receives the builder with bottom and a closing parenthesis.
        val s3 = (SeedGenerator.next() xor 0xffffc30b.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var index2 = 0
        while (cursor2.hasMore()) {
            val code = cursor2.nextCode()
            val codec = CharCodec.of(code)
            codes2[index2] = codec.fromValue(codec.toValue(code) - (s3 + s3 + s3 + index2))
            index2++
        }
        return TextJoin.finish(builder.append(String(codes2, 0, index2)), bottom, ')')
    }

}
