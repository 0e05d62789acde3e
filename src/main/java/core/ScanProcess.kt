package core

import android.os.Message
import app.ui.QrScanSession

/**
 * The process that a scanned QR code is handed to. The native side starts it with a message
 * (arg1: the flow it belongs to, obj: the native QR challenge that [QrScanSession] wraps) and answers
 * the handed-on code with the message that opens the screen the code asks for.
 */
class ScanProcess(message: Message) {

    @JvmField val flowId: Int = message.arg1

    private val challenge = QrScanSession(message)

    /** The code handed on, once [submitCode] was called. */
    var submittedCode: String? = null
        private set

    var isCancelled: Boolean = false
        private set

    /**
     * Checks a scanned text before it is handed on: [NO_PROCESS] once the process took a code or was
     * cancelled, [CODE_INVALID] for a text that holds no code; else the native challenge's answer
     * ([CODE_ACCEPTED], [CODE_UNSUPPORTED], [CODE_OUTDATED], or another refusal).
     */
    fun validateCode(code: String): Int = when {
        isCancelled || submittedCode != null -> NO_PROCESS
        code.isBlank() -> CODE_INVALID
        else -> challenge.attemptCount(code)
    }

    /** Hands an accepted code to the native challenge; it then posts the message of the screen it asks for. */
    fun submitCode(code: String) {
        if (isCancelled) return
        submittedCode = code
        challenge.close(code)
    }

    fun cancel() {
        isCancelled = true
        challenge.close()
    }

    companion object {
        const val NO_FLOW = -1
        const val NO_PROCESS = -1
        val CODE_ACCEPTED = QrScanSession.NO_ERROR
        const val CODE_UNSUPPORTED = 1
        const val CODE_OUTDATED = 2
        const val CODE_INVALID = 3
    }
}
