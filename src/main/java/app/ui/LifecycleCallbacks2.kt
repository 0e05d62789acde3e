/*
 * Lifecycle callback interface whose six stage hooks default to doing nothing, so implementers
 * must write only onAny, which returns a Boolean.
 */
package app.ui

interface LifecycleCallbacks2 {
    fun onCreate(event: Event) {}
    fun onStart(event: Event) {}
    fun onResume(event: Event) {}
    fun onPause(event: Event) {}
    fun onStop(event: Event) {}
    fun onDestroy(event: Event) {}
    fun onAny(event: Event): Boolean
}
