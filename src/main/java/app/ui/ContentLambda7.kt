package app.ui

/**
 * Compose component lambda on a direct function call.
 */

class ContentLambda7(
    private val item: ItemScope,
    private val query: (UiComposer, Int) -> Unit,
    private val scope: ComponentQuery,
    private val state: UiModifier,
    private val partialResults: Boolean,
    private val visible: Boolean,
    private val self: (UiComposer, Int) -> Unit,
    private val changed: Int,
    private val changedDefault: Int,
) : (UiComposer, Int) -> Unit {
    /**
     * Re-invokes ComposeSupportKt.updateContent with updated change flags.
     */

    override fun invoke(
        composer: UiComposer,
        changed: Int
    ) = ComposeSupportKt.updateContent(
        item = item,
        query = query,
        scope = scope,
        state = state,
        updatingAny = partialResults,
        updateState = visible,
        visible = self,
        composer = composer,
        changed = RestartFlags.update(this.changed or 1),
        changedDefault = this.changedDefault,
    )
}
