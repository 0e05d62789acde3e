/*
 * Exposes one spacing value, computed once from 1 dp.
 */
package app.ui

object DefaultSpacing {
  private val SPACING: Float = FloatDp.constructorValue(1f)

  @JvmStatic
  fun spacing(): Float {
    return SPACING
  }
}
