/*
 * Switches on msg.what. Each scan-process code calls one listener method, passing the message or a
 * value taken from it, and DIALOG opens dialog arg1 on the host. Listed codes return true, marking
 * the message consumed, while every other code is left to ActivityHandler's handleMessage, which
 * decides the result.
 */
package core

import android.os.Message
import app.ui.ActivityHandler
import com.weltatro.bus.application.BankIDActivity

/**
 * The scan screen's queue handler: the scan process's messages go to [listener], a dialog message (arg1:
 * the dialog's id) to [dialogs], the rest to the screen's routing (ActivityHandler). The codes are the queue's (UiMessageQueue.MSG_*).
 */
class CallbackHandler(
    activity: BankIDActivity,
    private val listener: ProcessUiListener,
    private val dialogs: DialogHost,
) : ActivityHandler(activity) {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            SECURITY_CODE -> listener.onSecurityCode(msg)
            ACTIVATION -> listener.onActivation(msg)
            // Only an arg1 of 1 gives true. Any other value, including an unset 0, starts the
            // old-version activation with false.
            ACTIVATION_FROM_OLD_VERSION -> listener.startActivationFromOldVersion(msg.arg1 == 1)
            PROCESS_ERROR -> listener.onProcessError(msg)
            MRTD_VERIFICATION -> listener.onMrtdVerification(msg)
            MRTD_ISSUANCE -> listener.onMrtdIssuance(msg)
            IDENTITY_TRANSFER -> listener.onIdentityTransfer(msg)
            IDENTITY_VERIFY_CODE -> listener.onIdentityVerifyCode(msg)
            ID_CARD_VERIFIED -> listener.onIdCardVerified(msg)
            CONFIRMATION -> listener.onConfirmationRequested(msg)
            // obj must be a SessionTicket. A null or any other object makes the cast throw inside
            // the handler.
            TICKET -> listener.onTicket(msg.obj as SessionTicket)
            RESUME_SCANNING -> listener.onResumeScanning()
            SCAN_PROCESS -> listener.onScanProcessStarted(msg)
            PROCESS_IDLE -> listener.onProcessIdle()
            PROCESS_CANCELLED -> listener.onProcessCancelled()
            DIALOG -> dialogs.openDialog(msg.arg1)
            else -> return super.handleMessage(msg)
        }
        // Every listed code reaches this line, so it counts as handled even when the listener does
        // nothing with it.
        return true
    }

    /**
     * BankIDActivity's routed codes 5, 6 and 33 are not listed here, so those messages go to
     * super.handleMessage. The when matches by value, so the order of the branches does not
     * matter.
     */
    companion object {
        const val SECURITY_CODE = 2
        const val ACTIVATION = 3
        const val ACTIVATION_FROM_OLD_VERSION = 9
        const val PROCESS_ERROR = 16
        const val MRTD_VERIFICATION = 17
        const val MRTD_ISSUANCE = 19
        const val IDENTITY_TRANSFER = 21
        const val IDENTITY_VERIFY_CODE = 26
        const val ID_CARD_VERIFIED = 28
        const val CONFIRMATION = 29
        const val TICKET = 31
        const val RESUME_SCANNING = 32
        const val SCAN_PROCESS = 34
        const val PROCESS_IDLE = 35
        const val PROCESS_CANCELLED = 39
        const val DIALOG = 23
    }
}
