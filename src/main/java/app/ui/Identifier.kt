/*
 * Pairs a fixed name with a replaceable IntQuad kept in a MutableValueHolder, and reports the
 * quad's four components as TextMetrics widths and heights. The quad getter reads the holder on
 * each access, so after setQuad every metric, equality check and string form sees the new value.
 * toString joins the name with the components in the order first, third, second, fourth, separated
 * by labels built at run time, and ends with ')'.
 */
package app.ui

public class Identifier : TextMetrics {
    val name: String

    @JvmField
    val holder: MutableValueHolder<IntQuad>

    /**
     * Reads through the holder on every access rather than caching the value.
     */
    val quad: IntQuad
        get() = holder.getValue()

    public constructor(quad: IntQuad, name: String) {
        this.name = name
        this.holder = FlowBuildersKt3.holderOf(quad)
    }

    fun setQuad(quad: IntQuad) {
        holder.setValue(quad)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Identifier) {
            return false
        }
        // Equality compares only the current quads, so two identifiers with different names but
        // equal quads are equal.
        return quad == other.quad
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    // The labels between the values are stored encoded and decoded at run time.
    override fun toString(): String {
        val sb = StringBuilder().append(name)
        val key = (PcgRandom.key() xor 0xffffbedf.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        // Each code point goes through its CharDecoder, shifted down by three times key plus its
        // position, and index ends as the number of chars handed to String.
        while (cursor.hasNext()) {
            val codePoint = cursor.nextString()
            val decoder = CharDecoder.forCodePoint(codePoint)
            codes[index] = decoder.decode(decoder.code(codePoint) - (key + key + key + index))
            index++
        }
        val sb2 = sb.append(String(codes, 0, index)).append(quad.first())
            .append(
                AppInitializer.decode(
                    "",
                    (SlotStore.key() xor 0xffffa105.toInt()).toShort(),
                    (SlotStore.key() xor 0xfffff9c0.toInt()).toShort()
                )
            ).append(quad.third())
        val key2 = (Seeds.key() xor 0x4e72).toShort()
        val key3 = (Seeds.key() xor 0x4b9f).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var index2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.nextString()
            val decoder = CharDecoder.forCodePoint(codePoint)
            codes2[index2] = decoder.decode(decoder.code(codePoint) - (key2 + index2) + key3)
            index2++
        }
        val sb3 = sb2.append(String(codes2, 0, index2)).append(quad.second())
        val key4 = (PcgRandom.key() xor 0xffffb2f0.toInt()).toShort()
        val codes3 = IntArray("".length)
        val cursor3 = StringCursor("")
        var index3 = 0
        while (cursor3.hasNext()) {
            val codePoint = cursor3.nextString()
            val decoder = CharDecoder.forCodePoint(codePoint)
            codes3[index3] = decoder.decode(decoder.code(codePoint) - (key4 + index3))
            index3++
        }
        return sb3.append(String(codes3, 0, index3)).append(quad.fourth()).append(')').toString()
    }

    /**
     * With a direction, width is the second component and height the first; the density-only
     * overloads below use the fourth and third.
     */
    override fun width(density: Density, direction: Direction2): Int {
        return quad.second()
    }

    override fun height(density: Density, direction: Direction2): Int {
        return quad.first()
    }

    override fun width(density: Density): Int {
        return quad.fourth()
    }

    override fun height(density: Density): Int {
        return quad.third()
    }
}
