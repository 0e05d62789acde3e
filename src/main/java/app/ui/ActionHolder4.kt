package app.ui

internal abstract class ActionHolder4 {
    open var listener: ((ActionHolder4) -> Unit)? = null
    abstract fun onEvent(event: DrawScope)

    /**
     * Fires this event by invoking the currently attached [listener], if any.
     */
    fun fire() {
        listener?.invoke(this)
    }
}
