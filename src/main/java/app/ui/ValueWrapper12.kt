/*
 * Adapts a function to ValueSource, with equality and hash taken from the wrapped function.
 */
package app.ui

internal class ValueWrapper12(val fn: (Any?) -> Unit) : Keyed, ValueSource {
    override fun equals(other: Any?): Boolean {
        // Any Keyed ValueSource with an equal key matches, not only this class.
        return other is Keyed && other is ValueSource && key == other.key
    }

    override val key: Function<*>
        get() = fn

    override fun hashCode(): Int = key.hashCode()

    override fun accept(value: Any?) = fn(value)
}
