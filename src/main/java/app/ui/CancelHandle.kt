/*
 * Declares a single cancel operation for implementers to run when asked to stop.
 */
package app.ui

@Marker4
interface CancelHandle {
    fun cancel()
}
