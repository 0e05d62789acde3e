package app.ui

import android.content.Context
import kotlin.concurrent.withLock

object DeviceCheckHelper {

    /**
     * @return `true` if [apiLevel] is equal to or higher than the current version,
     * or `false` if it is lower or `null`.
     */
    fun isAtLeast(apiLevel: ExtensionVersion?): Boolean {
        if (apiLevel == null) {
            return false
        }
        return apiLevel.compareTo(ExtensionVersion.current) >= 0
    }

    fun clearInstance() {
        LayoutComponentImpl.instance = null
    }

    fun createHelper(context: Context): RangeOption? = try {
        if (isAtLeast(DeviceHelperImpl.requiredVersion)) {
            val helper = DeviceHelperImpl(context)
            if (helper.isAvailable()) {
                helper
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Throwable) {
        // Treat any exception as a signal that the helper is not available.
        null
    }

    fun getOrCreate(context: Context): LayoutComponentImpl {
        if (LayoutComponentImpl.instance == null) {
            LayoutComponentImpl.lock.withLock {
                if (LayoutComponentImpl.instance == null) {
                    val delegate = createHelper(context)
                    LayoutComponentImpl.instance = LayoutComponentImpl(delegate)
                }
            }
        }
        return LayoutComponentImpl.instance!!
    }
}
