/*
 * Suspends for the given number of seconds by calling delayFrame on the supplied coroutine
 * context.
 */
package app.ui

suspend fun frameDelay(context: CoroutineContext, seconds: Float) {
    context.delayFrame(seconds)
}
