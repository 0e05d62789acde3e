/*
 * Reads a DisplayCutout's safe inset on one side, in pixels, straight from the platform property,
 * with no extra checks.
 */
package app.ui

import android.view.DisplayCutout

object DisplayCutoutInsets {

    fun safeInsetBottom(cutout: DisplayCutout): Int
            = cutout.safeInsetBottom

    fun safeInsetLeft(cutout: DisplayCutout): Int
            = cutout.safeInsetLeft

    fun safeInsetRight(cutout: DisplayCutout): Int
            = cutout.safeInsetRight

    fun safeInsetTop(cutout: DisplayCutout): Int
            = cutout.safeInsetTop

}
