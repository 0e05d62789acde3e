/*
 * Merges two collectable flows into one by passing both sources to CombinedFlow, then casting the
 * argument array back to T1 and T2 in source order before calling transform.
 */
package app.ui

internal class CombinedFlow2<T1, T2, R>(
    val first: CollectableFlow<T1>,
    val second: CollectableFlow<T2>,
    val transform: suspend (T1, T2) -> R
) : CollectableFlow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        return CombinedFlow(collector, arrayOf(first, second), arrayFactory()) { arguments ->
            transform(arguments[0] as T1, arguments[1] as T2)
        }
    }
}
