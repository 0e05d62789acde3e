/*
 * On each configuration change, recomputes the configuration from the holder for the stored
 * activity and passes it to the holder's callback. It returns early when there is no callback and
 * ignores low-memory notices.
 */
package app.ui

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ConfigChangeListener(
    private val config: ConfigHolder,
    private val activity: Activity,
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        val callback = ConfigHolder.callbackOf(config) ?: return
        val newConfig2 = config.computeConfig(activity = activity)
        callback.updateConfig(activity, newConfig2)
    }

    override fun onLowMemory() {
    }
}
