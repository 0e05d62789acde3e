/*
 * Captures the arguments of one MenuState.render call so it can be invoked later as a two-argument
 * function taking a composer and flags, always returning Unit.
 */
package app.ui

internal class ContentInvoker2(
    private val modifier: Modifier,
    private val state: SliderState,
    private val enabled: Boolean,
    private val source: ChunkSource?,
    private val firstContent: BinaryFunction3<SliderState, Composer?, Int, Unit>,
    private val secondContent: BinaryFunction3<SliderState, Composer?, Int, Unit>,
    private val changed: Int
) : LambdaBase(2), BinaryFunction2 {

    override fun invoke(composer: Any?, changedFlags: Any?): Any {
        (composer as Composer).render((changedFlags as Number).toInt())
        return Unit
    }

    fun Composer?.render(flags: Int) {
        // The flags argument is not used here; the stored changed value, with its lowest bit set,
        // is encoded and passed instead.
        MenuState.render(
            modifier,
            state,
            enabled,
            source,
            firstContent,
            secondContent,
            this,
            FlagUtils2.encode(changed or 1)
        )
    }
}
