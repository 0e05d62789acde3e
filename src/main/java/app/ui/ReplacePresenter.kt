package app.ui

/** What the ID card replace page's buttons reach: the screen (IdCardReplaceActivity). */
interface ReplacePresenter {
    /** The first button: the replacement goes on. */
    fun onDismiss()

    /** The second button: the replacement is cancelled. */
    fun onCancel()
}
