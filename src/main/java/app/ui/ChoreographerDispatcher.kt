/*
 * Runs queued tasks and per-frame callbacks on a Choreographer and Handler, keeping all shared
 * state under one lock. dispatch queues a task and, when no drain is pending, posts frameRunnable
 * to the handler and requests a frame. drainTaskQueue runs tasks outside the lock. doFrame runs
 * the callbacks gathered before the frame, swapping two lists so that callbacks added meanwhile
 * wait for the next frame.
 */
package app.ui

import android.os.Handler
import android.view.Choreographer

public class ChoreographerDispatcher private constructor(
    private val choreographer: Choreographer,
    private val handler: Handler
) : TaskDispatcher() {
    /**
     * Guards taskQueue, both callback lists and both flags; tasks and callbacks themselves run
     * outside it.
     */
    private val lock = Any()
    private val taskQueue = RangeDeque<Runnable>()

    private var frameCallbacks: MutableList<Choreographer.FrameCallback> = ArrayList()
    private var pendingCallbacks: MutableList<Choreographer.FrameCallback> = ArrayList()
    /**
     * True while a frame is requested and not yet handled; doFrame does nothing when it is false.
     */
    private var frameScheduled = false
    /**
     * Set by the first dispatch after the queue empties and cleared only by drainTaskQueue, so
     * each drain is posted once.
     */
    private var drainScheduled = false
    private val frameRunnable = ChoreographerFrameCallback(this)
    private val frameClock: FrameClock = ChoreographerFrameClock(choreographer, this)

    private fun drainTaskQueue() {
        while (true) {
            var task = nextTask()
            while (task != null) {
                task.run()
                task = nextTask()
            }

            // Rechecked under the lock so a task dispatched after the last poll still runs rather
            // than leaving drainScheduled stuck true.
            synchronized(lock) {
                if (taskQueue.isEmpty()) {
                    drainScheduled = false
                    return
                }
            }
        }
    }

    private fun doFrame(frameTimeNanos: Long) {
        val callbacks: MutableList<Choreographer.FrameCallback>

        synchronized(lock) {
            if (!frameScheduled) {
                return
            }
            frameScheduled = false
            // Swap the lists so callbacks added while running go to the next frame
            callbacks = frameCallbacks
            val other = pendingCallbacks
            frameCallbacks = other
            pendingCallbacks = callbacks
        }

        for (i in 0 until callbacks.size) {
            callbacks[i].doFrame(frameTimeNanos)
        }

        // Emptied so that this list is empty when the next swap makes it frameCallbacks again.
        callbacks.clear()
    }

    private fun nextTask(): Runnable? {
        return synchronized(lock) {
            taskQueue.pollFirst()
        }
    }

    override fun dispatch(context: KeyedContext, block: Runnable) {
        synchronized(lock) {
            taskQueue.addLast(block)

            if (!drainScheduled) {
                drainScheduled = true
                handler.post(frameRunnable)

                if (!frameScheduled) {
                    frameScheduled = true
                    choreographer.postFrameCallback(frameRunnable)
                }
            }
        }
    }

    public fun removeFrameCallback(callback: Choreographer.FrameCallback) {
        synchronized(lock) {
            // Only affects the list waiting for the next frame; a callback already swapped out for
            // a running frame still runs.
            frameCallbacks.remove(callback)
        }
    }

    public fun getChoreographer(): Choreographer {
        return choreographer
    }

    public fun addFrameCallback(callback: Choreographer.FrameCallback) {
        synchronized(lock) {
            frameCallbacks.add(callback)

            if (!frameScheduled) {
                frameScheduled = true
                choreographer.postFrameCallback(frameRunnable)
            }
        }
    }

    public fun getFrameClock(): FrameClock {
        return frameClock
    }

    public companion object {
        private val cache: Lazy<KeyedContext> = LazyFactory.create(MainFrameClockFactory.value)
        private val threadLocal: ThreadLocal<KeyedContext> = MainDispatcherLocal()
    }
}
