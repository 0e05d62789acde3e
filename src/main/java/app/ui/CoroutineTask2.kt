/*
 * Emits the held value to collector, turning the Empty2 marker into null, and afterwards clears
 * the holder back to null.
 */
package app.ui

class CoroutineTask2(
    @JvmField val collector: ValueCollector<Any?>,
    @JvmField val state: Holder2<Any?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val latest = state.value
        val result = if (latest === Empty2.value) null else latest
        collector.emit(result)
        state.value = null
    }
}
