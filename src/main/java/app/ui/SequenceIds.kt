/*
 * Hands out increasing integers from the shared Counter, so concurrent callers each get a distinct
 * value.
 */
package app.ui

/**
 * Encapsulates the ID generation logic.
 */
class SequenceIds {

    private fun nextId(): Int {
        // The increment and the read happen under one lock; for example, a counter at 4 returns 5.
        synchronized(Counter.lock()) {
            Counter.setValue(Counter.value() + 1)
            return Counter.value()
        }
    }

    companion object {
        @JvmStatic
        fun next(instance: SequenceIds): Int = instance.nextId()
    }
}
