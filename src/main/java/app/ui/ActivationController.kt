package app.ui

/**
 * What the waiting screen's queue handler ([BankIdMessageHandler4]) tells of the core's activation: confirmed,
 * to be tried again, or failed. The waiting screen implements it and hands it to its handler.
 */
interface ActivationController {
    fun onConfirm()

    fun showRetry()

    fun onFailed()
}
