package app.ui

/** A screen that takes its fragment's buttons: close, and the screen's own action. */
interface UiModel {
    fun onCloseClicked()

    fun onActionClicked()
}
