package app.ui

/** What the settings screen's pages and title bar ask of it: the entries and identities picked, the page shown. */
interface SettingsUiListener {
    fun onClickedFaceStepUp()
    fun onClickedRenewIdentity()
    fun onClickedIdentity(index: Int)
    fun onClickedFingerprint()
    fun onNavigateBack()
    fun onClickedClearHistory()
    fun onSingleIdSettingsShown()
    fun onClickedIdentityDetails()
    fun onClickedAbout()
    fun onResetDialogClosed()
    fun onDisplayStateChanged(state: Int)
    fun onClickedRefresh()
    fun onClickedIdentityOperation()
    fun onClickedRemoveIdentity()
    fun onClickedResetApplication()
    fun onIdentitySelected(index: Int)
}
