/*
 * Sets a RippleDrawable's radius through a single object-level call.
 */
package app.ui

import android.graphics.drawable.RippleDrawable

object RippleRadiusSetter {
    fun setRadius(rippleDrawable: RippleDrawable, radius: Int) {
        rippleDrawable.radius = radius
    }
}
