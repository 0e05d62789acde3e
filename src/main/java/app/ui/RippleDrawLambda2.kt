/*
 * Stores every argument of one EasingCalculator.render call and replays them when invoked as a
 * two-argument function of a Composer and a changed mask.
 */
package app.ui

class RippleDrawLambda2(
    val transformer: Transformer4,
    val value: Boolean,
    val onValueChange: SingleArgFunction<Boolean, Unit>,
    val arrangement: ArrangementSpec,
    val modifier: Modifier,
    val enabled: Boolean,
    val logSink: LogSink,
    val border: BorderStroke2,
    val callback: Callback,
    val content: BinaryFunction2<Composer, Int, Unit>,
    val secondContent: BinaryFunction2<Composer, Int, Unit>,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : LambdaBase<Unit>(2),
    BinaryFunction2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored; render receives flags built from the stored fields.
     */
    override fun invoke(composer: Composer, changed: Int): Unit =
        renderContent(composer, changed)

    fun renderContent(it: Composer, changed: Int) {
        // The first mask is changedFlags with its lowest bit set before FlagUtils2.flag, the
        // second is changedFlags1 without that bit, and defaultFlags is passed as stored.
        EasingCalculator.render(
            transformer,
            value,
            onValueChange,
            arrangement,
            modifier,
            enabled,
            logSink,
            border,
            callback,
            content,
            secondContent,
            it,
            FlagUtils2.flag(changedFlags or 1),
            FlagUtils2.flag(changedFlags1),
            defaultFlags
        )
    }
}
