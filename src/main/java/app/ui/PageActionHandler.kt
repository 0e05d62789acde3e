/*
 * Renders one of two range panels from a StringCrypt value, as a composable lambda taking that
 * value, a composer and change bits. ONE selects RangeDetailContent with every captured id and
 * callback. ZERO selects RangeSummaryContent, which gets neither startId nor onRemove. Any other
 * value emits an empty replace group. Change bits let the composer skip the body when the argument
 * is unchanged, and tracer start and end calls bracket the body while tracing is on.
 */
package app.ui

class PageActionHandler(
    private val firstId: Long?,
    private val secondId: Long?,
    private val startId: Long,
    private val onRangeChanged: (Long, Long) -> Unit,
    private val onRemove: (Long) -> Unit,
    private val store: Game2?,
    private val range: IntProgressionRange,
    private val filter: ValueFilter,
    private val keyAction: KeyAction,
    private val changeListener: ChangeListener2,
) : (StringCrypt, UiComposer, Int) -> Unit {
    override operator fun invoke(
        stats: StringCrypt,
        composer: UiComposer,
        changed: Int,
    ) {
        var dirty = changed
        Tracer.emit(composer, "")
        // Bit 4 marks a changed argument, bit 2 an unchanged one
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(stats.value)) 4 else 2
        }
        // Nothing changed: skip the whole group
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTracing()) {
            Tracer.start(-1026642619, dirty, -1, "")
        }
        if (stats == StringCrypt.ONE) {
            composer.startReplaceGroup(-1871299185)
            Tracer.emit(composer, "")
            RangeDetailContent.render(
                firstId, secondId, startId, onRangeChanged, onRemove, store, range, filter, keyAction,
                changeListener, composer, 0,
            )
            composer.endReplaceGroup()
        } else if (stats == StringCrypt.ZERO) {
            composer.startReplaceGroup(-1871277944)
            Tracer.emit(
                composer,
                StringDecoder.decode("", (DecodeKeySource.value() xor 0xffff9b7f.toInt()).toShort()),
            )
            RangeSummaryContent.render(
                firstId, secondId, onRangeChanged, store, range, filter, keyAction, changeListener, composer, 0,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2120399965)
            composer.endReplaceGroup()
        }
        if (Tracer.isTracing()) {
            Tracer.end()
        }
    }
}
