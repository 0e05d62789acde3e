/*
 * Suspends repeatedly until a delayed input's time reaches the start time plus
 * provider.delayMillis, then returns that input.
 */
package app.ui

internal suspend fun CoroutineScope.pollUntil(initial: Input): Input {
    val start = initial.currentTime
    val deadline = start + provider.delayMillis
    while (true) {
        val next = CoroutineUtils2.delay(this) as Input
        if (next.currentTime >= deadline) return next
    }
}
