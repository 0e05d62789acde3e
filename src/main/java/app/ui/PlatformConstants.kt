/*
 * Exposes the minor and major version numbers from Versions through instance methods.
 */
package app.ui

class PlatformConstants {
    fun getMinorVersion(): Int {
        return Versions.getMinor()
    }

    fun getMajorVersionCode(): Int {
        return Versions.getMajor()
    }
}
