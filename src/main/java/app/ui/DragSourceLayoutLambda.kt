package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DragSourceLayoutLambda(
    /** Captured modifier forwarded to the layout. */
    private val modifier: androidx.compose.ui.Modifier,
    private val measurePolicy: LayoutSpec,
    private val arrayTransform: ArrayTransform,
    private val transformer: Transformer,
    private val width: Int,
    private val height: Int,
    /** Inner composable content forwarded to the layout. */
    private val content: Function3<LayoutModifierScope, Composer, Int, Unit>,
    /** Captured composition flags forwarded to the layout. */
    private val changed: Int,
    /** Captured composition flags forwarded to the layout. */
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LayoutHelper.layout(
            modifier = this.modifier,
            measurePolicy = this.measurePolicy,
            arrayTransform = this.arrayTransform,
            transformer = this.transformer,
            width = this.width,
            height = this.height,
            content = this.content,
            `$composer` = composer,
            `$changed` = FlagUtils.buildFlags(this.changed or 1),
            `$changed1` = this.flags,
        )
    }
}
