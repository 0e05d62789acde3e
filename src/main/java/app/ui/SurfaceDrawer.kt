/*
 * Stores every argument of one Dispatch3.render call and repeats that call whenever it is invoked,
 * passing the new composer as p1. Before render, the stored changed value has its lowest bit set,
 * and both it and viewportY pass through flag.
 */
package app.ui

// Restart block that renders again with the captured arguments and updated changed flags.
class SurfaceDrawer(
    val pagerState: Scheduler3,
    val sourceTexture: ModifierChain,
    val density: Density2,
    val shader: IndexMapper2,
    val mode: Int,
    val alpha: Float,
    val blend: Transformer2,
    val filter: ScrollAnimator,
    val clip: Boolean,
    val enabled: Boolean,
    val lookup: SingleArgFunction<Int, Any>,
    val buffer: Buffer2,
    val spans: SpanComputer,
    val effect: ScrollEffect,
    val content: QuadFunction<AuthSignMarker, Int, ComposerHandle?, Int, Unit>,
    val changed: Int,
    val viewportY: Int,
    val layer: Int,
) : BinaryFunction2<ComposerHandle?, Int, Unit> {
    override fun invoke(p1: ComposerHandle?, p2: Int) {
        val changed = changed
        val viewportY = viewportY

        // For example, a stored changed of 4 goes in as flag(5), while an odd value such as 7
        // stays flag(7).
        Dispatch3.render(pagerState,
            sourceTexture,
            density,
            shader,
            mode,
            alpha,
            blend,
            filter,
            clip,
            enabled,
            lookup,
            buffer,
            spans,
            effect,
            content,
            p1,
            flag(changed or 1),
            flag(viewportY),
            layer)
    }
}
