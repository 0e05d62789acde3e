/*
 * Runs the block while holding the lock's monitor, returning its result.
 */
@file:JvmName("SynchronizedInvoke")

package app.ui

fun <T> invoke(lock: LockObject, block: ValueProducer<out T>): T {
    return synchronized(lock) {
        block.invoke()
    }
}
