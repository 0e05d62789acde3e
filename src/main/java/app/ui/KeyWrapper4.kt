package app.ui

/**
 * Adapts a one-argument function to [EventObserver]; two adapters are equal when they wrap equal functions.
 */
class KeyWrapper4(val callback: (Any?) -> Any?) : EventObserver, FunctionWrapper {
    override fun onEvent(value: Any?) {
        callback.invoke(value)
    }

    override fun wrappedFunction(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
        if (other is EventObserver && other is FunctionWrapper) wrappedFunction() == other.wrappedFunction() else false

    override fun hashCode(): Int = wrappedFunction().hashCode()
}
