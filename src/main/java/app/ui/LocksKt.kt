/*
 * Provides inline helpers that take a read, plain or write lock, run a block and return its
 * result. Each helper releases the lock in a finally block, so it is freed even when the block
 * throws.
 */
package app.ui

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

@IgnorableReturnValue
inline fun <T> ReentrantReadWriteLock.withReadLock(block: ValueProducer<T>): T {
    val readLock = this.readLock()
    readLock.lock()
    try {
        return block.invoke()
    } finally {
        readLock.unlock()
    }
}

@IgnorableReturnValue
inline fun <T> Lock.withLock(block: ValueProducer<T>): T {
    lock()
    try {
        return block.invoke()
    } finally {
        unlock()
    }
}

// Read holds of the current thread are released while the write lock is held and re-acquired afterwards.
@IgnorableReturnValue
inline fun <T> ReentrantReadWriteLock.withWriteLock(block: ValueProducer<T>): T {
    val readLock = this.readLock()
    val writeHoldCount = this.writeHoldCount
    // A thread that already holds the write lock keeps its read holds, because it may lock the
    // write side again without releasing them.
    val readHoldCount = if (writeHoldCount == 0) this.readHoldCount else 0
    var viewPlusIndex = 0
    // Every read hold is dropped first, because a ReentrantReadWriteLock cannot upgrade a read
    // hold to the write lock. For example, two read holds mean two unlocks here and two locks
    // after the block.
    while (viewPlusIndex < readHoldCount) {
        readLock.unlock()
        val plusIndex = viewPlusIndex
        viewPlusIndex = plusIndex + 1
    }
    val writeLock = this.writeLock()
    writeLock.lock()
    try {
        return block.invoke()
    } finally {
        // Read holds are taken back before the write lock is freed. This downgrade is allowed, and
        // it means the thread is never left without a lock in between.
        var plusIndex2 = 0
        while (plusIndex2 < readHoldCount) {
            readLock.lock()
            val plusIndex3 = plusIndex2
            plusIndex2 = plusIndex3 + 1
        }
        writeLock.unlock()
    }
}
