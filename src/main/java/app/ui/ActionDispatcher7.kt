package app.ui

sealed class ActionDispatcher7 {

    companion object {
        /** The shared default instance of [ActionDispatcher7]. */
        @JvmField
        val instance: ActionDispatcher7 = CancelAwareDispatcher()
    }

    abstract fun onApply(pipe: Pipe)

    /** Does nothing by default; subclasses may override it. */
    open fun update(emitter: Emitter, pointerInputFilter: FlagSet4) {
    }
}
