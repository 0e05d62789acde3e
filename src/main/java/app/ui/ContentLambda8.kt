/*
 * Two-argument function object that stores every argument of Interpolators.animate and, when
 * invoked with a composer, calls that function again with those stored values.
 */
package app.ui

internal class ContentLambda8(
    val modifier: Modifier,
    val scope: Boolean,
    val config: Boolean,
    val content: Direction,
    val trackValue: BinaryFunction2<Composer, Int, Unit>,
    val direction: PageProvider,
    val state: ArrangementSpec,
    val changed: Int,
) : Lambda(2),
    BinaryFunction2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changedPlus1: Int,
    ) {
        // The flags passed on are the stored changed value with bit 0 set, run through
        // updateChangedFlags.
        Interpolators.animate(
            modifier,
            scope,
            config,
            content,
            trackValue,
            direction,
            state,
            composer,
            updateChangedFlags(changed or 0x1),
        )
    }
}
