/*
 * Wraps an AtomicInteger seeded with the initial value; each method is a single atomic read or
 * update.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger

// internal
internal class Counter2(initial: Int) {
    private val counter = AtomicInteger(initial)
    fun increment() = counter.incrementAndGet()
    fun decrement() = counter.decrementAndGet()
    fun getAndIncrement() = counter.getAndIncrement()
    fun current() = counter.get()
}
