package shared

/** A permission explainer screen, as its fragment's button reaches it. */
interface PermissionUiListener {
    /** Asks for the permission again, or opens the app's settings where only they can grant it. */
    fun onRefresh()
}
