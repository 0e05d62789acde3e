package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Re-runs the render call with the captured arguments and change flags.
class ContentRenderLambda2(
    val content: @Composable () -> Unit,
    val modifier: WidgetModifier,
    val secondaryContent: @Composable () -> Unit,
    val changed: Int,
    val maskBase: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        Slate2.render(content, modifier, secondaryContent, composer, ChangedPack.changedStartSkip(changed or 1), maskBase)
    }
}
