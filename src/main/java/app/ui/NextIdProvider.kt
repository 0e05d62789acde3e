/*
 * Hands out increasing integer ids from a shared counter in IdRegistry.
 */
package app.ui

class NextIdProvider {

    fun nextId(): Int {
        // Read and increment happen under one lock, so two threads never get the same id; with
        // current 5 this returns 5 and leaves 6.
        val id = synchronized(IdRegistry.lock()) {
            val current = IdRegistry.current()
            IdRegistry.setCurrent(current + 1)
            current
        }
        return id
    }

}
