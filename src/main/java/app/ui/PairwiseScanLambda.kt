/*
 * Yields operation applied to each adjacent pair of source into a sequence, so [1, 2, 3] gives
 * op(1, 2), then op(2, 3), and fewer than two elements give nothing.
 */
package app.ui

internal class PairwiseScanLambda<K : Any, V : Any>(
    private val source: Iterable<K>,
    private val operation: (K, K) -> V,
) {

    suspend fun SequenceScope<V>.invoke() {
        val iterator = source.iterator()
        if (!iterator.hasNext()) return
        var key = iterator.next()
        while (iterator.hasNext()) {
            val next = iterator.next()
            yield(operation(key, next))
            key = next
        }
    }
}
