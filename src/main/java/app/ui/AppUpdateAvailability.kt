package app.ui

enum class AppUpdateAvailability { NOT_AVAILABLE, AVAILABLE, IN_PROGRESS, UNKNOWN }
