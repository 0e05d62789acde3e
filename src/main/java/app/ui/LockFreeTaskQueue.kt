package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class LockFreeTaskQueue {
    @JvmField val buffer: AtomicReferenceArray<DelayedRunnable3?> = AtomicReferenceArray<DelayedRunnable3?>(128)

    @Volatile @JvmField var `lastScheduledTask$volatile`: Any? = null

    @Volatile @JvmField var `producerIndex$volatile`: Int = 0

    @Volatile @JvmField var `consumerIndex$volatile`: Int = 0

    @Volatile @JvmField var `blockingTasksInBuffer$volatile`: Int = 0

    private val bufferSize: Int get() = producerIndexUpdater.get(this) - consumerIndexUpdater.get(this)

    val size: Int get() = if (lastScheduledTaskUpdater.get(this) != null) bufferSize + 1 else bufferSize

    /**
     * Puts [task] into the last scheduled slot and moves the previous slot task to the buffer.
     * With [fair] the task goes to the buffer directly.
     *
     * @return the task that did not fit into the buffer, or `null`
     */
    fun addTask(task: DelayedRunnable3, fair: Boolean = false): DelayedRunnable3? {
        if (fair) return addLast(task)
        val previous = lastScheduledTaskUpdater.getAndSet(this, task) as DelayedRunnable3? ?: return null
        return addLast(previous)
    }

    private fun addLast(task: DelayedRunnable3): DelayedRunnable3? {
        if (bufferSize == BUFFER_CAPACITY_MASK) return task

        if (task.isBlocking) blockingTasksUpdater.incrementAndGet(this)

        val index = producerIndexUpdater.get(this) and BUFFER_CAPACITY_MASK
        // Wait for consumer trying to steal value to complete
        while (buffer.get(index) != null) {
            Thread.yield()
        }

        // Once we have the index we can safely publish.
        buffer.lazySet(index, task)
        producerIndexUpdater.incrementAndGet(this)

        return null
    }

    /**
     * Moves the last scheduled task and all buffered tasks to [globalQueue].
     */
    fun offerLocalTasks(globalQueue: MapEntryList) {
        val previousTask = lastScheduledTaskUpdater.getAndSet(this, null) as DelayedRunnable3?
        if (previousTask != null) {
            globalQueue.addLastUnchecked(previousTask)
        }

        while (drainStep(globalQueue)) { }
    }

    /**
     * Takes a task for [waitTime] into [boost]: mode 3 takes any buffered task, mode 1 only
     * blocking ones, other modes only non-blocking ones.
     * Returns [RESCHEDULE_AWAIT] when a task was taken, [RETRY_STEAL_LOCAL] when there is none,
     * or the nanoseconds to wait before the last scheduled task may be taken.
     */
    fun pollTaskDelay(waitTime: Int, boost: Holder2<DelayedRunnable3>): Long {
        val task = if (waitTime == 3) takeTaskFromBuffer() else stealFromBuffer(waitTime)
        if (task != null) {
            boost.value = task
            return RESCHEDULE_AWAIT
        }
        return tryPollSlot(waitTime, boost)
    }

    /**
     * Polls a blocking task, from the last scheduled slot first.
     */
    fun pollTask(): DelayedRunnable3? {
        return pollWorkQueue(true)
    }

    /**
     * Polls a non-blocking task, from the last scheduled slot first.
     */
    fun stealTask(): DelayedRunnable3? {
        return pollWorkQueue(false)
    }

    fun pollLast(): DelayedRunnable3? =
        lastScheduledTaskUpdater.getAndSet(this, null) as DelayedRunnable3? ?: takeTaskFromBuffer()

    // Moves one buffered task to the queue, false when the buffer is empty
    private fun drainStep(queue: MapEntryList): Boolean {
        val task = takeTaskFromBuffer() ?: return false
        queue.addLastUnchecked(task)
        return true
    }

    // Takes tasks with the wanted blocking flag from the oldest end of the buffer
    private fun stealFromBuffer(mode: Int): DelayedRunnable3? {
        var start = consumerIndexUpdater.get(this)
        val end = producerIndexUpdater.get(this)
        val onlyBlocking = mode == 1
        while (start != end && !(onlyBlocking && blockingTasksUpdater.get(this) == 0)) {
            val task = tryExtractFromTheMiddle(start++, onlyBlocking)
            if (task != null) return task
        }
        return null
    }

    private fun pollWorkQueue(fair: Boolean): DelayedRunnable3? {
        while (true) {
            val originalValue = lastScheduledTaskUpdater.get(this) as DelayedRunnable3?
            if (originalValue == null || originalValue.isBlocking != fair) break
            do {
                if (lastScheduledTaskUpdater.compareAndSet(this, originalValue, null)) return originalValue
            } while (lastScheduledTaskUpdater.get(this) === originalValue)
        }

        // Search the buffer from the newest end
        val start = consumerIndexUpdater.get(this)
        var end = producerIndexUpdater.get(this)
        while (start != end && !(fair && blockingTasksUpdater.get(this) == 0)) {
            val task = tryExtractFromTheMiddle(--end, fair)
            if (task != null) return task
        }
        return null
    }

    /**
     * Takes the last scheduled task into [slot] once it is old enough.
     * Returns [RESCHEDULE_AWAIT] when it was taken, [RETRY_STEAL_LOCAL] when there is none for [mode],
     * otherwise the nanoseconds left to wait.
     */
    private fun tryPollSlot(mode: Int, slot: Holder2<DelayedRunnable3>): Long {
        while (true) {
            val existing = lastScheduledTaskUpdater.get(this) as DelayedRunnable3? ?: return RETRY_STEAL_LOCAL
            val blockingWeight = if (existing.isBlocking) 1 else 2
            if ((blockingWeight and mode) == 0) return RETRY_STEAL_LOCAL
            val staleness = TaskClock.clock.nanoTime() - existing.submissionTime
            val threshold = TaskClock.threshold
            if (staleness < threshold) {
                return threshold - staleness
            }

            do {
                if (lastScheduledTaskUpdater.compareAndSet(this, existing, null)) {
                    slot.value = existing
                    return RESCHEDULE_AWAIT
                }
            } while (lastScheduledTaskUpdater.get(this) === existing)
        }
    }

    // Takes the oldest buffered task, moving the consumer index
    private fun takeTaskFromBuffer(): DelayedRunnable3? {
        while (true) {
            val consumerIdx = consumerIndexUpdater.get(this)
            if (consumerIdx - producerIndexUpdater.get(this) == 0) return null
            val index = consumerIdx and BUFFER_CAPACITY_MASK
            if (consumerIndexUpdater.compareAndSet(this, consumerIdx, consumerIdx + 1)) {
                val value = buffer.getAndSet(index, null) ?: continue
                onTaskTaken(value)
                return value
            }
        }
    }

    private fun onTaskTaken(task: DelayedRunnable3?) {
        if (task != null && task.isBlocking) {
            val remaining = blockingTasksUpdater.decrementAndGet(this)
            if (CalendarDebug.ASSERTIONS_ENABLED && remaining < 0) {
                throw AssertionError()
            }
        }
    }

    private fun tryExtractFromTheMiddle(index: Int, fair: Boolean): DelayedRunnable3? {
        val arrayIndex = index and BUFFER_CAPACITY_MASK
        val value = buffer.get(arrayIndex)
        if (value != null && value.isBlocking == fair) {
            do {
                if (buffer.compareAndSet(arrayIndex, value, null)) {
                    if (fair) blockingTasksUpdater.decrementAndGet(this)
                    return value
                }
            } while (buffer.get(arrayIndex) === value)
        }
        return null
    }

    companion object {
        private const val BUFFER_CAPACITY_MASK = 127
        private const val RESCHEDULE_AWAIT = -1L
        private const val RETRY_STEAL_LOCAL = -2L

        @JvmField
        val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeTaskQueue::class.java, Any::class.java,
            StringDecoder.decode("", (SeedSource.value() xor 0x5c3a).inv().toShort(), (SeedSource.value() xor -8290).toShort())
        )

        @JvmField
        val producerIndexUpdater: AtomicIntegerFieldUpdater<LockFreeTaskQueue> = AtomicIntegerFieldUpdater.newUpdater(
            LockFreeTaskQueue::class.java,
            TextDecoder.decode("", (SaltSource.value() xor 0x55cb).toShort())
        )

        @JvmField
        val consumerIndexUpdater: AtomicIntegerFieldUpdater<LockFreeTaskQueue> = run {
            val offset = (KeySource.value() xor 0x437e).toShort()
            val step = (KeySource.value() xor 0x6e79).toShort()
            val encoded = ""
            val chars = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                chars[count] = codec.encode((count * step xor offset.toInt()) + codec.decode(codePoint))
                count++
            }
            AtomicIntegerFieldUpdater.newUpdater(LockFreeTaskQueue::class.java, String(chars, 0, count))
        }

        @JvmField
        val blockingTasksUpdater: AtomicIntegerFieldUpdater<LockFreeTaskQueue> = AtomicIntegerFieldUpdater.newUpdater(
            LockFreeTaskQueue::class.java,
            TextDecoder.decode("", (MaskSource.value() xor 0x3cec).toShort(), (MaskSource.value() xor 0x3d52).toShort())
        )
    }
}
