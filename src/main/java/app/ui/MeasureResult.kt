/*
 * Wraps bounds, a platform kind and an encoded label state as a WindowInfo, and checks the bounds
 * once during construction through a checker shared by all instances. Equality and hashing use all
 * three fields. The rect, labelText, isEnabled and taggedString properties are recomputed from
 * those fields on each read. toString appends the fields between text pieces that are decoded at
 * run time.
 */
package app.ui

import android.graphics.Rect

class MeasureResult(
    val bounds: Bounds3,
    val platform: PlatformKind,
    override val state: EncodedLabel
) : WindowInfo {

    companion object {
        @JvmField
        val COLOR_FILTER = ArgumentChecker(null)
    }

    init {
        // The init block runs after the constructor properties are assigned, so bounds is already
        // set when it is checked.
        COLOR_FILTER.checkBounds(bounds)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MeasureResult
        if (bounds != other.bounds) return false
        if (platform != other.platform) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // Uses the same three fields that equals compares, so equal results share a hash code.
        result = 31 * result + platform.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(
            StringDecoder.decode("", (Seeds.seed2() xor 0xffff998a.toInt()).toShort(), (Seeds.seed2() xor 0xffffe6d0.toInt()).toShort())
        ).append(bounds)
            .append(TextDecoder.decode("", (RandomSource2.seed() xor 0x45ce).toShort(), (RandomSource2.seed() xor 0x7a42).toShort()))
            .append(platform)

        // Each code point is shifted back by the key plus its position
        val shift = (PcgRandom.nextValue() xor 0xffff8485.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // For example, with shift 5 and count 2, a code point at offset 10 moves to offset 10
            // - 7 = 3.
            codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (shift + count))
            count++
        }
        val withState = builder.append(String(codes, 0, count)).append(state)

        // Each code point is offset by the key xor its position
        val mask = (SeedSource.seed() xor 0xffffd640.toInt()).toShort()
        val tailCodes = IntArray("".length)
        val tailReader = CodePointReader("")
        var tailCount = 0
        while (tailReader.hasNext()) {
            val codePoint = tailReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // For example, with mask 6 and tailCount 3, offset 10 becomes (6 xor 3) + 10 = 15.
            tailCodes[tailCount] = codec.fromOffset((mask.toInt() xor tailCount) + codec.toOffset(codePoint))
            tailCount++
        }
        return withState.append(String(tailCodes, 0, tailCount)).toString()
    }

    override val rect: Rect
        get() = bounds.toRect()

    override val labelText: LabelText
        get() = if (bounds.right > bounds.top) LabelText.EMPTY else LabelText.FIRST_LABEL

    override val isEnabled: Boolean
        get() {
            // The alternate platform is enabled in any state. The default platform also needs
            // state TITLE, and any other platform is disabled.
            if (platform == PlatformKind.alternate()) return true
            return platform == PlatformKind.default() && state == EncodedLabel.TITLE
        }

    override val taggedString: TaggedString
        get() = if (bounds.right != 0 && bounds.top != 0) TaggedString.NONE else TaggedString.EMPTY
}
