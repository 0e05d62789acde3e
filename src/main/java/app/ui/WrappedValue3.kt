package app.ui

/**
 * Holder wrapping the given value.
 */
class WrappedValue3(value: Any?) : ValueHolder(value) {
    companion object {
        const val VALUE_NONE = 0
    }
}
