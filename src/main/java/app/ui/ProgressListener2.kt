/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers.
 */
package app.ui

@ScrollState
internal interface ProgressListener2 {
    fun onStart(
    )

    fun onStop()
}
