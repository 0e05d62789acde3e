/*
 * Paints a BaseStyle as a Painter, with its intrinsic size taken from the style's packed size. The
 * alpha and color filter handed in are stored and passed to drawStyle on each draw. Equality and
 * the hash depend only on baseStyle, so two layers with the same style compare equal whatever
 * alpha or filter they hold.
 */
package app.ui

import app.ui.CharShift
import app.ui.CipherKeys
import app.ui.CodePointReader
import app.ui.KeySeed

internal class DrawableLayer(baseStyle: BaseStyle) : Painter() {
    val baseStyle = baseStyle
    override val intrinsicSize: Long
        get() = baseStyle.packedSize()

    private var colorFilter: ColorFilter? = null
    private var alpha: Float = 1.0f
    /**
     * Returning true reports that alpha is handled here, through draw, rather than by the caller.
     */
    protected override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    protected override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Uses the latest alpha and filter stored by the two apply methods, with defaults of 1.0 and
     * no filter.
     */
    protected override fun draw(drawScope: DrawScope) {
        drawScope.drawStyle(baseStyle, alpha = alpha, colorFilter = colorFilter)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableLayer) return false

        if (baseStyle != other.baseStyle) return false

        return true
    }

    override fun hashCode(): Int {
        return baseStyle.hashCode()
    }

    override fun toString(): String {
        // The prefix is stored encoded and decoded at run time.
        val shift = (KeySeed.value() xor 0xfffffc93.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val charShift = CharShift.forCodePoint(codePoint)
            val value = charShift.toValue(codePoint)
            // Each value gets the key element at index modulo the key size, XORed with twice shift
            // plus index, added before mapping back.
            codePoints[index] = charShift.fromValue(
                (CipherKeys.KEY[index % CipherKeys.KEY.size] xor (shift + shift + index)) + value
            )
            index++
        }
        val prefix = String(codePoints, 0, index)
        // The result is the decoded prefix, then the style, then a closing parenthesis.
        return "$prefix$baseStyle)"
    }
}
