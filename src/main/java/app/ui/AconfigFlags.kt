/*
 * Reads boolean aconfig flags by package and flag name, keeping each loaded AconfigPackage in
 * AconfigFlagCache.packages and each package that failed to load in
 * AconfigFlagCache.unknownPackages. Below API 36 every lookup returns the default.
 */
package app.ui

import android.os.Build
import android.os.flagging.AconfigPackage
import android.os.flagging.AconfigStorageReadException

object AconfigFlags {

    @JvmStatic
    fun isEnabled(packageName: String, flagName: String): Boolean {
        // Falls back to FEATURE_DISABLED, so a missing flag reads as false.
        return getBooleanFlagValue(packageName, flagName)
    }

    @JvmStatic
    fun getBooleanFlagValue(packageName: String, flagName: String, default: Boolean = FEATURE_DISABLED): Boolean {
        // AconfigPackage exists only from API 36 on, so older devices always get the caller's
        // default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.BAKLAVA) { // API 36
            return default
        }

        val packages = AconfigFlagCache.packages
        val unknownPackages = AconfigFlagCache.unknownPackages

        // A cached package is reused, and a name already known to fail is not loaded again.
        val flagPackage = if (packages.containsKey(packageName)) {
            packages[packageName]
        } else if (packageName !in unknownPackages) {
            try {
                AconfigPackage.load(packageName).also { packages[packageName] = it }
            }
            catch (e: AconfigStorageReadException) {
                // Remembers the failure so later calls skip the load.
                unknownPackages += packageName
                null
            }
        }
        else {
            null
        }
        // A null package gives the default.
        return flagPackage?.getBooleanFlagValue(flagName, default) ?: default
    }

    private const val FEATURE_DISABLED = false
}
