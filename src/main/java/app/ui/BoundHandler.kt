/*
 * Composable function object that stores content and an int, and on each invocation passes content
 * to ScreenLayoutKt.renderContent.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class BoundHandler(
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val tabPositionForTransitions: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the stored int before updateChangedFlags; the changed value passed in is
        // not used.
        ScreenLayoutKt.renderContent(content, composer, FlagUtils2.updateChangedFlags(tabPositionForTransitions or 1))
    }
}
