/*
 * Passes start and stop on to ProcessLifecycle and ignores destruction.
 */
package app.ui

class CallbackAdapter11(val lifecycle: ProcessLifecycle) : LifecycleListener {
    override fun onStarted() { lifecycle.onStart() }
    override fun onStopped() { lifecycle.onStop() }
    override fun onDestroyed() { }
}
