/*
 * Wraps a TextMetrics so that each side reports the delegate's value only when that side is
 * enabled in flags, and 0 otherwise. Left and right check different flag bits depending on reading
 * direction, so a side can be on in LTR and off in RTL. Equality and hashing combine delegate and
 * flags. toString joins a decoded prefix, the delegate, a decoded separator, the flags and a
 * closing parenthesis.
 */
package app.ui

internal class IntrinsicSizeWrapper(
    val delegate: TextMetrics,
    val flags: Sides
) : TextMetrics {
    /**
     * Two wrappers are equal only when both delegate and flags match, which keeps equals
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntrinsicSizeWrapper) {
            return false
        }

        return delegate == other.delegate &&
            flags == other.flags
    }

    /**
     * Computes 31 * hash(delegate) + hash(flags), so wrappers that are equal under equals always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = delegate.hashCode()
        result = 31 * result + flags.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(
            StringCipher.decode(
                "",
                (XorSeed.get() xor 0x2f9a).toShort(),
                (XorSeed.get() xor 0x1d0d).toShort()
            )
        ).append(delegate)
        // Seed and step come from MaskSeed XORed with constants and truncated to Short. They drive
        // the per-position term 2*seed + index*step in the loop.
        val seed = (MaskSeed.get() xor 0xffff93a5.toInt()).toShort()
        val step = (MaskSeed.get() xor 0xffffb64c.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        // Decodes the separator text code point by code point
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            val value = shifter.decode(codePoint)
            chars[length] = shifter.encode(
                (CipherKey.table[length % CipherKey.table.size] xor (seed + seed + length * step)) + value
            )
            length++
        }
        return builder.append(String(chars, 0, length)).append(flags.toString()).append(')').toString()
    }

    /**
     * Top ignores reading direction; only the Sides.Top bit is checked.
     */
    override fun getTop(density: ScreenDensity): Int =
        if (flags.hasAny(Sides.Top)) {
            delegate.getTop(density)
        } else {
            0
        }

    override fun getLeft(
        density: ScreenDensity,
        layoutDirection: ReadingDirection
    ): Int {
        // Example: if flags holds only LeftInLtr, getLeft returns the delegate's left for Ltr and
        // 0 for Rtl.
        val mask = if (layoutDirection == ReadingDirection.Ltr) {
            Sides.LeftInLtr
        } else {
            Sides.LeftInRtl
        }
        return if (flags.hasAny(mask)) {
            delegate.getLeft(density, layoutDirection)
        } else {
            0
        }
    }

    override fun getBottom(density: ScreenDensity): Int =
        if (flags.hasAny(Sides.Bottom)) {
            delegate.getBottom(density)
        } else {
            0
        }

    override fun getRight(
        density: ScreenDensity,
        layoutDirection: ReadingDirection
    ): Int {
        // The mirrored masks mean that RightInLtr alone gives the delegate's right in Ltr and 0 in
        // Rtl.
        val mask = if (layoutDirection == ReadingDirection.Ltr) {
            Sides.RightInLtr
        } else {
            Sides.RightInRtl
        }
        return if (flags.hasAny(mask)) {
            delegate.getRight(density, layoutDirection)
        } else {
            0
        }
    }
}
