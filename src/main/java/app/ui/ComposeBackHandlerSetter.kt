/*
 * Composer callback that renders view using its stored changed flags with bit 0 set, not the
 * incoming flags.
 */
package app.ui

class ComposeBackHandlerSetter(
    val view: ComposeBackHandlerView,
    val changed: Int,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        this.view.render(composer, FlagUtils2.updateChangedFlags(this.changed or 1))
    }
}
