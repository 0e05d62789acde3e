/*
 * Captures three composer slots, a FormatConfig, two longs and flag bits, and on each invoke
 * passes them, with the given composer, to Layout2.contentCard.
 */
package app.ui

/**
 * Lambda that re-invokes [Layout2.contentCard] with its captured arguments.
 */
class ThreeSlotLambda(
    private val first: Function2<UiComposer, Int, Unit>,
    private val second: Function2<UiComposer, Int, Unit>,
    private val third: Function2<UiComposer, Int, Unit>,
    private val scope: FormatConfig,
    private val start: Long,
    private val maxWidth: Long,
    private val flags: Int
) : LambdaBase(2), Function2<UiComposer, Int, Unit> {
    override operator fun invoke(composer: UiComposer, changed: Int) {
        // The incoming changed value is not used; the stored flags ORed with 1 go to
        // ChangedFlags.update.
        Layout2.contentCard(first, second, third, scope, start, maxWidth, composer, ChangedFlags.update(flags or 1))
    }
}
