/*
 * Stores the arguments of one content call so that it can be replayed later as a callback taking a
 * composer and a flag word.
 */
package app.ui

class GroupLambda(
    private val paddingValues: Int,
    private val p1: Function2<Composer, Int, Unit>,
    private val modifier: Function3<ContentDrawScope, Composer, Int, Unit>,
    private val layoutResult: Function2<Composer, Int, Unit>,
    private val brush: Function2<Composer, Int, Unit>,
    private val measureResult: TextMetrics,
    private val function2: Function2<Composer, Int, Unit>,
    private val changed: Int
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the captured flags rather than the parameter it shadows; or 1 sets bit 0, so 4
        // becomes 5.
        content(paddingValues, p1, modifier, layoutResult, brush, measureResult, function2, composer, changedInstance(this.changed or 1))
    }
}
