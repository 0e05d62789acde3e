/*
 * Adds a translucent overlay on top of a node's content: on attach it launches a coroutine in the
 * node's scope, and at draw time its visible, hovered and focused flags pick the overlay.
 */
package app.ui

class DrawingNode(
    private val owner: PageProvider,
) : ModifierNodeBase(), Renderable2 {
    var visible: Boolean = false
    var hovered: Boolean = false
    var focused: Boolean = false
    override fun onAttach() {
        CoroutineLauncher.launch(
            scope(),
            block = LayoutCollectContinuation(this, null),
        )
    }
    override fun draw(context: Canvas4) {
        context.drawContent()
        // visible wins over the other flags: it draws the stronger 0.3 alpha fill and returns, so
        // hover or focus never add a second layer.
        if (visible) {
            ContentPosition.fill(
                context = context,
                ring = Color2.copy(Color2.defaultColor(), alpha = 0.3f),
                startY = context.size(),
            )
            return
        }
        // Without visible, either focus or hover gives the 0.1 alpha fill; with neither only the
        // content is drawn.
        if (!focused && !hovered) return
        ContentPosition.fill(
            context = context,
            ring = Color2.copy(Color2.defaultColor(), alpha = 0.1f),
            startY = context.size(),
        )
    }
}
