/*
 * Draws up to three items on a canvas when invoked as a function: the title at x 0 and titleY,
 * then subtitle and extra at their own coordinates, each only when it is non-null.
 */
package app.ui

class LabelDrawer(
    val title: Item4,
    val titleY: Int,
    val subtitle: Item4?,
    val subtitleX: Int,
    val subtitleY: Int,
    val extra: Item4?,
    val extraX: Int,
    val extraY: Int
) : LambdaBase(1), Function1<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        draw(canvas)
    }

    fun draw(canvas: Canvas2) {
        canvas.draw(this.title, 0, this.titleY)
        if (this.subtitle != null) {
            canvas.draw(this.subtitle, this.subtitleX, this.subtitleY)
        }
        if (this.extra != null) {
            canvas.draw(this.extra, this.extraX, this.extraY)
        }
    }
}
