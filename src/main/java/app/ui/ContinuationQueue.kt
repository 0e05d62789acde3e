/*
 * Keeps suspended continuations in a growable list ordered by their entries' keys, so callers can
 * resume them from the end one by one, resume all of them, or cancel them. tryEnqueue chooses each
 * entry's position by merging its key with the keys already stored. It also registers a
 * cancellation callback that holds this queue and the entry. resumeWhile and forEachReversed both
 * work backwards from the last entry, so the end of the list is released first.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class ContinuationQueue {
    /**
     * The backing list starts with room for sixteen entries and a size of zero.
     */
    private val entries = ListHolder<QueueEntry>(arrayOfNulls(16), 0)

    fun isEmpty(): Boolean {
        return entries.size == 0
    }

    fun size(): Int {
        return entries.size
    }

    fun tryEnqueue(entry: QueueEntry): Boolean {
        // An entry without a key is resumed at once and not queued.
        val newKey = entry.block.invoke() ?: run {
            entry.continuation.resume(Unit)
            return false
        }
        // The callback is attached only to entries that are about to be stored.
        entry.continuation.onCancel(CancellationCallback(this, entry))

        // Scanning from the last entry, the new entry goes right after the first one whose merged
        // key equals the new key. Entries without keys are skipped.
        for (i in (0 until entries.size).reversed()) {
            val existingKey = (entries.content[i] as QueueEntry).block.invoke() ?: continue
            val mergedKey = newKey.merge(existingKey)
            if (mergedKey == newKey) {
                entries.insertAt(i + 1, entry)
                return true
            }
            if (mergedKey != existingKey) {
                val seed = (SeedSource.nextValue() xor 0xffff88eb.toInt()).toShort()
                val offset = (SeedSource.nextValue() xor 0xfffffd01.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codePoints[count] = codec.fromValue(seed + count + codec.toValue(codePoint) + offset)
                    count++
                }
                val exception = CancellationException(String(codePoints, 0, count))
                for (j in entries.size - 1..i) {
                    (entries.content[i] as QueueEntry).continuation.cancel(exception)
                }
            }
        }
        // Reached when no stored key merged into the new key, so the entry becomes first and is
        // released last.
        entries.insertAt(0, entry)
        return true
    }

    fun forEachReversed(action: (KeyTable?) -> Unit) {
        var i = entries.size - 1
        val content = entries.content
        if (i < content.size) {
            while (i >= 0) {
                action((content[i] as QueueEntry).block.invoke())
                i--
            }
        }
    }

    fun resumeWhile(predicate: (KeyTable?) -> Boolean) {
        while (entries.size != 0 && predicate(entries.last().block.invoke())) {
            entries.removeAt(entries.size - 1).continuation.resume(Unit)
        }
    }

    fun resumeAll() {
        for (i in 0 until entries.size)
            (entries.content[i] as QueueEntry).continuation.resume(Unit)
        entries.clear()
    }

    /**
     * Continuations are copied into an array before any of them is cancelled. If entries still
     * remain afterwards, fail is called.
     */
    fun cancelAll(exception: Throwable) {
        val size = entries.size
        val continuations = Array(size) { (entries.content[it] as QueueEntry).continuation }
        for (i in continuations.indices)
            continuations[i].cancel(exception)
        if (entries.size != 0)
            fail(CharDecoder.decryptString("", (SeedSource2.nextValue() xor 0xffffbc29.toInt()).toShort()))
    }
}
