/*
 * Delayed-task queue whose head, lock, heap and condition live in CancellableTask and are reached
 * through these properties. enqueue adds a task to the min-heap. The first enqueue creates the
 * shared head and starts a WatcherThread, and the condition is signalled when a task lands at
 * index 1. awaitTimeout waits on that condition. It returns a due task after removing it, the head
 * after an idle timeout with nothing queued, and otherwise null so the caller calls again.
 */
package app.ui

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class TimedWaitQueue {
    var waiters: CancellableTask?
        get() = CancellableTask.head()
        set(value) {
            CancellableTask.setHead(value)
        }

    val lock: ReentrantLock
        get() = CancellableTask.lock()

    val currentTask: MinHeap
        get() = CancellableTask.queue()

    val condition: Condition
        get() = CancellableTask.condition()

    @Throws(InterruptedException::class)
    fun awaitTimeout(): CancellableTask? {
        val head = currentTask.head()
        if (head == null) {
            // Nothing scheduled: wait for the idle timeout; if still empty afterwards, return waiters.
            val start = System.nanoTime()
            condition.await(
                CancellableTask.timeoutMillis(),
                TimeUnit.MILLISECONDS
            )
            // waiters is returned only if the heap is still empty and at least remaining()
            // nanoseconds passed; a signal or early wakeup gives null.
            return if (currentTask.head() == null &&
                System.nanoTime() - start >= CancellableTask.remaining()
            ) {
                waiters
            } else {
                null
            }
        }
        val remaining =
            head.delayNanos(System.nanoTime())
        // The task is not yet due, so wait at most its remaining delay, then return null so the
        // head is checked again.
        if (remaining > 0L) {
            condition.await(remaining, TimeUnit.NANOSECONDS)
            return null
        }
        // The due task leaves the heap before release runs and before it is returned.
        currentTask.pollHead(head)
        CancellableTask.release(head, 2)
        return head
    }

    private fun enqueue(node: CancellableTask) {
        // The first task creates the shared head and starts the watcher thread.
        if (waiters == null) {
            waiters = CancellableTask()
            WatcherThread().start()
        }
        node.update()
        currentTask.offer(node)
        // Only a node left at index 1 signals the waiting thread.
        if (node.index == 1) condition.signal()
    }

    companion object {
        @JvmStatic
        fun enqueue(queue: TimedWaitQueue, node: CancellableTask) {
            queue.enqueue(node)
        }
    }
}
