package app.ui

/**
 * Exposes VersionInfo.current() as a property, re-read on every access.
 */
class ServiceAccess {
    val service: VersionInfo
        get() = VersionInfo.current()
}
