/*
 * Immutable holder for width, height, span hints and a draw callback, returned unchanged through
 * Dimensions; finish() does nothing.
 */
package app.ui

class ImageSpec(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val hints: Map<SpanKey, Int>,
    @JvmField val drawScope: (PlaceScope) -> Unit
) : Dimensions {
    override fun finish() {
    }

    override fun getDrawScope(): (PlaceScope) -> Unit = drawScope

    override fun getHints(): Map<SpanKey, Int> = hints

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height
}
