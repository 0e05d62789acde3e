/*
 * Composes the stored text and groups into the composer it is given, with bit 1 set in the stored
 * dataBox flags before FlagUtils2.or.
 */
package app.ui

internal class ListItemUpdater(val selection: StyledText, val groups: List<DataBox<Function3<String, UiComposer, Int, Unit>>>, val dataBox: Int) : Lambda<Unit>(2),
    Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        update(composer, changed)
        return Unit
    }

    fun update(composer: UiComposer, i: Int) {
        SpecFactory3.compose(selection, groups, composer, FlagUtils2.or(dataBox or 1))
    }
}
