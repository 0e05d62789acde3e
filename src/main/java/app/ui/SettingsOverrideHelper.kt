/*
 * On API 34 (UPSIDE_DOWN_CAKE) or newer, sets CaptureRequest.CONTROL_SETTINGS_OVERRIDE on the
 * builder with 1 and requestValue; on older devices it does nothing.
 */
package app.ui

import android.hardware.camera2.CaptureRequest
import android.os.Build
import kotlin.jvm.JvmStatic

object SettingsOverrideHelper {

    @JvmStatic
    fun applySettingsOverride(builder: RequestBuilder, requestValue: MetadataValue?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            builder.set(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                1,
                requestValue
            )
        }
    }
}
