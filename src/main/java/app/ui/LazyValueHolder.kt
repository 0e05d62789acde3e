/*
 * Keeps a provider that runs only on the first version() call; its result is then stored in a
 * state holder that initState can later overwrite. A checked flag and a shared counter are read
 * and written through their own accessors.
 */
package app.ui

/**
 * Holds a lazy value provider and loads its value when the configuration source
 * retrieves it for the first time.
 */
class LazyValueHolder : ConfigSource {

    private var lazyProvider: (() -> FocusRequesterValue)? = null
    private var resolvedProvider: MutableValueHolder<FocusRequesterValue>? = null
    private val changeNotifier = FlowBuildersKt3.stateOf(false)

    override fun version(): Long {
        if (resolvedProvider == null) {
            val producer = lazyProvider
            resolvedProvider = FlowBuildersKt3.stateOf(
                FocusRequesterValue.of(
                    if (producer != null) producer.invoke().packed() else FocusRequesterValue.unspecified()
                )
            )
            lazyProvider = null
        }
        return resolvedProvider!!.value.packed()
    }

    override fun getCurrentValue(): Int {
        return CounterSettingsState.counterState().value.asInt()
    }

    override fun isChecked(): Boolean {
        return changeNotifier.value
    }

    fun setCounter(value: Int) {
        CounterSettingsState.counterState().update(ConfigValue.of(value))
    }

    fun setChecked(value: Boolean) {
        changeNotifier.update(value)
    }

    /**
     * Has no effect once version() has resolved the value, so a provider set afterwards is never
     * run.
     */
    fun deferInit(provider: () -> FocusRequesterValue) {
        if (resolvedProvider == null) lazyProvider = provider
    }

    /**
     * Does nothing before the first version() call, since no holder exists yet to update.
     */
    fun initState(provider: () -> FocusRequesterValue) {
        resolvedProvider?.update(provider.invoke())
    }

}
