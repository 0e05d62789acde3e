/*
 * Emits each item from source only the first time its transformed key appears, so later items with
 * an equal key are dropped and first-seen order is kept; the seen keys live in a HashSet made anew
 * for each call.
 */
package app.ui

import java.util.HashSet

class DistinctCollector(
    private val source: ChannelRef,
    private val transform: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(collector: MessageChannel) {
        val seen = HashSet<Any?>()
        for (item in source) {
            val key = transform(item)
            if (!seen.contains(key)) {
                collector.emit(item)
                seen.add(key)
            }
        }
    }
}
