/*
 * Captures every argument of MathUtil.place except the composer. When it is invoked with a
 * Composer, it calls place again with those values.
 */
package app.ui

internal class ScheduleStep(
    private val state: SwitchThumbState,
    private val layout: ComposedResult,
    private val modifier: Modifier3,
    private val arrangement: ArrangementSpec,
    private val spacing: Long,
    private val padding: Long,
    private val weight: Float,
    private val content: Function3<WeightScope, Composer, Int, Unit>,
    private val flags: Int,
    private val flags2: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        changedFlags: Int
    ) {
        // The incoming changedFlags is ignored; flags gets bit 1 forced on and is passed through
        // updateChangedFlags, while flags2 is passed unchanged.
        MathUtil.place(
            state,
            layout,
            modifier,
            arrangement,
            spacing,
            padding,
            weight,
            content,
            composer,
            updateChangedFlags(flags or 1),
            flags2
        )
    }
}
