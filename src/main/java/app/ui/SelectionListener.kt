package app.ui

/** What the settings overview tells its screen: the entry or identity the user picked. */
interface SelectionListener {
    fun onClickedPrimaryAction()
    fun onClickedSecondaryAction()
    fun onClickedDescribedAction()
    fun onClickedFaceStepUp()
    fun onClickedCommonAction()
    /** The identity at [index] of the list was picked. */
    fun onProgress(index: Int)
    fun onClickedSupport()
    fun onClickedDetails()
    fun onClickedInfo()
    /** The language changed: the screen is shown anew in it. */
    fun onCancel()
}
