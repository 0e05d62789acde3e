/*
 * Wraps a SingleArgFunction as a ValueSink2 keyed by that function, so holders of one function
 * compare equal.
 */
package app.ui

// This is a functional value-wrapper/delegate
class ValueHolder<out T>(@JvmField val function: SingleArgFunction<T>) : ValueSink2, Comparable2 {
    override fun getKey(): Marker25<*> = function

    /**
     * Matches any object implementing both interfaces whose key is equal, not only a ValueHolder.
     */
    override fun equals(other: Any?): Boolean {
        // NOTE: Checks interface types
        return other is ValueSink2 && other is Comparable2
            && getKey() == other.getKey()
    }

    override fun hashCode(): Int = getKey().hashCode()

    override fun accept(value: Any?) { function.invoke(value as @UnsafeVariance T) }
}
