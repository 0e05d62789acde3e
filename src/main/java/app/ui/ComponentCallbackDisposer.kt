/*
 * Cleanup that unregisters the callbacks from the application context, where they must be
 * registered.
 */
package app.ui

import android.content.Context

class ComponentCallbackDisposer(
    val context: Context,
    val callbacks: AppContextCallbacks,
) : EffectCleanup {
    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
