package app.ui

// On dispose, removes the observer from the owner's lifecycle and releases the held listener.
class LifecycleDisposer(
    val owner: LifecycleHost,
    val observer: CompositionObserver,
    val holder: Holder2,
) : Callback9 {
    override fun dispose() {
        val ow = owner.lifecycle
        val ob = observer
        ow.removeObserver(ob)
        val h = holder
        if (h.value != null) {
            val r = h.value as Listener10
            r.release()
        }
    }
}
