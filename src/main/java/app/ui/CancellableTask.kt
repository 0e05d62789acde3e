/*
 * Tracks time limits for tasks. enter works out a deadline and puts the task in a shared heap
 * under one lock, waking one thread waiting on the condition. schedule takes the task out, resets
 * it to idle and reports the finished state, and cancel takes a running task out and marks it
 * cancelled. withTimeout runs a block between enter and schedule and raises a timeout exception
 * when schedule reports the finished state. enter fails if the state is not idle, so each enter
 * needs a schedule before the next one.
 */
package app.ui

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class CancellableTask : Frame4() {

    companion object {
        const val CHUNK_SIZE = 65536
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
        const val STATE_FINISHED = 2
        const val STATE_CANCELLED = 3

        private val POOL = MinHeap()
        private val LOCK = ReentrantLock()
        private val condition = LOCK.newCondition()

        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60) // 60 秒
        /**
         * With the 60 second timeout this is 60,000,000,000 nanoseconds.
         */
        val TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(TIMEOUT_MILLIS)

        private var current: CancellableTask? = null

        // 计算截止时间并放入 POOL，调用方需持有 LOCK
        private fun enqueue(task: CancellableTask) {
            task.updateDeadline()
            POOL.add(task)
            condition.signal()
        }
    }

    // 保存当前状态
    private var state = STATE_IDLE

    // 超时的绝对时间点（纳秒）
    var deadline = 0L
        private set

    @JvmField
    var index = -1

    // 根据超时时长与截止时间计算 deadline
    fun updateDeadline(now: Long = System.nanoTime()) {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos() != 0L && hasDeadline()) {
            // The earlier limit wins: with a 60 s timeout and a deadline 10 s away, deadline
            // becomes now plus 10 s.
            deadline = now + minOf(timeoutNanos, deadlineNanoTime() - now)
        } else if (timeoutNanos != 0L) {
            deadline = now + timeoutNanos
        } else if (hasDeadline) {
            deadline = deadlineNanoTime()
        } else {
            // enter returns early when there is neither limit, so only a direct caller can reach
            // this.
            throw AssertionError()
        }
    }

    // 开始计时；既无超时也无截止时间时不做任何事
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return
        }
        LOCK.withLock {
            // If the state is running, finished or cancelled, this throws IllegalStateException.
            check(state == STATE_IDLE) { "" }
            state = STATE_RUNNING
            enqueue(this)
        }
    }

    // 移出 POOL 并恢复空闲状态，返回任务是否已超时
    fun schedule(): Boolean {
        var prevState: Int
        LOCK.withLock {
            prevState = state
            if (prevState == STATE_RUNNING) {
                POOL.remove(this)
            }
            state = STATE_IDLE
        }
        // Returns true only when the previous state was finished. Running and cancelled return
        // false, and every state is reset to idle.
        return prevState == STATE_FINISHED
    }

    override fun cancel() {
        super.cancel()
        LOCK.withLock {
            // An idle task is left as it is.
            if (state == STATE_RUNNING) {
                POOL.remove(this)
                state = STATE_CANCELLED
            }
        }
    }

    /**
     * Negative once the deadline has passed. now must come from System.nanoTime.
     */
    fun remainingNanos(now: Long): Long = deadline - now

    fun sink(sink: StreamSink): StreamSink = TimeoutSink(this, sink)

    fun source(source: StreamSource): StreamSource = TimeoutSource(this, source)

    // 在计时范围内执行 block，超时时抛出超时异常
    inline fun <T> withTimeout(block: () -> T): T {
        enter()
        val result = try {
            try {
                block()
            } catch (e: IOException) {
                // The rethrown exception also reaches the outer catch. Its second schedule call
                // finds the task idle and returns false.
                throw if (schedule()) createTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            schedule()
            throw e
        }
        if (schedule()) {
            throw createTimeoutException(null)
        }
        return result
    }

    open fun onTimeout() {
    }

    fun createTimeoutException(cause: IOException?): IOException = newTimeoutException(cause)

    open fun newTimeoutException(cause: IOException?): IOException {
        // The message is empty, and a cause is attached only when one is given.
        val e = InterruptedIOException("")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }
}
