/*
 * A two-argument lambda that reads both arguments as packed longs and returns a pair. The first
 * part is an Interpolatable collected from a SlideTransition, built from the three captured flags
 * and a float taken from the constraints. The second part is the captured state's next state.
 */
package app.ui

import app.ui.BinaryFunction2

@ClassMarker
class TextLayoutFunction(@JvmField val state: AnimatedState2, @JvmField val firstOption: Boolean, @JvmField val secondOption: Boolean, @JvmField val thirdOption: Boolean): LambdaBase(2), BinaryFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val constraints = p1 as FocusRequesterValue
        return layout(constraints.packed(), (p2 as SpacingUtils).packed())
    }

    fun layout(constraints: Long, inheritedDensityDpi: Long): Pair4<Interpolatable<TransitionTarget>, TransitionTarget> {
        val fraction = FocusRequesterValue.floatOf(constraints)
        return PairUtils.pairOf(AsyncUtilsKt.collect(SlideTransition(firstOption, secondOption, fraction, thirdOption)), state.nextState())
    }
}
