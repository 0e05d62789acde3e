/*
 * Calls onChanged with the given canvas on each listener, in list order.
 */
package app.ui

internal class ListNotifier(private val listeners: List<Listener>) : SingleArgFunction<Canvas2> {
    override fun invoke(canvas: Canvas2) {
        for (i in listeners.indices) {
            listeners[i].onChanged(canvas)
        }
    }
}
