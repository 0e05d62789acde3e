package app.ui

abstract class LiveDataHolder {
    @JvmField
    var value: LiveValue<Any?> = LiveValue<Any?>(null)

    fun setValue(value: LiveValue<Any?>) {
        this.value = value
    }

    fun getValue(): LiveValue<Any?> {
        return value
    }

    open fun observeState(): ReadOnlyState<HolderState> {
        val state = StateSources.create(createState())
        // Push every reported state into the returned view.
        onStart { _, event -> state.update(event.state()) }
        return ReadOnlyViews.of(state)
    }

    abstract fun onStart(holderOwner: HolderOwner?)

    abstract fun createState(): HolderState

    abstract fun onStop(holderOwner: HolderOwner?)
}
