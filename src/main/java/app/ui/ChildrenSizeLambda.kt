package app.ui

/**
 * Size lambda: the width comes from the captured value converted to pixels
 * with the given density, and the height is zero.
 *
 * @param drawScope The value the width is read from
 */
class ChildrenSizeLambda(val drawScope: DrawScope3) : (Density) -> IntSize {
    /**
     * Invokes the size calculation for the given density.
     *
     * @param density The density for converting to pixels
     * @return IntSize with the calculated width and zero height
     */
    override fun invoke(density: Density): IntSize {
        return IntSize(width = density.roundToPx(widthOf(drawScope)), height = 0)
    }
}
