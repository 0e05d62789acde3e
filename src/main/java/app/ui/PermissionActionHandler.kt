package app.ui

/** The screen behind a missing-permission explainer: what its two buttons do. */
interface PermissionActionHandler {
    fun onClose()
    fun onAction()
}
