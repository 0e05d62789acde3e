/*
 * Functional interface with a single no-argument onFrame, so a Kotlin lambda can implement it.
 */
package app.ui

public fun interface FrameCallback {
    public fun onFrame()
}
