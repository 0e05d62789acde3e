/*
 * Captures every argument of one DrawHelper.render call so that the call can run later as a
 * function of a Composer and an Int. Both invoke and draw reach the same render call.
 */
package app.ui

class DrawStep3(
    private val drawer: Transformer6,
    private val modifier: Modifier,
    private val onStart: BinaryFunction2<Composer, Int, Unit>,
    private val onEnd: BinaryFunction2<Composer, Int, Unit>,
    private val timeout: Long,
    private val arrangement: ArrangementSpec,
    private val paint: SpacingValues2,
    private val startRatio: Float,
    private val endRatio: Float,
    private val content: BinaryFunction2<Composer, Int, Unit>,
    private val flags: Int,
    private val mode: Int
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        this.draw(composer, changed)
    }

    fun draw(composer: Composer, changed: Int) {
        // The incoming changed value is not used here. Instead, flags with its lowest bit forced
        // on goes through FlagUtils2.update, so flags 6 becomes 7 before the update.
        DrawHelper.render(this.drawer, this.modifier, this.onStart, this.onEnd, this.timeout, this.arrangement, paint, this.startRatio, this.endRatio, this.content, composer, FlagUtils2.update(flags or 1), this.mode);
    }
}
