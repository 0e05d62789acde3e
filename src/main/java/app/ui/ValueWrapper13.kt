package app.ui

/**
 * Wraps a function as a [ValueObserver]; two wrappers are equal when they wrap equal functions.
 */
class ValueWrapper13(
    private val function: (Any?) -> Unit
) : ValueObserver<Any?>, Comparable2 {

    override val value: Function<*>
        get() = function

    override fun onValue(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueObserver<*> &&
            other is Comparable2 &&
            value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
