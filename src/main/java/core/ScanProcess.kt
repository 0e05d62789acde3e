package core

import android.os.Message

/**
 * The process that a scanned QR code is handed to. The native side starts it with a message
 * (arg1: the flow it belongs to, obj: the native QR challenge, app.ui.QrScanSession's object) and
 * answers the handed-on code with the message that opens the screen the code asks for.
 */
class ScanProcess(message: Message) {

    @JvmField val flowId: Int = message.arg1

    /** The native challenge that takes the handed-on code. */
    @JvmField val nativeObject: Any? = message.obj

    /** The code handed on, once [submitCode] was called. */
    var submittedCode: String? = null
        private set

    var isCancelled: Boolean = false
        private set

    /**
     * Checks a scanned text before it is handed on: [NO_PROCESS] once the process took a code or was
     * cancelled, [CODE_INVALID] for a text that holds no code. Whether the code's kind is supported
     * ([CODE_UNSUPPORTED]) or its version current ([CODE_OUTDATED]) the native challenge answers.
     */
    fun validateCode(code: String): Int = when {
        isCancelled || submittedCode != null -> NO_PROCESS
        code.isBlank() -> CODE_INVALID
        else -> CODE_ACCEPTED
    }

    /** Hands an accepted code on; the process then posts the message of the screen it asks for. */
    fun submitCode(code: String) {
        if (!isCancelled) submittedCode = code
    }

    fun cancel() {
        isCancelled = true
    }

    companion object {
        const val NO_FLOW = -1
        const val NO_PROCESS = -1
        const val CODE_ACCEPTED = 0
        const val CODE_UNSUPPORTED = 1
        const val CODE_OUTDATED = 2
        const val CODE_INVALID = 3
    }
}
