/*
 * Composable wrapper that calls content.row again with its captured arguments, the given composer
 * and updated changed flags.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ContentLambda78(
    private val content: RowOwner,
    private val enabled: Boolean,
    private val primary: @Composable (() -> Unit),
    private val secondary: @Composable (() -> Unit),
    private val flags: Int,
    private val mask: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {

        // ORs 1 into flags before ChangedFlags.update; mask is passed through unchanged.
        content.row(enabled, primary, secondary, p1, ChangedFlags.update(flags or 1), mask)
    }
}
