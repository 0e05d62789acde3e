package app.ui

import android.content.Context
import android.os.Build

/**
 * API-level gate for Android S+ (API 31+): reads the weight from [FontWeightHelper]
 * there and returns 0 on older releases.
 */
internal object DeviceApiGate {
    fun weightFor(context: Context): Int {
        return if (Build.VERSION.SDK_INT >= 31) {
            FontWeightHelper.resolveWeight(context)
        } else {
            0
        }
    }
}
