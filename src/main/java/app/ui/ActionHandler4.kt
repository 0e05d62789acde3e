package app.ui

/**
 * Draws the holder's line into the scope, scaled about the origin by the holder's offsets.
 */
public class ActionHandler4(
    val holder: KeyTable,
) : Function1<PaintScope, Unit> {
    override fun invoke(p1: PaintScope) {
        val line = holder.createLine()
        val width = KeyTable.offsetX(holder)
        val height = KeyTable.offsetY(holder)
        val pivot = PointOffset.zero
        val context = p1.paintContext()
        val previousSize = context.size()
        context.canvas().save()
        try {
            context.transform().scale(width, height, pivot)
            line.drawTo(p1)
        } finally {
            PaintStateRestorer.restore(context, previousSize)
        }
    }
}
