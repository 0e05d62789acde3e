/*
 * One object serves as both the frame callback and the handler Runnable for a
 * ChoreographerDispatcher. Each path drains the dispatcher's task queue first.
 */
package app.ui

import android.view.Choreographer

class ChoreographerFrameCallback(value: ChoreographerDispatcher) : Choreographer.FrameCallback, Runnable {

    val valueWrapper: ChoreographerDispatcher

    init {
        valueWrapper = value
    }

    override fun doFrame(frameTimeNanos: Long) {
        // The same object may also be posted to the handler. Removing it here stops the Runnable
        // path from running again after this frame has drained the queue.
        this.valueWrapper.handler.removeCallbacks(this)
        val valueWrapper = this.valueWrapper
        valueWrapper.runDrainTaskQueue()
        valueWrapper.performFrame(frameTimeNanos)
    }

    override fun run() {
        this.valueWrapper.runDrainTaskQueue()
        val lock = this.valueWrapper.lock
        // Holding the dispatcher's lock, an empty frameCallbacks list unregisters the frame
        // callback and clears frameScheduled, so a later request can schedule again.
        synchronized(lock) {
            if (this.valueWrapper.frameCallbacks.isEmpty()) {
                this.valueWrapper.choreographer.removeFrameCallback(this)
                this.valueWrapper.frameScheduled = false
            }
        }
    }
}
