package app.ui

/** Which screen a launch request of the start page opens. */
enum class LaunchTarget { PRIMARY }
