package app.ui

/** What the ID card agreement's box and Next button tell its screen. */
interface StepListener {
    fun onContinue()

    fun onCancelFlow()

    fun onAgreementResult(accepted: Boolean)
}
