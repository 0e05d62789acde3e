/*
 * Gives callers outside a composition-local read one composable entry point that returns the
 * current TextMetrics.
 */
package app.ui

import androidx.compose.runtime.Composable

public object RememberHolder {
  @Composable
  public fun textMetrics(): TextMetrics = TextMetrics.current
}
