/*
 * Renders one entry of a list of item specs inside a composable call, choosing the entry by the
 * index fixed at construction. invoke delegates to render and returns the unit value, so an
 * instance fits wherever a three-argument lambda is expected. render records source information,
 * opens a trace event only while tracing is active, draws the decorated item, then closes the
 * event under the same check.
 */
package app.ui

class HistoryListRenderer(
    @JvmField val index: Int
) : LambdaBase<UnitValue>(3), Callable3<List<ListItemSpec>, UiComposer, Int, UnitValue> {

    override fun invoke(list: List<ListItemSpec>, composer: UiComposer, changed: Int): UnitValue {
        render(list, composer, changed)
        return UnitValue.INSTANCE
    }

    fun render(list: List<ListItemSpec>, composer: UiComposer, changed: Int) {

        ComposeTracing.sourceInformation(
            composer,
            StringDecoder.decodeWithKey("", (KeySalt.value() xor 0xffff9d37.toInt()).toShort())
        )

        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(
                -913748678,
                changed,
                -1,
                TextDecoder.decode(
                    "",
                    (KeyShift.value() xor 0x1dc4).toShort(),
                    (KeyShift.value() xor 0x7d6b).toShort()
                )
            )
        }

        val renderer = ItemRenderer.INSTANCE
        // Throws an index exception when the list has fewer than index + 1 entries.
        renderer.render(renderer.decorate(BaseModifier.EMPTY, list[index]), 0.0f, 0L, composer, 3072, 6)

        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
    }
}
