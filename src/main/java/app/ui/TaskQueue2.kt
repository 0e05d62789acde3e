/*
 * Serial queue of Runnables that runs tasks only while started or after cancellation; it begins
 * paused, so tasks added before start wait. Every enqueue tries to drain, and the draining flag
 * keeps a task that enqueues more from running them nested, so the outer loop picks them up in
 * FIFO order.
 */
package app.ui

import java.util.ArrayDeque
import java.util.Queue

class TaskQueue2 {
    private val tasks: Queue<Runnable> = ArrayDeque()
    private var pausedFlag = true
    private var draining = false
    private var cancelled = false

    private fun enqueue(runnable: Runnable) {
        val accepted = tasks.offer(runnable)
        if (!accepted) {
            throw IllegalStateException(
                StringUnmasker.unmask(
                    "",
                    (XorSeed.value() xor 0x7d48).toShort(),
                    (XorSeed.value() xor 0x4950).toShort()
                )
            )
        }
        drain()
    }

    fun start() {
        if (!pausedFlag) {
            return
        }
        if (cancelled) {
            throw IllegalStateException(
                MessageDecoder.decode("", (MaskSeed.value() xor 0xffff84e4.toInt()).toShort())
            )
        }
        pausedFlag = false
        drain()
    }

    fun pause() {
        pausedFlag = true
    }

    fun drain() {
        if (draining) {
            return
        }
        try {
            draining = true
            // canRun is rechecked for each task, so a task that calls pause stops the loop after
            // it returns.
            while (!tasks.isEmpty() && canRun()) {
                tasks.poll()?.run()
            }
        } finally {
            draining = false
        }
    }

    fun dispatch(context: KeyedContext, runnable: Runnable) {
        val dispatcher = CoroutineDispatchers.getFlowProvider().provider()
        if (dispatcher.isDispatchNeeded(context) || canRun()) {
            dispatcher.dispatch(context) { enqueue(runnable) }
            return
        }
        enqueue(runnable)
    }

    fun canRun(): Boolean {
        // Cancelling makes this true even while paused, so cancel runs every queued task.
        return cancelled || !pausedFlag
    }

    fun cancel() {
        cancelled = true
        drain()
    }
}
