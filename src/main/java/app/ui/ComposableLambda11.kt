/*
 * Wraps a composable block as a Composer lambda that renders the block with the current animation
 * settings and tokens.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ComposableLambda11(
    val timings: Timings,
    val block: @Composable () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(
            timings.currentAnimationSettings(),
            AnimationDefaults.currentAnimationTokens(),
            block,
            composer,
            48
        )
    }
}
