/*
 * Suspends for 16 ms, then calls block with System.nanoTime() and returns its result.
 */
package app.ui

import kotlinx.coroutines.delay

suspend inline fun <R> nanoTimeProducer(noinline block: (Long) -> R): R {
    delay(16)
    return block(System.nanoTime())
}
