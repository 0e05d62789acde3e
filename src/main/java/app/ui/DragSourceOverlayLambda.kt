/*
 * Deferred composable call that, when run with a Composer, renders the captured drag target
 * through ActionDispatcher.dragTarget with the captured modifier, style, enabled state and default
 * mask.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DragSourceOverlayLambda(
    private val dragTarget: DragTarget,
    private val modifier: Modifier,
    private val style: OverlayStyle,
    private val enabled: Boolean,
    /** Captured composition flags forwarded to the drag target. */
    private val changed: Int,
    /** Captured default-argument mask forwarded to the drag target. */
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is ignored; the captured flags, with bit 0 set, go
        // through FlagUtils.buildFlags instead.
        ActionDispatcher.dragTarget(
            dragTarget = this.dragTarget,
            modifier = this.modifier,
            style = this.style,
            enabled = this.enabled,
            `$composer` = composer,
            `$changed` = FlagUtils.buildFlags(this.changed or 1),
            `$default` = this.flags,
        )
    }
}
