/*
 * Ignores each event and returns a callback bound to the attachable.
 */
package app.ui

class ComponentFactory4(private val attachable: Attachable) : SingleArgFunction<Event, Callback9> {
    override fun invoke(p1: Event): Callback9 {
        return AttachedCallback(attachable)
    }
}
