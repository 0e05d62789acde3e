package app.ui

/**
 * Adapts a Kotlin function to [Keyed]; equality and hash code follow the wrapped function.
 */
class FunctionWrapper4(private val function: Function1<Any?, Unit>) : Keyed, Comparable2 {
    override fun key(): Value2<*> = function as Value2<*>

    override fun equals(other: Any?): Boolean =
        other is Keyed && other is Comparable2 && Objects2.equal(key(), other.key())

    override fun hashCode(): Int = key().hashCode()

    override fun apply(value: Any?) {
        function.invoke(value)
    }
}
