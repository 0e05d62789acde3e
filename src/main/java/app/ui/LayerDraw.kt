/*
 * Holds every argument of one Renderer4.render call so the composition runtime can run that call
 * again, given a Composer and a changed value.
 */
package app.ui

import androidx.compose.runtime.Composer

// Restart lambda: calls render again with the captured arguments.
internal class LayerDraw(
    val renderer: Renderer4,
    val clipEnabled: Boolean,
    val enabled: Boolean,
    val pages: PageProvider,
    val modifier: LayerOptions,
    val transform: LayoutState3,
    val arrangement: ArrangementSpec,
    val width: Float,
    val height: Float,
    val flags: Int,
    val alpha: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored: flags, with its lowest bit set, goes through
        // updateChangedFlags instead, and alpha passes unchanged.
        renderer.render(clipEnabled, enabled, pages, modifier, transform, arrangement, width, height, composer, RecomposerBytecode.updateChangedFlags(flags or 1), alpha)
    }
}
