/*
 * Runs a block while holding this object's monitor and emits trace markers once it finishes.
 */
package app.ui

class LockedInvoker2 {
    fun <T> runLocked(block: ValueProducer<out T>): T {
        try {
            synchronized(this) {
                try {
                    return block.invoke()
                } finally {
                    // The inner marker fires while the lock is still held, even if the block
                    // throws; the outer marker fires after the lock is released.
                    TraceMarkers.markInner(1)
                }
            }
        } finally {
            TraceMarkers.markOuter(1)
        }
    }
}
