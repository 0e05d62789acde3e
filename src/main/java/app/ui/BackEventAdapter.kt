/*
 * Adapts an OwnerView to Canvas2, reading its direction, host width and host configuration again
 * on every call.
 */
package app.ui

class BackEventAdapter(val delegate: OwnerView) : Canvas2() {
    override fun direction(): Direction2 = delegate.currentDirection()

    override fun width() = delegate.host().width

    override fun context() = delegate.host().config()
}
