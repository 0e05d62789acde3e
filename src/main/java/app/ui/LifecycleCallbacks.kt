package app.ui

/**
 * The MRZ capture screen's members that its fragment's buttons reach: close cancels, help, the secondary button
 * refocuses, next continues; the torch.
 */
interface LifecycleCallbacks {
    fun onCancel()
    fun onTorchClicked()
    fun onRefocusClicked()
    fun onContinueClicked()
    fun dispatch(code: Int, vararg args: Any?): Any?

    fun onHelpClicked()
}
