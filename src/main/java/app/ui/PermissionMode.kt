package app.ui

/** How a permission is asked for (location updates, package queries). */
enum class PermissionMode { DEFAULT, ALTERNATE }
