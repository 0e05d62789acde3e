package app.ui

/** How the device's location stood when GeolocationListener last looked: not yet asked, on, off, or not permitted. */
enum class LocationStatus {
    UNKNOWN,
    ENABLED,
    DISABLED,
    ERROR
}
