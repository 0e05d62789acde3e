package app.ui

import kotlin.jvm.internal.Lambda

class BuilderLambda(
    @JvmField val item: Item4
) : Lambda<Unit>(1), Function1<Canvas2, Unit> {

    override fun invoke(canvas: Canvas2) {
        configure(canvas)
    }

    fun configure(canvas: Canvas2) {
        // Draws the item at the origin, leaving the last argument at its default.
        with(canvas) { this@BuilderLambda.item.draw(0, 0) }
    }
}
