/*
 * Registers the host's component callbacks when the view attaches to a window. On detach it
 * unregisters them and releases the host's layer state.
 */
package app.ui

import android.view.View

class LayerAttachListener(private val host: LayerHostView) : View.OnAttachStateChangeListener {


    override fun onViewAttachedToWindow(v: View) {
        host.registerCallbacks(v.context)
    }

    override fun onViewDetachedFromWindow(v: View) {
        host.unregisterCallbacks(v.context)
        host.layerState!!.release()
    }
}
