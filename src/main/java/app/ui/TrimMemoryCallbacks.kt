/*
 * At the background trim level or above, with no refresh pending, trims the host's layer state at
 * once. It then adds a one-shot pre-draw listener that releases the state, removes itself and
 * clears needsRefresh. The flag stops repeated trims from stacking listeners.
 */
package app.ui

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.view.ViewTreeObserver

class TrimMemoryCallbacks(private val host: LayerHostView) : ComponentCallbacks2 {
    override fun onConfigurationChanged(configuration: Configuration) {}
    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {
        if (level >= 40 && !host.needsRefresh) {
            host.layerState.trim()
            host.hostView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    host.layerState.release()
                    host.hostView.viewTreeObserver.removeOnPreDrawListener(this)
                    host.needsRefresh = false
                    return true
                }
            })
            host.needsRefresh = true
        }
    }
}
