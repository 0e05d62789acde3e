/*
 * Runs a producer while holding a monitor lock and returns its result.
 */
package app.ui

// Intentionally does nothing.
fun createMainRecyclerView() {
}

fun <T> consumeBuildSuccessful(
    lock: Any,
    block: ValueProducer<T>
): T =
    synchronized(lock) {
        block.invoke()
    }
