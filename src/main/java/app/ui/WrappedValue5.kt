/*
 * Wraps a function as a sink: accept forwards the argument to action, and equality and hashing go
 * through getValue.
 */
package app.ui

class WrappedValue5(val action: Function1<Any?, Any?>) : ValueSink2, Comparable2 {

    override fun equals(other: Any?): Boolean {
        // Any ValueSink2 that is also Comparable2 counts as equal when both getValue results
        // match, even if its class differs.
        if (other !is ValueSink2 || other !is Comparable2) return false
        val val1 = this.getValue()
        val val2 = other.getValue()
        if (val1 == val2) return true
        return false
    }

    override fun hashCode(): Int {
        return this.getValue().hashCode()
    }

    override fun accept(argument: Any?) {
        action.invoke(argument)
    }

    override fun getValue(): Marker25<*> {
        // Throws ClassCastException if action is not a Marker25.
        return action as Marker25<*>
    }
}
