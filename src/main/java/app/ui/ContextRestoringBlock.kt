/*
 * Runs a drawing block against a shared context while lending it another position's drawing state.
 * The holder value of ctx is set to text, and the five state fields of cb are copied onto ctx. The
 * canvas is then saved before the block runs. On the way out, each step is undone in reverse
 * order, even if the block throws.
 */
package app.ui

class ContextRestoringBlock(
    private val ctx: ContextHolder,
    private val text: Renderable2,
    private val block: SingleArgFunction<ContentPosition, Unit>,
) : SingleArgFunction<ContentPosition, Unit> {
    override fun invoke(cb: ContentPosition) {
        val previous = ContextHolder.get(ctx)
        ContextHolder.set(ctx, text)
        try {
            val metrics = cb.state.metrics
            val direction = cb.state.direction
            val canvas = cb.state.canvas
            val bounds = cb.state.bounds
            val layer = cb.state.layer
            // Keep the target's own state so it can be put back after the block.
            val savedMetrics = ctx.state.metrics
            val savedDirection = ctx.state.direction
            val savedCanvas = ctx.state.canvas
            val savedBounds = ctx.state.bounds
            val savedLayer = ctx.state.layer
            val targetState = ctx.state
            targetState.metrics = metrics
            targetState.direction = direction
            targetState.canvas = canvas
            targetState.bounds = bounds
            targetState.layer = layer
            // Paired with the restore in the inner finally, so canvas state the block changes is
            // dropped afterward.
            canvas.save()
            try {
                block.invoke(ctx)
            } finally {
                canvas.restore()
                val restoredState = ctx.state
                restoredState.metrics = savedMetrics
                restoredState.direction = savedDirection
                restoredState.canvas = savedCanvas
                restoredState.bounds = savedBounds
                restoredState.layer = savedLayer
            }
        } finally {
            // Runs after the state fields are put back, so the holder value ends as it was before
            // this call.
            ContextHolder.set(ctx, previous)
        }
    }
}
