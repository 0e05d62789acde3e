/*
 * Ten of these callbacks get the raw queue message, which the request classes in FlowRequests each
 * take in their constructors; onTicket gets an already built SessionTicket,
 * startActivationFromOldVersion gets a flag, and the rest carry no data.
 */
package core

import android.os.Message

/** The scan process's messages, as [CallbackHandler] hands them to the scan screen. */
interface ProcessUiListener {
    fun onScanProcessStarted(message: Message)
    fun onProcessIdle()
    fun onProcessError(message: Message)
    fun onProcessCancelled()
    fun onResumeScanning()
    fun onTicket(ticket: SessionTicket)
    fun onConfirmationRequested(message: Message)
    fun onActivation(message: Message)
    fun startActivationFromOldVersion(fromOldVersion: Boolean)
    fun onSecurityCode(message: Message)
    fun onIdCardVerified(message: Message)
    fun onMrtdVerification(message: Message)
    fun onMrtdIssuance(message: Message)
    fun onIdentityTransfer(message: Message)
    fun onIdentityVerifyCode(message: Message)
}
