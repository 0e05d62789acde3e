/*
 * Declares a start and a stop for an animation, each returning a ListenableFuture that completes
 * with no value.
 */
package app.ui

internal interface DeferredActions {
    fun startAnimation(): ListenableFuture<Void?>

    fun stopAnimation(): ListenableFuture<Void?>
}
