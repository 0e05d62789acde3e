/*
 * Runs the producer while holding the lock's monitor, returning its result.
 */
package app.ui

class SynchronizedInvoker2 {
    companion object {
        fun <T> invoke(lock: LockObject, producer: ValueProducer<out T>): T = synchronized(lock) {
            producer.invoke()
        }
    }
}
