/*
 * Adapts a SingleArgFunction to ValueSink2: accept forwards each value to it, and equality and
 * hashing use its delegate, so two wrappers around the same function compare equal.
 */
package app.ui

class ContinuationWrapper10(
    @JvmField val function: SingleArgFunction
                                    ) : ValueSink2, Comparable2 {
        override fun equals(other: Any?): Boolean =
            other is ValueSink2 &&
                    other is Comparable2 &&
                    functionDelegate() == other.functionDelegate()

        override fun hashCode(): Int = functionDelegate().hashCode()

        override fun accept(value: Any?) {
                function.invoke(value)
            }

        override fun functionDelegate(): Marker25<*> {
                // The cast throws ClassCastException when function is not a Marker25.
                return function as Marker25<*>
            }
    }
