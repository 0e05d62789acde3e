/*
 * Deferred call that re-runs PaddedSection with its captured state, content and change flags; the
 * flags argument passed to invoke is ignored.
 */
package app.ui

internal class ContentLambda44(
    private val state: DrawerState,
    private val content: Function3<SwitchThumbState, UiComposer, Int, Unit>,
    private val changed: Int,
) : LambdaBase<Unit>(2), BinaryFunction2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, flags: Int) {
        PaddedSection(state, content, composer, updatedFlags(changed or 1))
    }
}
