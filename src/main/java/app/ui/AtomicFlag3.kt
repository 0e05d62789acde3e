/*
 * Holds a boolean that threads can read and replace through an AtomicBoolean.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag3(b: Boolean) {
    val flag = AtomicBoolean(b)

    fun isSet(): Boolean {
        return flag.get()
    }

    fun setFlag(b: Boolean) {
        flag.set(b)
    }
}
