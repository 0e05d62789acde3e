/*
 * Captures the arguments for TextScaleControls.TextScale so that the call can be replayed with a
 * new composer. invoke ignores its incoming flags and sends the saved flags with bit 1 set, along
 * with the defaults value.
 */
package app.ui

class TextContent(
    val text: StyledText,
    val modifier: Modifier,
    val style: TextStyleSpec,
    val onTextLayout: (TextLayoutInfo) -> Unit,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val inlineContent: Map<String, InlineContent>,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        TextScaleControls.TextScale(
            text, modifier, style, onTextLayout, overflow, softWrap, maxLines, inlineContent, composer,
            RecomposeFlags.updateChangedFlags(changed or 1), defaults
        )
    }
}
