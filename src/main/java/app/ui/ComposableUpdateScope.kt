/*
 * A callable that calls showHeader again with the stored arguments, setting the lowest bit of the
 * changed flags before adjusting them.
 */
package app.ui

class ComposableUpdateScope(
    val modifier: UiModifier,
    val content: (UiComposer, Int) -> Unit,
    val changed: Int,
    val defaults: Int
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, underline: Int) {
        showHeader(
            this.modifier,
            this.content,
            composer,
            adjustChangedFlags(this.changed or 1),
            this.defaults,
        )
    }
}
