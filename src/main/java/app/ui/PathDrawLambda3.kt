package app.ui

/**
 * Holds the arguments of one ActionSurface.render call so it can be run again later as a composer
 * callback.
 */
internal class PathDrawLambda3(
    @JvmField val drawState: Function0<Unit>,
    @JvmField val modifier: ElementModifier,
    @JvmField val brush: TransitionOptions,
    @JvmField val content: Function2<UiComposer, Int, Unit>,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int
) : LambdaBase<Unit>(2), Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, flags: Int) {
        draw(composer, flags)
    }


    // Re-runs the surface with the captured arguments.
    fun draw(composer: UiComposer, flags: Int) {
        // The changed value has its lowest bit set before it goes through FlagUtils2.updateFlags,
        // and defaultFlags is passed through as captured.
        ActionSurface.render(drawState, modifier, brush, content, composer, FlagUtils2.updateFlags(changed or 1), defaultFlags)
    }
}
