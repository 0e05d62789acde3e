/*
 * Holds a color and a density with value equality and a text form. equals and hashCode both use
 * exactly those two fields. toString builds its text from two key-decoded pieces placed around the
 * color and the density.
 */
package app.ui

@Deprecated(
    message = "Providing `OverscrollConfiguration` through `LocalOverscrollConfiguration` to" +
        " disable / configure overscroll has been replaced with `LocalOverscrollFactory` and" +
        " `rememberPlatformOverscrollFactory`. To disable overscroll, instead of " +
        "`LocalOverscrollConfiguration provides null`, use `LocalOverscrollFactory provides " +
        "null`. To change the glow color / padding, instead of " +
        "`LocalOverscrollConfiguration provides OverscrollConfiguration(myColor, myPadding)`, use" +
        " `LocalOverscrollFactory provides rememberPlatformOverscrollFactory(myColor, myPadding)`"
)
class OverscrollSettings(
    val color: ArgbColor = argbColor(0xFF666666),
    val density: Density2 = densityOf()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because it compares javaClass, a subclass instance is never equal to an
        // OverscrollSettings, even with the same color and density.
        if (javaClass != other?.javaClass) return false
        other as OverscrollSettings
        if (color != other.color) return false
        if (density != other.density) return false
        return true
    }

    /**
     * Combines the same two fields that equals checks, so equal objects always hash alike: the
     * color hash times 31 plus the density hash.
     */
    override fun hashCode(): Int = color.hashCode() * 31 + density.hashCode()

    override fun toString(): String {
        // Decodes the text placed before the color.
        val prefixKey = (KeySeed.value() xor 0xffffd6f4.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val mapper = CharMapper.of(codePoint)
            prefixCodes[prefixLength] =
                mapper.fromCode(mapper.toCode(codePoint) - (prefixKey.toInt() xor prefixLength))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val builder = StringBuilder(prefix)
        // Decodes the text placed between the color and the density.
        val separatorKey = (KeyOffset.value() xor 0xfed).toShort()
        val separatorCodes = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorLength = 0
        while (separatorReader.hasNext()) {
            val codePoint = separatorReader.next()
            val mapper = CharMapper.of(codePoint)
            separatorCodes[separatorLength] =
                mapper.fromCode(separatorKey + separatorKey + separatorLength + mapper.toCode(codePoint))
            separatorLength++
        }
        // appendColor gets the builder and the separator, and the density and a closing
        // parenthesis are added after it.
        ColorFormat.appendColor(color, builder, String(separatorCodes, 0, separatorLength))
        return builder.append(density).append(')').toString()
    }
}
