package app.ui

/** The kind of a native session. */
enum class SessionType {
    MRTD,
}
