/*
 * Awaits value 0 on the holder's animation, then finishes its host and only then runs the
 * callback.
 */
package app.ui

suspend fun awaitThenRun(holder: AnimationHolder, callback: Runnable) {
    AnimationHolder.getAnimation(holder).awaitValue(0.0f)
    AnimationHolder.host(holder).finish()
    callback.run()
}
