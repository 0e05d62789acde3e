package app.ui

/** Reads the shared, lazily created state. */
class StateHolder22 {
    private val current: DefaultState
        get() = defaultStateLazy.value
}
