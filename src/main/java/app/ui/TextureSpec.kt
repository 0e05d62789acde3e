/*
 * Holds a fixed measure result, returning width, height, alignment lines and the placement block
 * exactly as given. placeChildren does nothing itself, so placing is left to the block returned by
 * getPlacementBlock.
 */
package app.ui

internal class TextureSpec(
    private val width: Int,
    private val height: Int,
    private val alignmentLines: Map<AlignmentLine, Int>,
    private val placementBlock: (PlacementScope) -> Unit
) : MeasureResult {
    override fun getAlignmentLines(): Map<AlignmentLine, Int> {
        return alignmentLines
    }

    override fun getHeight(): Int {
        return height
    }

    override fun placeChildren() {
    }

    override fun getPlacementBlock(): (PlacementScope) -> Unit {
        return placementBlock
    }

    override fun getWidth(): Int {
        return width
    }
}
