/*
 * Wraps a one-argument function so that invoking it calls the function and drops its result, with
 * equality and hashing taken from the wrapped function.
 */
package app.ui

/**
 * Adapts a one-argument function to [Keyed].
 */
class FunctionWrapper12(
    @JvmField val function: (Any?) -> Any?,
) : Keyed, Comparable2 {
    override fun invoke(value: Any?) {
        function.invoke(value)
    }

    override fun valueOf(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return (other is Keyed) && (other is Comparable2) && valueOf() == other.valueOf()
    }

    override fun hashCode(): Int {
        return valueOf().hashCode()
    }
}
