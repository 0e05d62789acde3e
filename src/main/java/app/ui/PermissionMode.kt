package app.ui

/**
 * How a permission is asked for (location updates, package queries); with NONE, [AuthDialogManager] leaves a
 * refused request waiting on the screen.
 */
enum class PermissionMode { DEFAULT, ALTERNATE, NONE }
