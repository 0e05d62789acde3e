/*
 * Wraps a function as a value sink whose key is the function itself, so two wrappers compare equal
 * when their keys are equal.
 */
package app.ui

internal class KeyedFunction(
    private val function: SingleArgFunction<Any?, Any?>
) : ValueSink2, Comparable2 {
    override val key: Marker25<*>
        get() = function

    override fun accept(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ValueSink2 && other is Comparable2) key == other.key else false
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
