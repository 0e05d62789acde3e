/*
 * Disposing unregisters the listener's component callbacks from the application context, not from
 * the context itself.
 */
package app.ui

import android.content.Context

class ContextCallbackRegistration(
    private val context: Context,
    private val listener: ConfigListener,
) : DisposableCallback {
    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(listener)
    }
}
