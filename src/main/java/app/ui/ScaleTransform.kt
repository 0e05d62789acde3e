/*
 * Reads a size from the packed layout size and applies an animation block whose radius is half
 * that size, styled with the seed.
 */
package app.ui

class ScaleTransform(
    private val seed: Long,
) : (LayoutState4) -> Result2 {
    override fun invoke(layoutState: LayoutState4): Result2 {
        // The high 32 bits hold float bits, so a size of 40 gives a radius of 20.
        val size = Float.fromBits((layoutState.packedSize() shr 32).toInt())
        val radius = size / 2f
        return layoutState.transform(
            AnimationBlock(
                radius = radius,
                dimension = ToggleContentKt.canvasScope(layoutState, radius),
                style = StyleFactory.create(Style.DEFAULT, seed),
            ),
        )
    }
}
