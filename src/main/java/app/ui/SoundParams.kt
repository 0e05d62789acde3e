/*
 * Holds four FloatProvider4 edges passed to EdgeSizes and gives them value semantics: equality and
 * hash over all four, a text form built from decoded label pieces, and copy. toPacked turns a Long
 * size and four floats into a page source. It returns a plain rectangle when the floats sum to
 * zero and otherwise a rectangle with each float packed into a Long.
 */
package app.ui

class SoundParams(
    top: FloatProvider4,
    start: FloatProvider4,
    end: FloatProvider4,
    bottom: FloatProvider4
) : EdgeSizes(top, start, end, bottom) {
    /**
     * The raw bits fill both halves; for example, 1.0f (0x3F800000) becomes 0x3F8000003F800000.
     * The mask stops a negative float's sign extension from spilling into the upper half.
     */
    private fun packFloat(value: Float): Long {
        val bits = java.lang.Float.floatToRawIntBits(value).toLong()
        return FloatBits.toBits((bits shl 32) or (bits and 0xFFFFFFFFL))
    }

    /**
     * Equal only to another SoundParams whose four edges all match, in the same order that
     * hashCode combines them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SoundParams) {
            return false
        }
        if (top != other.top) {
            return false
        }
        if (start != other.start) {
            return false
        }
        if (end != other.end) {
            return false
        }
        if (bottom != other.bottom) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = top.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(
            DualKeyCipher.decode(
                "",
                (CipherSeed.value() xor 0x29d2).toShort(),
                (CipherSeed.value() xor 0x448f).toShort()
            )
        ).append(top)
        // Decodes an encoded string code point by code point.
        val key = (TextSeed.value() xor 0xffffa9da.toInt()).toShort()
        val offset = (TextSeed.value() xor 0xffffd6f4.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val decoder = CharDecoder.of(code)
            // Each code point is lowered by key plus its index plus offset.
            codes[length] = decoder.fromCode(decoder.toCode(code) - (key + length) - offset)
            length++
        }
        return builder.append(String(codes, 0, length)).append(start)
            .append(SingleKeyCipher.decode("", (LabelSeed.value() xor 0x70c2).toShort()))
            .append(end)
            .append(OffsetCipher.decode("", (LabelSeed.value() xor 0x5296).toShort()))
            .append(bottom)
            .append(')')
            .toString()
    }

    override fun toPacked(
        elevation: Long,
        resPref: Float,
        usePpt: Float,
        bundleState: Float,
        widgetText: Float,
        cameraId: Direction2?
    ): PageSource2 {
        // A zero sum returns a plain rectangle; this also happens when the values cancel out, for
        // example 2, -2, 0, 0. Any other sum packs each float with packFloat.
        if (resPref + usePpt + bundleState + widgetText == 0.0f) {
            return RectPageSource(elevation.toSize())
        }
        return PageKey2(
            RectKt.create(
                elevation.toSize(),
                packFloat(resPref),
                packFloat(usePpt),
                packFloat(bundleState),
                packFloat(widgetText)
            )
        )
    }

    override fun copy(
        top: FloatProvider4,
        start: FloatProvider4,
        end: FloatProvider4,
        bottom: FloatProvider4
    ): SoundParams = SoundParams(top, start, end, bottom)
}
