package common

/** A screen that can be left: its up button and its own button finish it, back navigates back. */
interface ScreenContract {
    fun onFinish()

    fun onDismiss()

    fun canFinish(): Boolean

    fun onNavigateBack()
}
