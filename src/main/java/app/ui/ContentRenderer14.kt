/*
 * Stores the arguments of one row render and, when invoked with a composer, passes them to
 * CoroutineStarters.renderRow with that composer and updated flags.
 */
package app.ui

class ContentRenderer14(
    private val loader: () -> Unit,
    private val key: RowKey?,
    private val enabled: Boolean,
    private val scheduler: Modifier2,
    private val extras: LongQuad,
    private val source: ChunkSource,
    private val content: (UiComposer, Int) -> Unit,
    private val flags: Int,
    private val mask: Int,
) : (UiComposer, Int) -> Unit {
    override operator fun invoke(composer: UiComposer, changed: Int) {
        // The incoming changed value is ignored; flags with its lowest bit set goes through
        // ChangedFlags.update instead.
        CoroutineStarters.renderRow(
            loader, key, enabled, scheduler, extras, source, content, composer,
            ChangedFlags.update(flags or 0b0001), mask,
        )
    }
}
