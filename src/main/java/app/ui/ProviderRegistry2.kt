/*
 * Holds an optional builder and a shared cache for lookups by id, plus an optional block that
 * produces a page list. Each read of pages reruns block against a fresh RecordingEventSink, and it
 * returns an empty list when there is no block.
 */
package app.ui

internal class ProviderRegistry2(
    val listener: ActionListener? = null,
    private val block: Function1<ProgressListener, Unit>? = null,
) {
    var builder: FlowBuilder? = null
    val cache: LongCounterCache = LongCounterCache()
    val pages: List<BoolPredicate>
        get() {
            val block = block
            if (block == null) {
                return EmptyGroups.list()
            }
            val recorder = RecordingEventSink(this)
            block.invoke(recorder)
            return recorder.result()
        }

    fun find(id: Int): Cancellable = find(id, Helpers4.defaultLong())

    fun find(
        id: Int,
        offset: Long,
    ): Cancellable {
        // The property is copied to a local so the null check holds. With no builder, or a null
        // lookup, NoOpCallback4 is returned, so find never returns null.
        val builder = builder
        if (builder != null) {
            val result = builder.lookup(id, offset, cache)
            if (result != null) {
                return result
            }
        }
        return NoOpCallback4
    }
}
