/*
 * Wraps a one-argument callback. The callback, cast to Marker25, is the key for equality and
 * hashing, and accept passes each value on to it.
 */
package app.ui

class ActionHolder5(val action: Function1<Any?, Unit>) : Keyed, Comparable2 {
    public override fun equals(other: Any?): Boolean {
        return (other is Keyed) && (other is Comparable2) && key() == other.key();
    }

    public override fun key(): Marker25<*> {
        // The cast throws ClassCastException if the callback is not a Marker25.
        return this.action as Marker25<*>;
    }

    public override fun hashCode(): Int {
        return key().hashCode();
    }

    public override fun accept(value: Any?) {
        this.action.invoke(value)
    }
}
