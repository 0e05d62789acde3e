/*
 * Keeps the arguments of one BackSwipeContent call so that invoke can run the same call again with
 * a new Composer.
 */
package app.ui

internal class BackSwipeContentLambda(
    val modifier: Modifier,
    val state: SwipeStateSource,
    val density: DensitySpec,
    val enabled: Boolean,
    val shape: PreferencesSpec,
    val border: BorderTransformer,
    val animation: ScrollAnimationBase,
    val focusable: Boolean,
    val content: ScrollEffect,
    val block: (SectionBuilder) -> Unit,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is dropped, changed gets bit 1 set before ChangedFlags.changed, and
        // changed1 is passed raw.
        BackSwipeContent(
            modifier,
            state,
            density,
            enabled,
            shape,
            border,
            animation,
            focusable,
            content,
            block,
            p1,
            ChangedFlags.changed(changed or 1),
            changed1
        )
    }
}
