package app.ui

internal class MutableStateValue2<T>(value: T) : MutableStateHolder<T>() {

    private val valueState = mutableStateOf(value)

    private val pendingState = mutableStateOf(value)

    override var value: T
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    override var pending: T
        get() = pendingState.value
        set(value) {
            pendingState.value = value
        }

    // True once the applied value equals the pending one and nothing is in progress.
    val isSettled: Boolean
        get() = value == pending && !isInProgress

    override fun observe(scopeHolder: ScopeHolder<T>) {
    }

    override fun flagOnly() {
    }
}
