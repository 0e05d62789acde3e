/*
 * Holds every argument of one BackGestureContent call, so that calling invoke with a Composer
 * repeats that call with the same captured values.
 */
package app.ui

internal class BackGestureContentLambda(
    val scope: Modifier,
    val modifier: PageHost,
    val payload: Payload,
    val shape: DensitySpec,
    val enabled: Boolean,
    val focusable: Boolean,
    val animation: ScrollAnimationBase,
    val flag: Boolean,
    val effect: ScrollEffect,
    val preferences: PreferencesSpec,
    val content: ArrayTransform,
    val block: (GridItemScope) -> Unit,
    val changed: Int,
    val changed1: Int,
    val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored; only the composer comes from the caller.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        // The first mask gets its lowest bit set before ChangedFlags.changed, the second mask goes
        // through ChangedFlags.changed unchanged, and extraFlags is passed through as captured.
        BackGestureContent(
            scope,
            modifier,
            payload,
            shape,
            enabled,
            focusable,
            animation,
            flag,
            effect,
            preferences,
            content,
            block,
            p1,
            ChangedFlags.changed(changed or 1),
            ChangedFlags.changed(changed1),
            extraFlags
        )
    }
}
