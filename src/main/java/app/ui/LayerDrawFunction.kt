/*
 * Captures the arguments of one draw call so it can run later as a function of a composer and an
 * int, forwarding everything to ActionDispatcher4.draw.
 */
package app.ui

internal class LayerDrawFunction(
    private val modifier: Modifier,
    private val windowFlags: WindowFlags,
    private val layout: DrawParams,
    private val paint: MeasurePolicy2,
    private val arrangement1: ArrangementSpec,
    private val arrangement2: ArrangementSpec,
    private val flags: Int
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) =
        layoutContent(p1, p2)

    fun layoutContent(
        `$composer`: Composer,
        `$dirty`: Int
    ) {
        // The incoming `$dirty` value is not used; the captured flags, with bit 0 set, are passed
        // through updateChangedFlags instead.
        ActionDispatcher4.draw(
            modifier,
            windowFlags,
            layout,
            paint,
            arrangement1,
            arrangement2,
            `$composer`,
            updateChangedFlags(flags or 0x1)
        )
    }

}
