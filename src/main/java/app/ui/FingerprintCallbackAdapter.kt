package app.ui

/** What FingerprintAuthCallback hands on from the device's fingerprint check. */
interface FingerprintCallbackAdapter {
    fun onError(code: Int, message: CharSequence?)
    fun onHelp(code: Int, message: CharSequence?)
    fun onSucceeded(outcome: AuthOutcome)
    fun onFailed()
}
