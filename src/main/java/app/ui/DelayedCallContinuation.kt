/*
 * Asks the processor to delay until the index after its current one, and ignores an
 * IllegalArgumentException from either call.
 */
package app.ui

suspend fun delayedCallContinuation(processor: Source3) {
    try {
        val nextIndex = processor.currentIndex() + 1
        processor.delay(nextIndex)
    } catch (e: IllegalArgumentException) {
        // ignore
    }
}
