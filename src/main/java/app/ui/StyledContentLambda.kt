/*
 * Renders styled content. It merges the inner and outer modifiers with the given spacing, swaps in
 * the selected color when selected is true, and passes the content color and block to
 * StyledContentLayout.
 */
package app.ui

class StyledContentLambda(
    private val innerModifier: FormatConfig,
    private val outerModifier: FormatConfig,
    private val spacing: Float,
    private val contentColor: ValueProvider3<Color2>,
    private val contentBlock: BinaryFunction2<Composer, Int, Unit>,
    private val selected: Boolean,
    private val selectedColor: ValueProvider3<Color2>,
) : BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val baseModifier = ContentModifiers.combine(innerModifier, outerModifier, spacing)
        // Both color providers are read through value at each invocation, so every run uses their
        // current colors.
        val modifier = if (selected) {
            baseModifier.copy(selectedColor.value)
        } else {
            baseModifier
        }
        StyledContentLayout(color = contentColor.value, modifier = modifier, content = contentBlock, composer = composer, changed = 0)
    }
}
