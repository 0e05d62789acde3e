/*
 * Stores one emitted value in the shared holder. Any emit that arrives while the holder no longer
 * contains Empty2.EMPTY throws IllegalArgumentException.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class ResultHolder6<T>(private val holder: Holder2<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (holder.value !== Empty2.EMPTY) {
            val seed = RandomSource.cachedEntrySizeOnDisk()
            throw IllegalArgumentException(CryptoUtil.decode("", ((0x5830 and seed) or (seed.inv() and 0x5830.inv())).toShort()))
        }
        holder.value = value
    }
}
