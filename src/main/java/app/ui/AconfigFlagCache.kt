package app.ui

import android.os.Build
import android.os.flagging.AconfigPackage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class AconfigFlagCache {
    companion object {
        /**
        * Cache of [AconfigPackage] objects by package name; only available on API 36 and later.
        */
        @JvmField
        val loadedPackages: Map<String, AconfigPackage>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
            ConcurrentHashMap()
        } else {
            null
        }

        /**
        * Set of package names; only available on API 36 and later.
        */
        @JvmField
        val pendingLoads: Set<String>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
            CopyOnWriteArraySet()
        } else {
            null
        }

        @JvmStatic
        fun isEnabled(provider: String, key: String): Boolean = getBooleanFlagValue(provider, key, false)

        @JvmStatic
        fun getBooleanFlagValue(pkg: String, name: String, default: Boolean): Boolean {
            val aconfigPackage = loadedPackages?.get(pkg) ?: return default
            return aconfigPackage.getBooleanFlagValue(name, default)
        }
    }
}
