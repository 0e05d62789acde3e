/*
 * Checks once, when the object initialises, whether the device runs SDK 34 or later.
 */
package app.ui

import android.os.Build

object FeatureFlags {
    @JvmField
    val SDK_AT_LEAST_34 = Build.VERSION.SDK_INT >= 34

    @JvmStatic
    val isSdkAtLeast34: kotlin.Boolean
        get() {
            return SDK_AT_LEAST_34
        }
}
