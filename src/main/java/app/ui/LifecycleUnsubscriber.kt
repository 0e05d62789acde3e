/*
 * A callback that, when run, removes observer from the lifecycle of lifecycleOwner.
 */
package app.ui

class LifecycleUnsubscriber(
    @JvmField val lifecycleOwner: LifecycleHost,
    @JvmField val observer: CompositionObserver
) : Callback9 {
    override fun run() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
