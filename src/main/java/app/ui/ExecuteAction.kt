/*
 * Holds captured arguments and, when invoked, forwards them with the composer to Marker4.run,
 * passing y with its lowest bit set through updateFlags; the card argument is ignored.
 */
package app.ui

internal class ExecuteAction(
    val coroutineScope: Marker13,
    val panelExpanded: Boolean,
    val serviceBound: Settings6,
    val isCheckBoxOrCompo: LayoutNode,
    val data: LayoutSpec,
    val vararg: String,
    val coroutine: (ContentScope, Composer?, Int) -> Unit,
    val y: Int,
    val x: Int,
) : Function2<Composer?, Int, Unit> {
    // Re-runs the captured call with the stored arguments, marking the changed flags.
    override operator fun invoke(composer: Composer?, card: Int) = Marker4.run(
        coroutineScope, panelExpanded, serviceBound, isCheckBoxOrCompo, data, vararg,
        coroutine, composer, updateFlags(y or 1), x
    )
}
