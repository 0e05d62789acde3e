package common

import app.ui.PendingStep
import app.ui.PresentationEvent
import app.ui.ResponseEvent
import com.weltatro.cava.IDCardPresentationChallenge

/**
 * What the sign screen's flow (app.ui.SignFlowController) keeps of the order at hand: the core's last challenge,
 * presentation and pending step, the authenticator and signing the order goes through, and the status codes met.
 * Nothing in the tree hands it an authenticator, an operation or a signing context yet (the approve is not in the
 * tree), so those stay empty.
 */
class SignSession {
    private var presentation: PresentationEvent? = null
    private var idCardChallenge: IDCardPresentationChallenge? = null
    private var pendingStep: PendingStep? = null
    private var challenge: ResponseEvent? = null
    private var authenticator: Authenticator? = null
    private var operation: Operation? = null
    private var signContext: SignContext? = null
    private var biometricPrompt: Any? = null
    private var signResult: Any? = null
    private var signRequest: Any? = null
    private val tracker = Tracker()

    fun setPresentation(presentation: PresentationEvent?) { this.presentation = presentation }
    fun setIdCardChallenge(challenge: IDCardPresentationChallenge) { idCardChallenge = challenge }
    fun setPendingStep(step: PendingStep) { pendingStep = step }
    fun setChallenge(challenge: ResponseEvent?) { this.challenge = challenge }
    fun setBiometricPrompt(prompt: Any?) { biometricPrompt = prompt }
    fun setSignResult(result: Any?) { signResult = result }
    fun setSignRequest(request: Any?) { signRequest = request }

    fun authenticator(): Authenticator? = authenticator
    fun pendingOperation(): Operation? = operation
    fun signContext(): SignContext? = signContext
    fun tracker(): Tracker = tracker

    /** How the user confirms: its kind (1 the security code), its credential, and the check it starts. */
    interface Authenticator {
        fun type(): Int
        fun credential(): Any?
        fun authenticate(force: Boolean, silent: Boolean)
    }

    /** A request to the core under way. */
    interface Operation {
        fun status(): Status
        fun cancel()
    }

    interface Status {
        fun isActive(): Boolean
    }

    interface SignContext {
        fun signer(): Signer
    }

    /** Signs the order with the credential and the security code; its result code (1 completed, 2 rejected). */
    interface Signer {
        fun sign(authenticator: Authenticator?, pin: Any?, payload: Any?, flags: Any?)
        fun continueSigning(authenticator: Authenticator?, payload: Any?, flags: Any?)
        fun resultCode(): Int
        fun nextStep(): Any?
    }

    /** The status codes the flow met (an order blocked is one), until a signing completes. */
    class Tracker {
        private val codes = ArrayList<Int>()
        fun track(code: Int) { codes.add(code) }
        fun clear() = codes.clear()
    }
}
