/*
 * Captures every argument of a LayoutActionContent call so that the call can be run again later
 * with a new composer.
 */
package app.ui

class LayoutActionContentRestart(
    val text: StyledText,
    val modifier: UiModifier,
    val formatConfig: FormatConfig,
    val content: (LayoutResult) -> Unit,
    val count: Int,
    val scale: Boolean,
    val rowCount: Int,
    val columnCount: Int,
    val properties: Map<String, PropertyInfo>,
    val changed: Int,
    val changed1: Int,
) : (ComposeContext, Int) -> Unit {
    /**
     * Sets the lowest bit of changed before it goes through adjustChangedFlags, while changed1 is
     * passed on unchanged.
     */
    override fun invoke(composer: ComposeContext, force: Int) {
        // Restarts the content with the captured arguments
        LayoutActionContent(
            text,
            modifier,
            formatConfig,
            content,
            count,
            scale,
            rowCount,
            columnCount,
            properties,
            composer,
            adjustChangedFlags(changed or 1),
            changed1,
        )
    }
}
