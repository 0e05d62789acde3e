/*
 * Forwards each dispatched event to every listener, in array order.
 */
package app.ui

class CompositeListener(
    @JvmField val listeners: Array<ValueCallback3>,
) : ValueCallback3 {
    override fun dispatch(originChildOfUnknown: CallbackEvent) {
        for (listener in listeners) listener.dispatch(originChildOfUnknown)
    }
}
