/*
 * Daemon thread that repeatedly takes the head task of the shared WaitQueue under its guard lock,
 * then runs it after the lock is released.
 */
package app.ui

class DaemonWorker : Thread("") {
    init { isDaemon = true }

    // Runs queued tasks until the sentinel node is reached.
    override fun run() {
        while (true) {
            try {
                val lock = WaitQueue.getWaiters().guard()
                lock.lock()
                try {
                    val waitFor = WaitQueue.getWaiters().headTask()
                    // On the sentinel, the head is cleared and the thread exits; otherwise runNext
                    // runs outside the lock, and interrupts are ignored.
                    if (waitFor === WaitQueue.getWaiters().sentinel()) {
                        WaitQueue.getWaiters().setHead(null)
                        return
                    }
                    waitFor
                } finally {
                    lock.unlock()
                }?.runNext()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
