/*
 * Lifecycle callback interface whose six hooks, including a pre-start step, all default to doing
 * nothing, so implementers override only what they need.
 */
package app.ui

internal interface TransitionListener : Tagged4 {
    fun onPreStart(owner: LifecycleOwner) {
    }

    fun onStart(owner: LifecycleOwner) {
    }

    fun onResume(owner: LifecycleOwner) {
    }

    fun onPause(owner: LifecycleOwner) {
    }

    fun onStop(owner: LifecycleOwner) {
    }

    fun onDestroy(owner: LifecycleOwner) {
    }
}
