/*
 * A two-argument lambda that captures the arguments for FloatBits2.transition. When invoked with a
 * Composer and changed flags, it forwards all of them together with that composer.
 */
package app.ui

internal class TransitionLambda(
    private val initial: SortedRange<Float>,
    private val animation: SingleArgFunction<in SortedRange<Float>, Unit>,
    private val label: Modifier,
    private val animationSpec: Boolean,
    private val action: SortedRange<Float>,
    private val value: Int,
    private val signalKey: ValueProducer<Unit>,
    private val expansionState: ItemSlots,
    private val locale: Int,
    private val arrangement: Int,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        render(p1, p2)
    }

    fun render(
        composer: Composer,
        changed: Int,
    ) {
        // The changed flags passed on are computed from locale with its lowest bit set, not from
        // the p2 that invoke receives, which render does not use.
        FloatBits2.transition(
            initial,
            animation,
            label,
            animationSpec,
            action,
            value,
            signalKey,
            expansionState,
            composer,
            FlagUtils2.changedFlags(
                locale or 1,
            ),
            arrangement,
        )
    }
}
