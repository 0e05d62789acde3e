/*
 * Extends the platform RippleDrawable with a black placeholder color and, when bounded, a white
 * mask, then updates the radius and color only when they change. The last radius and color are
 * cached, so repeated calls with equal values skip the platform update. Unbounded instances report
 * themselves as projected only while the dirty bounds are computed.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import java.lang.reflect.Method

class CompatRippleDrawable(bounded: Boolean) : RippleDrawable(
  ColorStateList.valueOf(Color.BLACK),
  null,
  if (bounded) ColorDrawable(Color.WHITE) else null,
) {
  /** Value reported by [isProjected]. */
  private var projected = false

  /** The last radius applied to this ripple. */
  private var radius: Int? = null

  /** The last color applied to this ripple. */
  private var color: Color2? = null

  private val bounded: Boolean = bounded

  override fun getDirtyBounds(): Rect {
    // Unbounded ripples report themselves as projected while the dirty bounds are computed.
    if (!bounded) projected = true
    // The parent runs while projected may be true, then the flag is reset so isProjected stays
    // false at all other times.
    val bounds = super.getDirtyBounds()

    projected = false
    return bounds
  }

  override fun isProjected(): Boolean = projected

  fun updateRadius(radius: Int) {
    if (this.radius == null || this.radius != radius) {
      this.radius = radius
      Helpers.setRadius(this, radius)
    }
  }

  fun setColor(compatColor: Long, compatAlpha: Float) {
    val color = withAlpha(compatColor, compatAlpha)
    // Alpha above 1 is capped at 1 first, and the color state list is replaced only when the
    // combined long differs from the cached one.
    if (this.color == null || color != this.color!!.value) {
      this.color = Color2(color)

      val platformColor = toArgb(color)
      setColor(ColorStateList.valueOf(platformColor))
    }
  }

  private fun withAlpha(color: Long, alpha: Float): Long {
    return Color2.copy2(color, alpha = alpha.coerceAtMost(1f))
  }

  companion object {
    private var reflectionChecked = false
    private var reflectedMethod: Method? = null
  }
}
