/*
 * Stores the arguments of a chip layout call and, when invoked with a composition session and flag
 * number, runs SurfaceDefaults.ChipLayout again with them.
 */
package app.ui

class FlowCollectJob6(
    private val style: ChipStyle,
    private val content: ValueProducer<Unit>,
    private val modifier: UiModifier,
    private val quintet: Quintet,
    private val action: SingleArgFunction<in ComposableRegistry, Unit>,
    private val changed: Int,
    private val changed1: Int,
) : LambdaBase(2), BinaryFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        recompose(p1 as CompositionSession?, (p2 as Number).toInt())
        return Unit
    }

    fun recompose(composer: CompositionSession?, flags: Int) {
        // The stored changed mask is ORed with 1 before ChangedFlags.update, so 4 becomes 5, while
        // changed1 is passed through as stored.
        SurfaceDefaults.ChipLayout(style, content, modifier, quintet, action, composer = composer, changed = ChangedFlags.update(changed or 1), changed1 = changed1)
    }
}
