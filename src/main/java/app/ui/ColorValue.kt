/*
 * Filter style pairing two packed colors; the two-argument constructor derives the ColorFilter
 * from both through CryptoUtils.computeFilter. Equality and hashing depend only on the two colors,
 * and toString builds text from decoded strings plus both color descriptions.
 */
package app.ui

import android.graphics.ColorFilter

private class ColorValue(val color: Long, val secondaryColor: Long, filter: ColorFilter?) :
    FilterStyle(filter) {
    constructor(color: Long, secondaryColor: Long) : this(
        color,
        secondaryColor,
        CryptoUtils.computeFilter(color, secondaryColor)
    )

    override fun equals(`other`: Any?): Boolean {
        if (this === `other`) {
            return true
        }
        if (`other` !is ColorValue) {
            return false
        }
        // Colors are compared through Color2.equalsCore; the filter plays no part in equality.
        if (!Color2.equalsCore(this.color, `other`.color)) {
            return false
        }
        return if (!Color2.equalsCore(
                this.secondaryColor,
                `other`.secondaryColor
            )
        ) false else true
    }

    /**
     * Combines as getRed(color) * 31 + getRed(secondaryColor), so only each color's red component
     * affects the hash.
     */
    override fun hashCode(): Int {
        return Color2.getRed(
            this.color
        ) * 31 + Color2.getRed(
            this.secondaryColor
        )
    }


    override fun toString(): String {
        val result = StringBuilder(
            StringDecoderA.decode(
                "",
                (Constants.value() xor 0x2692).toShort()
            )
        )
        ColorStrings.appendWith(
            this.color,
            result,
            StringDecoderD.decode(
                "",
                (SeedSource.seedValue() xor 0xffff9036.toInt()).toShort(),
                (SeedSource.seedValue() xor 0xffffb113.toInt()).toShort()
            )
        )
        // After the first color and separator, the second color's description follows, then a
        // closing parenthesis.
        result.append(Color2.describe(this.secondaryColor))
        result.append(')')
        return result.toString()
    }
}
