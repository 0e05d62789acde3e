/*
 * Reads LocalTextMetrics and remembers an OffsetPlacer built from its state, so a new placer is
 * created only when that value changes.
 */
package app.ui

internal class LoadPageFunction2 : Function3<Modifier3, Composer?, Int, OffsetPlacer> {
    override fun invoke(p1: Modifier3, composer: Composer?, changed: Int): OffsetPlacer {
        val value = LocalTextMetrics.current
        val baselineShiftSpan4 = remember(
            value
        ) {
            OffsetPlacer(
                value.state()
            )
        }
        return baselineShiftSpan4
    }
}
