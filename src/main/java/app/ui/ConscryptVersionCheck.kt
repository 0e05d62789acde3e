/*
 * Reports platform Conscrypt support and provider info, and compares the Conscrypt library version
 * against a requested major.minor.patch.
 */
package app.ui

import org.conscrypt.Conscrypt

class ConscryptVersionCheck {
    fun supportedByPlatform(): Boolean {
        return ConscryptPlatform.isSupported()
    }

    fun providerInfo(): ProviderInfo? {
        return ConscryptPlatform.createProviderInfo()
    }

    /**
     * Fields are compared from major down and the first one that differs decides. For example,
     * version 2.5.1 gives true for isAtLeast(2, 4) and false for isAtLeast(3), and equal major and
     * minor fall through to patch >= patch. A null version gives false.
     */
    fun isAtLeast(major: Int, minor: Int = 0, patch: Int = 0): Boolean {
        val version = Conscrypt.version()
        if (version != null) {
            if (version.major() != major) {
                if (version.major() > major) {
                    return true
                }
            } else if (version.minor() != minor) {
                if (version.minor() > minor) {
                    return true
                }
            } else if (version.patch() >= patch) {
                return true
            }
        }
        return false
    }
}
