/*
 * A Canvas that always reports itself as hardware accelerated.
 */
package app.ui

import android.graphics.Canvas

public class HardwareCanvas2 : Canvas() {
  override fun isHardwareAccelerated(): Boolean = true
}
