/*
 * Thread-shared counter over an AtomicInteger; increment and decrement return the new value,
 * getAndIncrement the previous one.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter(initial: Int = 0) {
    @JvmField
    val counter = AtomicInteger(initial)
    fun current(): Int = counter.get()
    fun increment(): Int = counter.incrementAndGet()
    fun getAndIncrement(): Int = counter.getAndIncrement()
    fun decrement(): Int = counter.decrementAndGet()
}
