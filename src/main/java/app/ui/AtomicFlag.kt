/*
 * Holds a boolean in an AtomicBoolean so reads and writes are visible across threads.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

/** Atomic boolean flag. */
class AtomicFlag(value: Boolean) {
    private val flag = AtomicBoolean(value)
    val isSet: Boolean get() = flag.get()
    fun setFlag(value: Boolean) {
        flag.set(value)
    }
}
