/*
 * Renderable that draws on a Canvas, can be invalidated and exposes a RenderElement.
 */
package app.ui

@Marked
interface DrawableNode : Renderable {
    override fun draw(drawScope: Canvas)

    fun invalidate()

    override fun element(): RenderElement
}
