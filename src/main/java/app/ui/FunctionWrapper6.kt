/*
 * Adapts a single-argument function to a value sink whose identity is the wrapped function, so
 * equality and hashing follow that key.
 */
package app.ui

class FunctionWrapper6(@JvmField val function: SingleArgFunction) : ValueSink2, Comparable2 {

    override fun equals(other: Any?): Boolean {
        // Matches any object implementing both interfaces with an equal key, not only this class.
        return other is ValueSink2 &&
                other is Comparable2 &&
                key() == (other as Comparable2).key()
    }

    override fun hashCode(): Int {
        return key().hashCode()
    }

    override fun accept(value: Any?) {
        function.invoke(value)
    }

    override fun key(): Marker25<*> {
        return function
    }
}
