/*
 * A two-argument function object that stores every argument of a LayoutBounds.render call.
 * Invoking it with a composer replays that call for the composer.
 */
package app.ui

class RenderFunction(
    private val host: UiModifier,
    private val context: Context2,
    private val density: Density2,
    private val primaryFlag: Boolean,
    private val transform: ArrayTransform,
    private val effect: ScrollEffect,
    private val animation: ScrollAnimationBase,
    private val secondaryFlag: Boolean,
    private val stateHolder: StateHolder,
    private val callback: SingleArgFunction<in LayoutEvent, UnitValue>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : LambdaBase(2), TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments of the wrong type throw ClassCastException here, before anything is rendered.
        renderAt(p1 as UiComposer, (p2 as Number).toInt())
        return UnitValue.INSTANCE
    }

    fun renderAt(composer: UiComposer, i: Int) {
        // Bit 1 is ORed into changedFlags before FlagUtils2.updateChangedFlags, so a stored value
        // of 4 enters as 5. defaultFlags is passed through unchanged.
        LayoutBounds.render(
            host,
            context,
            density,
            primaryFlag,
            transform,
            effect,
            animation,
            secondaryFlag,
            stateHolder,
            callback,
            composer,
            FlagUtils2.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
