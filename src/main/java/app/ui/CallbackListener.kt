package app.ui

/** What the activation waiting screen's buttons ask of their screen. */
interface CallbackListener {
    /** One of the result's two buttons. */
    fun onAction()

    /** The failed activation's button: back to the start. */
    fun onStart()
}
