/*
 * Hosts are created as LayerHostView, and isLifecycleRegistered casts to that type, so any other
 * ViewHostContract makes it throw ClassCastException.
 */
package app.ui

import android.view.ViewGroup

internal val featureEnabled: Boolean get() = false
internal fun createLayerHost(view: ViewGroup): ViewHostContract = LayerHostView(view)

public fun ViewHostContract.isLifecycleRegistered(): Boolean =
    (this as LayerHostView).isLayerReady()
