/*
 * Draw callback that flushes the canvas first and draws content through ContentPosition.draw only
 * when enabled returns true. With fallback set, drawing happens inside a pushed layer under a
 * clip, and the earlier state snapshot is restored afterwards.
 */
package app.ui

class ScopedAction(
    val enabled: ValueProducer<Boolean>,
    val fallback: Boolean,
    val drawScope: CanvasScope,
    val stateHolder: StateHolder8
) : SingleArgFunction<Canvas4> {

    override fun invoke(canvas: Canvas4) {
        canvas.flush()
        if (enabled.invoke()) {
            if (fallback) {
                val scope = drawScope
                val dirty = stateHolder
                val currentTime = canvas.currentTime()
                val state = canvas.state()
                val snapshot = state.snapshot()
                state.layers().pushLayer()
                // The finally block restores the snapshot even if drawing throws.
                try {
                    state.transform().clip(-1.0f, 1.0f, currentTime)
                    ContentPosition.draw(canvas, scope, holder = dirty)
                } finally {
                    HashUtil.restore(state, snapshot)
                }
            } else {
                ContentPosition.draw(canvas, drawScope, holder = stateHolder)
            }
        }
    }
}
