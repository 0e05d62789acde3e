/*
 * Paints one solid colour. applyTo folds alpha into the colour and clears any shader, and equality
 * follows the packed colour.
 */
package app.ui

internal class InlineColor(val packedValue: KColor) : BaseStyle() {

    override fun applyTo(size: KSize, p: PaintHandle, alpha: Float) {
        // Paint alpha stays at 1 because opacity is carried by the colour.
        p.setAlpha(1f)
        // A colour with alpha 0.8 and an alpha of 0.5 gives 0.4, while an alpha of 1 keeps the
        // colour as it is.
        val c = if (alpha == 1f) packedValue else packedValue.copy(alpha = packedValue.alpha * alpha)
        p.setColor(c)
        if (p.getShader() != null) p.setShader(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineColor) return false
        return packedValue == other.packedValue
    }

    override fun hashCode(): Int = packedValue.hashCode()

    override fun toString(): String = "" + packedValue.toString() + ")"
}
