/*
 * Picks the feature-flag source for a package: on API 36 and later it reads that package's aconfig
 * storage, and on older devices it returns default flags.
 */
package app.ui

import android.os.Build
import android.os.flagging.AconfigPackage
import android.os.flagging.AconfigStorageReadException
import kotlin.jvm.JvmStatic

object AconfigLoader {
    @JvmStatic
    fun load(packageName: String): FeatureFlags {
        if (Build.VERSION.SDK_INT >= 36) {
            try {
                return AconfigFlags(AconfigPackage.load(packageName))
            } catch (e: AconfigStorageReadException) {
                // Only a read failure with error code 2 falls back to the default provider; every
                // other storage error is rethrown to the caller.
                if (NotificationHelper4.getErrorCode(e) != 2) {
                    throw e
                }
                return DefaultFlagProvider()
            }
        }
        return DefaultFlagProvider()
    }
}
