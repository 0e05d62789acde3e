package app.ui

/**
 * Suspends until the given FrameAwaiter's awaitNextFrame returns.
 */
internal suspend fun frameAwaitLambda(context: FrameAwaiter) {
    context.awaitNextFrame()
}
