/*
 * Exposes a current value of type T together with a source of nullable events.
 */
package app.ui

interface ValueHolder12<T> {
    fun events(): Source<Event?>
    fun value(): T
}
