/*
 * Composable body that, when invoked with a Composer, draws the captured content through
 * ComposableBlock.draw using the captured modifier value. The content is wrapped in a remembered,
 * tracked composable lambda under a fixed key, and the block comes from EnrollmentFlows.flow over
 * the component defaults.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class DragSourceContentLambda(
    private val modifier: Long,
    /** Captured composable lambda that renders the actual content. */
    private val content: @Composable () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ComposableBlock.draw(
            modifier = this.modifier,
            block = EnrollmentFlows.flow(
                job = ComponentDefaults.getDefaults(),
                composer = composer,
                changed = 6,
            ),
            content = ComposableLambdaKt.rememberComposableLambda(
                key = -1771489750,
                tracked = true,
                block = ContentRenderLambda(this.content),
                `$composer` = composer,
                `$changed` = 54,
            ),
            composer = composer,
            `$changed` = 384,
        )
    }
}
