/*
 * Converts in both directions between the platform ColorSpace and ColorSpace2 through
 * ColorSpaceBridge.
 */
package app.ui

import android.graphics.ColorSpace

internal fun ColorSpace2.toAndroidColorSpace(): ColorSpace {
    return ColorSpaceBridge.androidColorSpace(this)
}

internal fun ColorSpace.toComposeColorSpace(): ColorSpace2 {
    return ColorSpaceBridge.composeColorSpace(this)
}
