package app.ui

/** What one identity's settings page tells its screen: the entries the user picked. */
interface SingleIdSettingsListener {
    fun onChangePin()
    fun onRemoveId()
    fun onClickedFaceStepUp()
    fun onReset()
    fun onCancel()
}
