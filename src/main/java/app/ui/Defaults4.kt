/*
 * Returns LayoutInfo.getDefault() each time it is called.
 */
package app.ui

internal class Defaults4 {
  public fun getLayoutInfo(): LayoutInfo = LayoutInfo.getDefault()
}
