/*
 * On dispose, removes the observer from the owner's lifecycle, then releases the held state if it
 * is a Callback8.
 */
package app.ui

class IdCardLifecycleObserver(
    val lifecycleOwner: LifecycleHost,
    val observer: LifecycleStateObserver,
    val stateHolder: Holder2,
) : Callback9 {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        (stateHolder.state as Callback8?)?.release()
    }
}
