/*
 * Holds every argument of one pager render call and replays them through Dispatch3.render when it
 * is invoked with a composer and an int.
 */
package app.ui

/** Captured lambda with 18 arguments for composable dispatch. */
class DispatchLambda(
    private val pagerState: PagerStateHolder,
    private val modifier: UiModifier,
    private val density: Density2,
    private val indexMapper: IndexMapper2,
    private val first: Int,
    private val fraction: Float,
    private val fling: IntCombiner,
    private val scrollAnimator: ScrollAnimator,
    private val reverse: Boolean,
    private val enabled: Boolean,
    private val pageKey: SingleArgFunction<Int, Any>,
    private val snapSpec: Buffer2,
    private val nestedScroll: SpanComputer,
    private val scrollEffect: ScrollEffect,
    private val content: QuadFunction<Marker4, Int, ComposerHandle, Int, UnitValue>,
    private val flags: Int,
    private val flagsAlt: Int,
    private val changed: Int
) : LambdaBase(2), TwoArgFunction<Any?, Any?, Any?> {

    /**
     * Casts the untyped pair to a composer and a number, then always yields the unit value; a
     * wrong argument type fails at these casts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeInner(p1 as ComposerHandle, (p2 as Number).toInt())
        return UnitValue.INSTANCE
    }

    fun invokeInner(composer: ComposerHandle, i: Int) {
        // Sets the lowest bit of flags before passing it through FlagUtils2.slot, so flags 6
        // reaches slot as 7; flagsAlt goes through slot unchanged, and changed is passed as it is.
        Dispatch3.render(
            pagerState, modifier, density, indexMapper, first, fraction, fling,
            scrollAnimator, reverse, enabled, pageKey, snapSpec, nestedScroll,
            scrollEffect, content, composer,
            FlagUtils2.slot(flags or 1),
            FlagUtils2.slot(flagsAlt),
            changed
        )
    }
}
