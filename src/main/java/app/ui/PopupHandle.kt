package app.ui

/**
 * Handle to a popup that has been shown.
 */
@Stable
interface PopupHandle {

    /** Dismisses the popup. */
    fun dismiss()

    fun getSize_YbymL2g(): Long

    fun update_Wko1d7g(x: Long, y: Long, alphaScale: Float)

    /** Forces the popup to re-render with current content. */
    fun updateContent()
}
