/*
 * Holds the arguments of a FocusRenderHelper.render call and replays them as a (Composer?, Int)
 * callback, so the same render can run again with a new composer.
 */
package app.ui

internal class CallbackWrapper6(
    val keyColorPair: UiModifier,
    val isFocused: ArrangementSpec,
    val backgroundColor: FocusRequesterModifier,
    val alignment: FocusDirection2,
    val modifier: BorderStroke2,
    val scrollEnabled: Function3<WeightScope, Composer?, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : BinaryFunction2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The changed argument is ignored. The stored changedFlags, with the lowest bit set, go
        // through RecomposeFlags.update, and defaultFlags pass unchanged.
        FocusRenderHelper.render(keyColorPair, isFocused, backgroundColor, alignment, modifier, scrollEnabled, composer, RecomposeFlags.update(changedFlags or 1), defaultFlags)
    }
}
