/*
 * Ignores the incoming changed value and hands both lambdas to Flag.set with count's lowest bit
 * set.
 */
package app.ui

private class SequencedStep(
    private val first: @Composable () -> Unit,
    private val second: @Composable () -> Unit,
    private val count: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Flag.set(first, second, composer, FlagUtils2.of(count or 0x1))
    }
}
