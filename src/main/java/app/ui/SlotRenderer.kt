/*
 * Captures every argument of a showSlots call so the call can be replayed later with a new
 * Composer. The stored values are passed through unchanged, except for the changed flags.
 */
package app.ui

import androidx.compose.runtime.Composable

internal class SlotRenderer(val
    clipped: Boolean,
    val action: () -> Unit,
    val header: @Composable
    () -> Unit,
    val footer: @Composable
    () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: Dimension,
    val elevation: Dimension,
    val colors: ChunkSource,
    val changed: Int,
    val
    defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // changed or 1 sets the lowest bit before RecomposeFlags recomputes the flags. The Int
        // parameter i is ignored.
        showSlots(this.clipped, this.action, this.header, this.footer, this.modifier, this.enabled, this
            .shape, this.elevation, this.colors, composer, RecomposeFlags.updateChangedFlags(changed or 1), this
            .defaults)
    }
}
