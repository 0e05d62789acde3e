package app.ui

/** Where a permission request stands, as [DialogHost] and the permission screens read it. */
enum class PermissionSource { NONE, KEEP, PROMPT, REQUEST, DEFAULT, ALLOWED, HELP }
