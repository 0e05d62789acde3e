package app.ui

object ResourceRunner : (Canvas4) -> Unit {
    override fun invoke(canvas: Canvas4) {
        val clipOp = ClipOps.defaultOp()
        val drawContext = canvas.drawContext()
        val previousSize = drawContext.size()
        drawContext.canvas().save()
        try {
            // Clip away everything above the top edge, leave the other sides unbounded
            drawContext.transform().clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, clipOp)
            canvas.drawContent()
        } finally {
            DrawContexts.restore(drawContext, previousSize)
        }
    }
}
