/*
 * Holds a fixed 1500 ms timeout and one shared StateHolder16, created when the object is first
 * used.
 */
package app.ui

object TimeoutConfig3 {
    const val timeoutMillis = 1500L
    val handler = StateHolder16()
}
