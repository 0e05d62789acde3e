/*
 * Serializes suspend blocks through a mutex while letting each new call preempt the previous one.
 * Both run methods wrap the calling scope's Job in a RankedEntry. They install it with setEntry,
 * which cancels the previous entry or throws CancellationException. They then run the block under
 * the mutex, and they clear the shared reference only if it still holds their own entry.
 */
package app.ui

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs blocks one at a time; a newly started block may cancel the running one.
 */
class JobHolder {
    /**
     * Holds the entry of the latest caller to pass setEntry; null when nothing is registered.
     */
    private val ref: AtomicReference<RankedEntry?> = AtomicReference(null)
    /**
     * Lets only one block body run at a time, even after its predecessor was cancelled.
     */
    private val sink: Mutex = Mutex()

    /**
     * Installs [entry] as the current one and cancels the previous entry,
     * or throws if the previous entry may not be interrupted by [entry].
     */
    private fun setEntry(entry: RankedEntry) {
        while (true) {
            val current = ref.get()
            // Throws when an entry is installed and entry.isCancelledBy(current) returns false,
            // leaving the running entry untouched.
            if (current != null && !entry.isCancelledBy(current)) {
                // Builds the exception message by moving each code point's CharMapper index back
                // by seed plus position and by offset.
                val seed = (MessageKey.value() xor 0x33b3).toShort()
                val offset = (MessageKey.value() xor 0x66e).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val code = reader.nextCodePoint()
                    val mapper = CharMapper.of(code)
                    codes[count] = mapper.fromIndex(mapper.toIndex(code) - (seed + count) - offset)
                    count++
                }
                val message = String(codes, 0, count)
                throw CancellationException(message)
            }
            val reference = ref
            // Retries the swap while ref still holds current; if another caller changed it, the
            // outer loop re-reads ref and re-checks priority.
            do {
                if (reference.compareAndSet(current, entry)) {
                    // The replaced entry is cancelled only after the swap succeeds, so only the
                    // caller that replaced it cancels it.
                    current?.cancel()
                    return
                }
            } while (reference.get() === current)
        }
    }

    suspend fun <R> runInContext(
        priority: PatternChecker = PatternChecker.Default,
        block: suspend () -> R,
    ): R = coroutineScope {
        val entry = RankedEntry(priority, coroutineContext[Job]!!)
        setEntry(entry)
        // setEntry runs before locking, so a newer call cancels the older job first and then waits
        // for that job to release the mutex.
        sink.withLock {
            try {
                block()
            } finally {
                // Clears ref only if it still holds this entry, so an entry installed by a newer
                // caller is kept.
                ref.compareAndSet(entry, null)
            }
        }
    }

    suspend fun <T, R> runWithReceiver(
        receiver: T,
        priority: PatternChecker = PatternChecker.Default,
        block: suspend T.() -> R,
    ): R = coroutineScope {
        val entry = RankedEntry(priority, coroutineContext[Job]!!)
        setEntry(entry)
        sink.withLock {
            try {
                receiver.block()
            } finally {
                ref.compareAndSet(entry, null)
            }
        }
    }
}
