/*
 * Holds the arguments of a LazyLayout.place call and replays them as a (Composer?, Int) callback.
 * It passes RecomposeFlags.update(changedFlags or 1) and defaultFlags, and the changed parameter
 * received at invoke time is ignored.
 */
package app.ui

internal class LambdaAdapter4(
    val inheritIcon: WeightScope,
    val cardShape: Boolean,
    val backgroundColor: UiModifier,
    val connector: Settings6,
    val mainAxisStepThreshold: ComposeViewModel,
    val pagerStateHolder: String,
    val scope: Function3<Target2, Composer?, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : BinaryFunction2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        LazyLayout.place(inheritIcon, cardShape, backgroundColor, connector, mainAxisStepThreshold, pagerStateHolder, scope, composer, RecomposeFlags.update(changedFlags or 1), defaultFlags)
    }
}
