package app.ui

/**
 * Lambda wrapper for a Compose component.
 */

internal class ComponentRestartLambda(
    private val modifier: UiModifier,
    private val content: (UiComposer, Int) -> Unit,
    private val changed: Int,
    private val changedDefault: Int
) : (UiComposer, Int) -> Unit {
    /**
     * Re-invokes ComponentKt.Component with updated change flags.
     */

    override fun invoke(composer: UiComposer, changed2: Int) =
        ComponentKt.Component(
            modifier = modifier,
            content = content,
            composer = composer,
            changed = RestartFlags.update(changed or 1),
            changedDefault = changedDefault
        )
}
