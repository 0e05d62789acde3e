package app.ui

/**
 * Passes [color] and [alpha] together with the current [PaintCache] paint for the given content.
 */
internal class ColorAlphaSetter(
    val color: Long,
    val alpha: Int
) : (ContentPosition) -> Unit {
    override fun invoke(contentPosition: ContentPosition) = contentPosition.drawWithAlpha()

    private fun ContentPosition.drawWithAlpha() {
        val paintCache = PaintCache
        paintCache.applyAlpha(this, paintCache.paint, color, alpha)
    }
}
