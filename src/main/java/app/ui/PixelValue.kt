/*
 * Supplies a fixed Dimension as a pixel size, compared by that value.
 */
package app.ui

class PixelValue(val value: Dimension) : PixelSizeSource {

    /**
     * The line range is ignored; only density converts the value.
     */
    override fun toPx(
        density: Density,
        fromLine: Int,
        toLine: Int
    ) = density.toPx(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixelValue) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
