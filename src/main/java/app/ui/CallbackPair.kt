/*
 * Holds two optional callbacks, each null by default, with accessor functions for both.
 */
package app.ui

/**
 * Pair of optional callbacks.
 */
class CallbackPair(
    val onStart: ((Any?) -> Unit)? = null,
    val onEnd: ((Any?) -> Unit)? = null,
) {
    fun onStart(): ((Any?) -> Unit)? = onStart
    fun onEnd(): ((Any?) -> Unit)? = onEnd
}
