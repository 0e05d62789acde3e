/*
 * Captures every argument for ActualPathBuilder2 so that the call can be replayed later with a new
 * composer. invoke ignores the flags it receives. The first saved flags are passed with bit 1
 * forced on, while changed1 is passed through updateChangedFlags unchanged.
 */
package app.ui

class PathBuilderContent(
    val modifier: Modifier,
    val shape: ShapeSpec,
    val containerColor: Long,
    val contentColor: Long,
    val accentColor: Long,
    val content: (Composer, Int) -> Unit,
    val textStyle: TextStyleSpec,
    val elevation: Float,
    val insets: InsetsSpec,
    val scrollSpec: ScrollSpec,
    val maxLines: Int,
    val enabled: Boolean,
    val leading: (Composer, Int) -> Unit,
    val trailing: (Composer, Int) -> Unit,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        PathBuilderOwner.ActualPathBuilder2(
            modifier, shape, containerColor, contentColor, accentColor, content, textStyle, elevation,
            insets, scrollSpec, maxLines, enabled, leading, trailing, composer,
            RecomposeFlags.updateChangedFlags(changed or 1), RecomposeFlags.updateChangedFlags(changed1)
        )
    }
}
