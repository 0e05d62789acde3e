/*
 * Callback contract for ripple hosts, covering attach, release and detach of host views, layout
 * and state updates of single ripples, and a block handed over to run.
 */
package app.ui

internal interface RippleListener {
    fun onHostAttached(view: app.ui.RippleHostView)
    fun onHostReleased(view: app.ui.RippleHostView)
    fun onHostDetached(view: app.ui.RippleHostView)
    fun onLayoutAttached(
        ripple: ViewWrapper5,
        density: Int,
        backgroundColor: Int,
        radius: Int
    )

    fun onLayoutChanged(
        ripple: ViewWrapper5,
        density: Int,
        backgroundColor: Int,
        radius: Int
    )

    fun onStateChanged(
        ripple: StateTarget,
        color: Int,
        pressed: Int,
        focused: Int
    )

    fun onStateRemoved(ripple: StateTarget)
    fun onAction(block: ValueProducer<Unit>)
}
