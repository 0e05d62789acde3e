package vh

/** Takes the clicks of a screen's action row ([SignPresenter]). */
interface ActivationListener {
    fun onCancel(event: ActivationEvent)

    fun onClose(event: ActivationEvent)

    fun onRetry()

    /** A clicked button. */
    fun onActivationEvent(event: ActivationEvent)
}
