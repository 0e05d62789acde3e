/*
 * A two-argument composable lambda that renders agreement content for one captured item and index,
 * passing its captured modifier, body and flags through.
 */
package app.ui

class ComposeRenderer2(
    val item: Any?,
    val index: Int,
    val modifier: UiModifier,
    val body: BinaryFunction2<UiComposer, Int, Unit>,
    val flags: Int
) : LambdaBase<Unit>(2), BinaryFunction2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) { render(composer, changed) }

    fun render(composer: UiComposer, changed: Int) {
        // The lowest bit of the captured flags is forced on before FlagUtils2 updates them.
        val updatedChanged = FlagUtils2.updateChangedFlags(flags or 0x1)
        AgreementContentKt.content(item, index, modifier, body, composer, updatedChanged)
    }
}
