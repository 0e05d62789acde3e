/*
 * Reports whether the Vibrator supports the click, tick and thud composition primitives. It
 * returns false below Android 12 (API 31) or when no Vibrator service is available.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationHelper {

    fun isVibrationSupported(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return false
        val v = context.getSystemService(Vibrator::class.java) ?: return false
        return v.areAllPrimitivesSupported(
            VibrationEffect.Composition.PRIMITIVE_CLICK,
            VibrationEffect.Composition.PRIMITIVE_TICK,
            VibrationEffect.Composition.PRIMITIVE_THUD
        )
    }

    const val DEFAULT_INDEX = 0
}
