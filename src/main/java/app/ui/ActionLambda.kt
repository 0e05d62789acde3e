/*
 * Calls owner.render again with the captured flag, action and change masks. Bit 0 of changed is
 * set first, and the incoming changedFlags is ignored.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ActionLambda(
    @JvmField val owner: Owner,
    @JvmField val flag: Boolean,
    @JvmField val action: ActionSpec,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        owner.render(
            flag,
            action,
            composer,
            FlagUtils.updateChangedFlags(changed or 1),
            changed1
        )
    }
}
