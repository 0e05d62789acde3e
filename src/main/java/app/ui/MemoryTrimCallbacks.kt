/*
 * Trims the shared TypedValuePool whenever Android reports a configuration change, low memory or a
 * memory trim at any level.
 */
package app.ui

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class MemoryTrimCallbacks(private val pool: TypedValuePool) : ComponentCallbacks2 {
  override fun onConfigurationChanged(newConfig: Configuration) = pool.trim()

  @Deprecated("This callback is superseded by onTrimMemory")
  override fun onLowMemory() = pool.trim()

  override fun onTrimMemory(level: Int) = pool.trim()
}
