/*
 * Runs posted tasks on a cached-style thread pool and coordinates waiting through the owner
 * object's monitor. post hands work to the pool. await blocks on the owner with Object.wait, and
 * signal wakes a waiter with Object.notify. Both monitor calls require the caller to hold the
 * owner's lock.
 */
package app.ui

import java.util.concurrent.BlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class ThreadPoolDispatcher(  factory: ThreadFactory): MainHandler3 {
    /**
     * With zero core threads, an unbounded maximum and a SynchronousQueue, each task goes straight
     * to an idle thread or a new one. Threads left idle for 60 seconds exit.
     */
    val executor = ThreadPoolExecutor(
        0, Int.MAX_VALUE,
        60L, TimeUnit.SECONDS,
        SynchronousQueue(),
        factory,
    )


    /**
     * Object.notify throws IllegalMonitorStateException unless the calling thread holds owner's
     * monitor.
     */
    override fun signal(owner: CancelAction3) {
        (owner as Object).notify()
    }

    override fun <T> wrapQueue(queue: BlockingQueue<T>): BlockingQueue<T> {
        return queue
    }

    override fun nanoTime(): Long = System.nanoTime()


    override fun post(owner: CancelAction3, runnable: Runnable) = executor.execute(runnable)

    override fun await(owner: CancelAction3, nanos: Long) {
        // When assertions are on, a caller that does not hold owner's lock gets an AssertionError
        // naming the current thread and the owner.
        if (Assertions.enabled && !Thread.holdsLock(owner)) {
            val seed = RandomSource2.next()
            throw AssertionError(
                StringCrypt.decodeText("", ((seed or 0x61a0) and (seed.inv() or 24992.inv())).toShort()) + Thread.currentThread().name + ProcessUtils.decodeText("", (PcgRandom.next() xor 0xffff8e25.toInt()).toShort()) + owner
            )
        }
        if (nanos <= 0L) return
        // Splits the timeout for Object.wait. For example, 2,500,000 ns becomes 2 ms plus 500,000
        // ns.
        val millis = nanos / 1_000_000L
        val remNanos = (nanos - millis * 1_000_000L).toInt()
        if (millis > 0L || nanos > 0L) (owner as Object).wait(millis, remNanos)
    }

    /**
     * Stops new tasks from being accepted, while already submitted tasks still run.
     */
    fun shutdown() = executor.shutdown()
}
