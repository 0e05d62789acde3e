/*
 * Ends a lifecycle subscription by running the observer callback and then detaching observerKey
 * from the owner's lifecycle.
 */
package app.ui

class LifecycleDisposable: Callback9 {

    @JvmField
    val observer: () -> Unit
    @JvmField
    val lifecycleOwner: LifecycleOwner
    /**
     * This must be the same watcher instance that was added to the lifecycle, or removeObserver
     * will not detach it.
     */
    @JvmField
    val observerKey: LifecycleWatcher

    constructor(observer: () -> Unit, owner: LifecycleOwner, observerKey: LifecycleWatcher) {
        this.observer = observer
        this.lifecycleOwner = owner
        this.observerKey = observerKey
    }

    override fun dispose() {
        observer.invoke()
        lifecycleOwner.lifecycle.removeObserver(observerKey)
    }
}
