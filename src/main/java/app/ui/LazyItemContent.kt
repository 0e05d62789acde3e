/*
 * Composable lambda that lays out its stored modifier, content and measure policy through
 * ComposeItemLayout. It always sets bit 1 in the stored flags and does not use the caller's flags.
 */
package app.ui

class LazyItemContent(
    private val modifier: Modifier,
    private val content: (Composer, Int) -> Unit,
    private val measurePolicy: MeasurePolicy,
    private val flags: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, callFlags: Int) {
        ComposeItemLayout(modifier, content, measurePolicy, composer, normalizeFlags(flags or 1), defaultMask)
    }
}
