/*
 * Captures a divider's modifier, width, brush value and two flag words. On invoke it calls
 * HorizontalDivider2 again with bit 0 of the first flag word forced on.
 */
package app.ui

class HorizontalDividerLambda(
    private val modifier: Modifier,
    private val width: Float,
    private val brush: Long,
    private val changed: Int,
    private val changed1: Int
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        HorizontalDivider2(modifier, width, brush, composer, changedInstance(this.changed or 1), changed1)
    }
}
