/*
 * Takes a snapshot and runs each collected callback with a scope that shares a mutex, a done flag
 * and the current value. It then clears the callbacks and marks the scope done under the lock.
 * Finally it returns the value with its hash and the current version.
 */
package app.ui

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun ComposeOwner.collectSnapshot(action: ItemsCollector): HashedValue<Any?> {
    val mutex = Mutex()
    val done = BooleanHolder()
    val current = ValueHolder<Any?>()
    current.value = snapshot(true).value
    val scope = CallbackScope(mutex, done, current, this)
    val callbacks = action.callbacks
    if (callbacks != null) {
        for (callback in callbacks) {
            callback(scope)
        }
    }
    // Clearing the callbacks means a later call on the same collector runs none.
    action.callbacks = null
    // Setting done while holding the mutex orders it against any callback work that takes the same
    // lock through the scope.
    mutex.withLock {
        done.value = true
    }
    val value = current.value
    var hash = 0
    if (value != null) {
        // A null value keeps the hash at 0.
        hash = value.hashCode()
    }
    return HashedValue(value, hash, versions.current())
}
