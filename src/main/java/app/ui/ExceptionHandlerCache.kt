/*
 * Memoizes per exception class the function ExceptionHandlers.create builds, in a weakly keyed map
 * behind a read-write lock.
 */
package app.ui

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Caches the exception-wrapping function for each exception class.
 */
object ExceptionHandlerCache : CallDispatcher5() {
    private val cacheLock = ReentrantReadWriteLock()
    private val handlers = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable>()

    override fun handlerFor(clazz: Class<out Throwable>): (Throwable) -> Throwable {
        cacheLock.read { handlers[clazz] }?.let { return it }
        // getOrPut under the write lock rechecks the map, so concurrent misses create one
        // function.
        return cacheLock.write { handlers.getOrPut(clazz) { ExceptionHandlers.create(clazz) } }
    }
}
