/*
 * When a snapshot reports changed items, copies them into a subscriber's pending set and then
 * wakes the subscriber's waiting continuation. Under subscriber.lock it checks that the level is
 * at least Started, then copies each item that is not a FlagStateBase or is readable with
 * Flags.of(1). It reads the continuation inside the lock and resumes it only after releasing the
 * lock.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CollectItemsLambda(
    @JvmField val subscriber: SubscriberState
) : Function2<Set<Any>, Snapshot2, Unit> {
    override fun invoke(items: Set<Any>, snapshot: Snapshot2) {
        var continuation: Continuation<Unit>? = null
        synchronized(subscriber.lock) {
            // Below Started nothing is recorded and continuation stays null, so no resume happens.
            if (subscriber.valueOf.value >= Level.Started) {
                val changes = subscriber.pendingItems
                // A ReadOnlySet gets a direct scan of its backing table. Any other set goes
                // through forEach with the same filter.
                if (items is ReadOnlySet<*>) {
                    // Walks the backing set's slots directly; each metadata word holds eight control bytes
                    val backing = items.backingSet
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Example: with lastIndex 3, index 0 gives (-3).inv() = 2, then
                                // ushr 31 gives 0, so count is 8. Index 3 gives (0).inv() = -1,
                                // then ushr 31 gives 1, so count is 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    // The lowest byte is tested and then shifted off, so offset k
                                    // reads the k-th byte. A value below 0x80 marks an occupied
                                    // slot at elements[index * 8 + offset].
                                    if ((slot and 0xFFL) < 0x80L) {
                                        val item = elements[(index shl 3) + offset]
                                        if (item !is FlagStateBase || item.isReadable(Flags.of(1))) {
                                            changes.add(item)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // Only the final word yields a count below 8, so this break ends
                                // the scan after that word.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else {
                    items.forEach { item ->
                        if (item !is FlagStateBase || item.isReadable(Flags.of(1))) {
                            changes.add(item)
                        }
                    }
                }
                continuation = subscriber.continuation
            }
        }
        // Resumed outside the synchronized block, so the woken code does not run while the lock is
        // held.
        continuation?.run { resume(Unit) }
    }
}
