/*
 * Runs suspending blocks one at a time behind a mutex and records the current ScheduledTask in an
 * atomic reference. withState and withReceiverState register a new task through setCurrent, then
 * take the mutex before running the block. setCurrent cancels the task it displaces, or throws
 * CancellationException if the running task may not be replaced. On exit, the task is cleared only
 * if it is still current, and the mutex is released. tryRunExclusive is a non-suspending path that
 * runs a block only if the mutex is free at that moment.
 */
package app.ui

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

internal class StateHolder16 {

    /**
     * Holds the task most recently registered by setCurrent, or null when it has been cleared.
     */
    private val reference = AtomicReference<ScheduledTask?>(null)

    private fun setCurrent(candidate: ScheduledTask) {
        while (true) {
            val current = reference.get()
            if (current != null && !candidate.isReplacementOf(current)) {
                // The running task may not be replaced by the candidate.
                val shift = (SeedSource.next() xor 0xffff949d.toInt()).toShort()
                val offset = (SeedSource.next() xor 0xffff8e0a.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var i = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val mapper = CharMapper.forCode(code)
                    codes[i] = mapper.fromValue(mapper.toValue(code) - (shift + i) + offset)
                    i++
                }
                throw CancellationException(String(codes, 0, i))
            }
            // Swap in the candidate; retry from the top if another task got in first.
            do {
                // The old task is cancelled only after the swap succeeds, and only by the caller
                // that won it.
                if (reference.compareAndSet(current, candidate)) {
                    current?.cancelSilently()
                    return
                }
            } while (reference.get() === current)
        }
    }

    private val mutex = newLock()

    suspend fun <R> withState(
        context: CoroutineContextHolder = CoroutineContextHolder.EmptyContext3,
        block: suspend () -> R
    ): R = withScope {
        val task = ScheduledTask(context, this)
        setCurrent(task)
        // The task is registered before the lock is taken, so a waiting caller's setCurrent can
        // cancel the task that holds the lock.
        mutex.lock()
        try {
            block()
        } finally {
            // Clears the reference only if it still holds this task, so a newer task registered by
            // another caller stays in place.
            reference.compareAndSet(task, null)
            mutex.unlock()
        }
    }

    suspend fun <T, R> withReceiverState(
        receiver: T,
        context: CoroutineContextHolder = CoroutineContextHolder.EmptyContext3,
        block: suspend T.() -> R
    ): R = withScope {
        val task = ScheduledTask(context, this)
        setCurrent(task)
        mutex.lock()
        try {
            receiver.block()
        } finally {
            reference.compareAndSet(task, null)
            mutex.unlock()
        }
    }

    inline fun tryRunExclusive(block: ValueProducer<Unit>): Boolean {
        // Registers no task, so this path neither cancels nor is cancelled through setCurrent. If
        // the mutex is held, the block is skipped and false is returned.
        val acquired = tryAcquire()
        if (acquired) {
            try {
                block()
            } finally {
                release()
            }
        }
        return acquired
    }

    @PublishedApi
    internal fun tryAcquire(): Boolean = mutex.tryLock()

    @PublishedApi
    internal fun release() {
        mutex.unlock()
    }
}
