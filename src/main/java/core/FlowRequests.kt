package core

import android.os.Message

/** The requests that a scan process answers with (queue message; arg1: flags, obj: the native challenge). */
class ActivationRequest(message: Message) {
    @JvmField val challenge: Any? = message.obj
}

/**
 * The selfie order that the flow validates; while it is active a failed try may be taken again. [payload] is the
 * signed capture configuration the selfie capture reads (PayloadReader): which face analysis to run.
 */
class SelfieRequest(@JvmField val isActive: Boolean, @JvmField val payload: ByteArray? = null)

class SecurityCodeRequest(@JvmField val challenge: Any?) {
    constructor(message: Message) : this(message.obj)
}

class IdCardVerification(message: Message) {
    @JvmField val challenge: Any? = message.obj
}

class MrtdVerification(message: Message) {
    @JvmField val challenge: Any? = message.obj
}

class MrtdIssuance(message: Message) {
    @JvmField val challenge: Any? = message.obj
}

/** arg1 is 1 when the transfer needs the device's location. */
class IdentityTransferRequest(message: Message) {
    @JvmField val challenge: Any? = message.obj
    private val flags = message.arg1

    fun requiresLocation(): Boolean = flags == 1
}

/** arg1 is 1 when the verify code needs the device's location. */
class IdentityVerifyCodeRequest(message: Message) {
    @JvmField val challenge: Any? = message.obj
    private val flags = message.arg1

    fun requiresLocation(): Boolean = flags == 1
}

/** A question the process asks before it goes on; the process reads the [answer]. */
class ConfirmationRequest(message: Message) {
    @JvmField val challenge: Any? = message.obj

    var answer: Boolean? = null
        private set

    fun accept() {
        answer = true
    }

    fun decline() {
        answer = false
    }
}

/** A ticket of the server session; the screen keeps its id and uses it up. */
class SessionTicket(@JvmField val id: Int) {
    var consumed: Boolean = false
        private set

    fun consume() {
        consumed = true
    }
}
