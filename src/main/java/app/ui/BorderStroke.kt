/*
 * Describes a rectangle whose corners are cut off diagonally by amounts taken from four edge
 * providers. EdgeSizes turns the providers into pixels and passes them to toOutline with the
 * packed size. The copy, equals and hashCode methods all use the same four providers, so instances
 * built from equal providers behave as one value.
 */
package app.ui

class BorderStroke(
    top: FloatProvider4,
    start: FloatProvider4,
    bottom: FloatProvider4,
    end: FloatProvider4
) : EdgeSizes(top, start, bottom, end) {

    override fun toOutline(
        size: Long,
        topPx: Float,
        startPx: Float,
        bottomPx: Float,
        endPx: Float,
        direction: LayoutDirection2
    ): ShapeOutline {
        // When the four cut sizes sum to zero, the result is a plain rectangle of the full size
        // and no path is built.
        if (topPx + startPx + endPx + bottomPx == 0f) {
            return PathWrapper(TimeUnit2.toSize(size))
        } else {
            // Width comes from the upper 32 bits of size and height from the lower 32, each read
            // as raw float bits. The path runs clockwise from the left edge: topPx cuts the
            // top-left corner, startPx the top-right, bottomPx the bottom-right and endPx the
            // bottom-left. For example, topPx 10 makes the path start at (0,10) and run to (10,0).
            val canvas = PathUtilsKt2.newPathWrapper()
            canvas.moveTo(0f, topPx)
            canvas.lineTo(topPx, 0f)
            canvas.lineTo(Float.fromBits((size shr 32).toInt()) - startPx, 0f)
            canvas.lineTo(Float.fromBits((size shr 32).toInt()), startPx)
            canvas.lineTo(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()) - bottomPx)
            canvas.lineTo(Float.fromBits((size shr 32).toInt()) - bottomPx, Float.fromBits(size.toInt()))
            canvas.lineTo(endPx, Float.fromBits(size.toInt()))
            canvas.lineTo(0f, Float.fromBits(size.toInt()) - endPx)
            canvas.close()
            return PathWrapper3(canvas)
        }
    }

    /**
     * Builds a new instance from the given providers only.
     */
    override fun copy(
        top: FloatProvider4,
        start: FloatProvider4,
        bottom: FloatProvider4,
        end: FloatProvider4
    ): BorderStroke = BorderStroke(top, start, bottom, end)

    /**
     * Two instances are equal when all four providers match, checked in top, start, bottom, end
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false
        if (top() != other.top()) return false
        if (start() != other.start()) return false
        if (bottom() != other.bottom()) return false
        if (end() != other.end()) return false
        return true
    }

    /**
     * Combines the same providers as equals using multiplier 31, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = top().hashCode()
        result = 31 * result + start().hashCode()
        result = 31 * result + bottom().hashCode()
        result = 31 * result + end().hashCode()
        return result
    }

    override fun toString(): String {
        // Literal parts are decoded at runtime, code point by code point.
        val prefixKey = (SeedSource4.seed() xor 0xffffb0f3.toInt()).toShort()
        val prefixOffset = (SeedSource4.seed() xor 0xffffa4c8.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val c = prefixReader.next()
            val codec = GlyphCodec.of(c)
            // Each prefix character is shifted back by the key plus its index, then by the offset.
            prefixCodes[prefixLength] = codec.encode(codec.decode(c) - (prefixKey + prefixLength) - prefixOffset)
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val builder = StringBuilder(prefix).append(top())
            .append(StringDecoderB.decodeWithKey("", (SeedSource4.seed() xor 0xffff92f7.toInt()).toShort()))
            .append(start())
            .append(KeyTable.decodeLegacy("", (SeedSource5.seed() xor 0x32af).toShort()))
            .append(bottom())
        val suffixKey = (Seeds.seed() xor 0xffffa542.toInt()).toShort()
        val suffixStep = (Seeds.seed() xor 0xffffe117.toInt()).toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixLength = 0
        while (suffixReader.hasNext()) {
            val c = suffixReader.next()
            val codec = GlyphCodec.of(c)
            // Each suffix character is shifted back by its index times the step, xored with the
            // key.
            suffixCodes[suffixLength] = codec.encode(codec.decode(c) - ((suffixLength * suffixStep) xor suffixKey.toInt()))
            suffixLength++
        }
        return builder.append(String(suffixCodes, 0, suffixLength)).append(end()).append(')').toString()
    }
}
