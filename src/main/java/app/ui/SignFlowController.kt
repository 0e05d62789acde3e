/*
 * Drives a signing screen by turning Android Handler messages and integer status codes into steps
 * for a table of phase transitions, then running the action object attached to the matching row.
 * handleMessage is the entry point. It stores challenges, presentations and pending steps on the
 * session owned by the SignActivity, then sends steps such as RESULT, STARTED or BIOMETRIC_FAILED
 * through applyState into stateMachine. handleStep and handleStep2 translate numeric codes into
 * steps in the same way. Each row's action is a TransitionAction, TransitionCallback or
 * StaticTransitionAction, and these route back into the controller's private steps, which update
 * animationListener, locationBridge and the session. State shared across messages lives in
 * cardPrompt, pendingResult, isReady and isPendingStart. For example, resumeIfPending only calls
 * the signer when an earlier continueOrWait left the pending flag raised.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fingerprint.FingerprintUtils
import com.weltatro.cava.IDCardPresentationChallenge
import com.weltatro.cava.UiMessageQueue
import common.SignSession

/**
 * locationBridge supplies the PIN, payload, flags and credential used by the signer, and switches
 * input on or off. animationListener receives every visible effect, from busy and progress
 * indicators to the final SignOutcome with its numeric reason.
 */
class SignFlowController(
    activity: BankIDActivity,
    private val locationBridge: LocationBridge,
    private val animationListener: AnimationCallbackListener
) : ActivityHandler(activity) {

    /**
     * The constructor throws IllegalArgumentException when the activity is not a SignActivity, so
     * a controller never exists for any other screen and session() can always read
     * activityRef.session.
     */
    private val activityRef: SignActivity = activity as? SignActivity ?: throw IllegalArgumentException()

    // Each entry is (from phase, step, to phase, action run on the transition).
    private val stateMachine: ProviderBundle = ProviderBundle(
        arrayOf(
            ThemeHolder(SignPhase.INITIAL, SignStep.START, SignPhase.FINISHED, null),
            ThemeHolder(SignPhase.INITIAL, SignStep.CANCEL, SignPhase.FINISHED, null),
            ThemeHolder(SignPhase.CLOSING, SignStep.START, SignPhase.FINISHED, null),
            ThemeHolder(SignPhase.CLOSING, SignStep.CANCEL, SignPhase.FINISHED, null),
            ThemeHolder(SignPhase.CLOSING, SignStep.TIMEOUT, SignPhase.FINISHED, null),
            ThemeHolder(SignPhase.IDLE, SignStep.PIN_REQUESTED, SignPhase.PIN_INPUT, TransitionAction(this, 0)),
            ThemeHolder(SignPhase.PIN_INPUT, SignStep.CONFIRM, SignPhase.CONFIRMING, TransitionCallback(this, 8)),
            ThemeHolder(SignPhase.IDLE, SignStep.CARD_REQUESTED, SignPhase.CARD_READING, TransitionAction(this, 8)),
            ThemeHolder(SignPhase.CARD_READING, SignStep.CONFIRM, SignPhase.CONFIRMING, TransitionCallback(this, 8)),
            ThemeHolder(SignPhase.IDLE, SignStep.SCAN_REQUESTED, SignPhase.SCANNING, TransitionAction(this, 21)),
            ThemeHolder(SignPhase.SCANNING, SignStep.CONFIRM, SignPhase.CONFIRMING, TransitionCallback(this, 8)),
            ThemeHolder(SignPhase.IDLE, SignStep.VERIFY_REQUESTED, SignPhase.VERIFYING, TransitionCallback(this, 2)),
            ThemeHolder(SignPhase.VERIFYING, SignStep.CONFIRM, SignPhase.CONFIRMING, TransitionCallback(this, 8)),
            ThemeHolder(SignPhase.FAILED, SignStep.CANCEL, SignPhase.FINISHED, null),
            ThemeHolder(SignPhase.CONNECTING, SignStep.START, SignPhase.RESTARTING, TransitionAction(this, 14)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.ERROR, SignPhase.SIGNING, TransitionCallback(this, 3)),
            ThemeHolder(SignPhase.SIGNING, SignStep.ERROR, SignPhase.IDLE, TransitionAction(this, 11)),
            ThemeHolder(SignPhase.SIGNING, SignStep.DECLINED, SignPhase.IDLE, TransitionAction(this, 11)),
            ThemeHolder(SignPhase.IDLE, SignStep.SIGN, SignPhase.SIGNING, TransitionAction(this, 20)),
            ThemeHolder(SignPhase.IDLE, SignStep.BIOMETRIC_REQUESTED, SignPhase.BIOMETRIC, TransitionCallback(this, 0)),
            ThemeHolder(SignPhase.SIGNING, SignStep.SIGN, SignPhase.SIGNING, TransitionAction(this, 20)),
            ThemeHolder(SignPhase.SIGNING, SignStep.STARTED, SignPhase.BIOMETRIC_CHECK, TransitionCallback(this, 4)),
            ThemeHolder(SignPhase.BIOMETRIC_CHECK, SignStep.BIOMETRIC_UNAVAILABLE, SignPhase.AUTHENTICATING, null),
            ThemeHolder(SignPhase.BIOMETRIC_CHECK, SignStep.BIOMETRIC_FAILED, SignPhase.IDLE, TransitionCallback(this, 5)),
            ThemeHolder(SignPhase.BIOMETRIC_CHECK, SignStep.BIOMETRIC_REQUESTED, SignPhase.BIOMETRIC, TransitionCallback(this, 6)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.BIOMETRIC_REQUESTED, SignPhase.BIOMETRIC, TransitionCallback(this, 6)),
            ThemeHolder(SignPhase.BIOMETRIC, SignStep.BIOMETRIC_SHOWN, SignPhase.BIOMETRIC_PROMPT, TransitionCallback(this, 7)),
            ThemeHolder(SignPhase.BIOMETRIC_PROMPT, SignStep.BIOMETRIC_FAILED, SignPhase.IDLE, TransitionCallback(this, 9)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.ABORTED, SignPhase.FINISHED, TransitionAction(this, 1)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.BIOMETRIC_FAILED, SignPhase.CANCELLING, TransitionAction(this, 2)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.DECLINED, SignPhase.CANCELLING, TransitionAction(this, 2)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.BACK, SignPhase.CANCELLING, TransitionAction(this, 3)),
            ThemeHolder(SignPhase.CANCELLING, SignStep.ERROR, SignPhase.IDLE, null),
            ThemeHolder(SignPhase.CANCELLING, SignStep.DECLINED, SignPhase.IDLE, null),
            ThemeHolder(SignPhase.PREPARING, SignStep.ERROR, SignPhase.FAILED, TransitionAction(this, 4)),
            ThemeHolder(SignPhase.IDLE, SignStep.REFRESH, SignPhase.IDLE, TransitionAction(this, 5)),
            ThemeHolder(SignPhase.IDLE, SignStep.WAIT, SignPhase.WAITING, TransitionAction(this, 6)),
            ThemeHolder(SignPhase.IDLE, SignStep.RETRY, SignPhase.RETRYING, TransitionAction(this, 7)),
            ThemeHolder(SignPhase.IDLE, SignStep.CONFIRM, SignPhase.CONFIRMING, TransitionCallback(this, 8)),
            ThemeHolder(SignPhase.IDLE, SignStep.ERROR, SignPhase.FAILED, TransitionAction(this, 4)),
            ThemeHolder(SignPhase.IDLE, SignStep.CLOSE, SignPhase.FINISHED, TransitionAction(this, 9)),
            ThemeHolder(SignPhase.CONFIRMING, SignStep.ERROR, SignPhase.FAILED, TransitionAction(this, 4)),
            ThemeHolder(SignPhase.RETRYING, SignStep.PIN_RETRY, SignPhase.IDLE, TransitionAction(this, 10)),
            ThemeHolder(SignPhase.RETRYING, SignStep.REJECTED, SignPhase.IDLE, TransitionAction(this, 12)),
            ThemeHolder(SignPhase.RETRYING, SignStep.FAILURE, SignPhase.IDLE, TransitionAction(this, 13)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.FAILURE, SignPhase.SIGNING, TransitionAction(this, 13)),
            ThemeHolder(SignPhase.AUTHENTICATING, SignStep.REJECTED, SignPhase.SIGNING, TransitionAction(this, 12)),
            ThemeHolder(SignPhase.CONFIRMING, SignStep.REJECTED, SignPhase.FAILED, TransitionAction(this, 12)),
            ThemeHolder(SignPhase.CONFIRMING, SignStep.FAILURE, SignPhase.IDLE, TransitionAction(this, 13)),
            ThemeHolder(SignPhase.WAITING, SignStep.REJECTED, SignPhase.FAILED, TransitionAction(this, 12)),
            ThemeHolder(SignPhase.WAITING, SignStep.FAILURE, SignPhase.WAITING, TransitionAction(this, 13)),
            ThemeHolder(SignPhase.WAITING, SignStep.RESTART, SignPhase.RESTARTING, TransitionAction(this, 14)),
            ThemeHolder(SignPhase.INITIAL, SignStep.ERROR, SignPhase.RESTARTING, TransitionAction(this, 15)),
            ThemeHolder(SignPhase.INITIAL, SignStep.TIMEOUT, SignPhase.FINISHED, StaticTransitionAction(18)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.ERROR, SignPhase.FINISHED, StaticTransitionAction(19)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.EXPIRED, SignPhase.FAILED, TransitionAction(this, 16)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.LOAD, SignPhase.LOADING, TransitionAction(this, 17)),
            ThemeHolder(SignPhase.LOADING, SignStep.RESULT, SignPhase.FAILED, TransitionAction(this, 18)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.RESET, SignPhase.INITIAL, TransitionAction(this, 19)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.TIMEOUT, SignPhase.FAILED, TransitionAction(this, 22)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.INVALID, SignPhase.FAILED, TransitionAction(this, 23)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.SHUTDOWN, SignPhase.CLOSING, TransitionAction(this, 24)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.CANCEL, SignPhase.FAILED, TransitionAction(this, 25)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.BLOCKED, SignPhase.FAILED, TransitionAction(this, 26)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.UNSUPPORTED, SignPhase.FAILED, TransitionAction(this, 16)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.REFRESH, SignPhase.FINISHED, StaticTransitionAction(20)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.OUTDATED, SignPhase.FINISHED, TransitionAction(this, 27)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.LOCKED, SignPhase.FINISHED, TransitionAction(this, 28)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.REVOKED, SignPhase.FINISHED, TransitionAction(this, 29)),
            ThemeHolder(SignPhase.CONNECTING, SignStep.DISMISSED, SignPhase.FINISHED, TransitionCallback(this, 1))
        )
    )
    private var state: CipherCodec? = null
    /**
     * Set only by startBiometric and cleared only by releaseBusy. As a result, releaseBusy turns
     * busy off at most once per startBiometric, and a second call without a new startBiometric
     * does nothing.
     */
    private var isReady = false
    /**
     * Filled by message 29 when its obj is an AuthSignMessage. cancelPrompt needs it set, while
     * enablePromptInput and abortPrompt skip it when it is null.
     */
    private var cardPrompt: AuthSignMessage? = null
    /**
     * Raised by continueOrWait when locationBridge input is not yet complete. resumeIfPending
     * consumes it once the phase is SIGNING, so the deferred continueSigning runs a single time.
     */
    private var isPendingStart = false
    /**
     * The object showPendingStep hands to animationListener.showStep. Messages 49, 47 and 50 set
     * it to their challenge, step or presentation. completeWithNextStep overwrites it with the
     * signer's next step, which may be null.
     */
    private var pendingResult: Any? = null

    /**
     * Every handled branch returns true, and unknown codes fall through to ActivityHandler.
     * Messages 48, 49, 47 and 50 each update the session before sending RESULT. The only row
     * listing RESULT is LOADING to FAILED.
     */
    override fun handleMessage(message: Message): Boolean {
        UiMessageQueue.decodeString(message.what)
        return when (message.what) {
            // arg1 carries the status code that handleStep maps to a step.
            7 -> {
                handleStep(message.arg1)
                true
            }
            // arg1 selects the branch in handleStep2. arg2 matters only to its retry branch, 3,
            // where it becomes the retry count.
            8 -> {
                handleStep2(message.arg1, message.arg2)
                true
            }
            // Unlike 50, this leaves pendingResult untouched, so a later showPendingStep still
            // shows whatever result was stored before.
            48 -> {
                session().setPresentation(null)
                applyState(SignStep.RESULT)
                true
            }
            // The challenge is kept both on the session and in pendingResult before RESULT is
            // sent, so showPendingStep can pass it to the UI afterwards.
            49 -> {
                val session = session()
                val result = IDCardPresentationChallenge(message)
                pendingResult = result
                session.setIdCardChallenge(result)
                applyState(SignStep.RESULT)
                true
            }
            // obj must be a PendingStep. The unchecked as-cast throws ClassCastException for any
            // other obj, whereas 29 and messageCode test the type with is and ignore mismatches.
            47 -> {
                val step = message.obj as PendingStep
                session().setPendingStep(step)
                pendingResult = step
                applyState(SignStep.RESULT)
                true
            }
            50 -> {
                val session = session()
                val presentation = PresentationEvent(message)
                pendingResult = presentation
                session.setPresentation(presentation)
                applyState(SignStep.RESULT)
                true
            }
            11 -> {
                animationListener.onStart(ChallengeEvent(message))
                true
            }
            // 14 and 16 only set or clear the session challenge and send no step.
            14 -> {
                session().setChallenge(ResponseEvent(message))
                true
            }
            16 -> {
                session().setChallenge(null)
                true
            }
            // when tests branches in order, so if messageCode ever equalled one of the literal
            // codes above, that earlier branch would take the message. If it equalled 29 or 27, it
            // would take those messages away from their own branches. A non-Notice obj is ignored
            // but still counts as handled.
            messageCode -> {
                val notice = message.obj
                if (notice is Notice) {
                    animationListener.showNotice(notice)
                }
                true
            }
            // An AuthSignMessage becomes cardPrompt and sends STARTED, which the table lists only
            // from SIGNING, leading to BIOMETRIC_CHECK. An obj of any other type is swallowed
            // without a step.
            29 -> {
                val codec = message.obj
                if (codec is AuthSignMessage) {
                    cardPrompt = codec
                    applyState(SignStep.STARTED)
                }
                true
            }
            27 -> {
                handleStep3(message.arg1)
                true
            }
            else -> super.handleMessage(message)
        }
    }

    fun currentPhase(): SignPhase = stateMachine.currentPhase()

    /** The screen's signing session. */
    private fun session(): SignSession = activityRef.session

    /**
     * Same effect as calling stateMachine.handle directly, as handleStep and handleStep2 do; the
     * message branches and the private steps go through this wrapper instead.
     */
    fun applyState(step: SignStep) {
        stateMachine.handle(step)
    }

    /**
     * Codes 0 and anything above 3 both finish with FAILED and 8, and 2 does nothing. For example,
     * (3, 2) sets the retries to 2 and sends PIN_RETRY, which the table lists only from RETRYING
     * back to IDLE.
     */
    fun handleStep2(code: Int, arg: Int) {
        when (code) {
            0 -> animationListener.finish(SignOutcome.FAILED, 8)
            1 -> stateMachine.handle(SignStep.FAILURE)
            2 -> {}
            3 -> {
                animationListener.setRetries(arg)
                stateMachine.handle(SignStep.PIN_RETRY)
            }
            else -> animationListener.finish(SignOutcome.FAILED, 8)
        }
    }

    // Maps server status codes to state machine steps.
    fun handleStep(code: Int) {
        CardSigner.recordCode(code)
        // Codes 12, 13 and any unlisted value are ignored. Code 3 bypasses the table and ends the
        // flow directly. As a worked case, 16 sends CONFIRM, which reaches CONFIRMING from IDLE,
        // PIN_INPUT, CARD_READING, SCANNING or VERIFYING.
        when (code) {
            0 -> stateMachine.handle(SignStep.RESTART)
            1 -> stateMachine.handle(SignStep.EXPIRED)
            2 -> stateMachine.handle(SignStep.LOAD)
            3 -> activityRef.finishFlow()
            4 -> stateMachine.handle(SignStep.TIMEOUT)
            5 -> stateMachine.handle(SignStep.ERROR)
            6 -> stateMachine.handle(SignStep.FAILURE)
            7 -> stateMachine.handle(SignStep.CANCEL)
            8 -> stateMachine.handle(SignStep.RESET)
            9 -> stateMachine.handle(SignStep.REJECTED)
            10 -> stateMachine.handle(SignStep.INVALID)
            11 -> stateMachine.handle(SignStep.SHUTDOWN)
            14 -> stateMachine.handle(SignStep.BLOCKED)
            15 -> stateMachine.handle(SignStep.WAIT)
            16 -> stateMachine.handle(SignStep.CONFIRM)
            else -> {}
        }
    }

    /**
     * A nonzero code resets the fingerprint keys first, and zero skips the reset. Both then send
     * BIOMETRIC_FAILED, whose row depends on the phase: BIOMETRIC_CHECK and BIOMETRIC_PROMPT go to
     * IDLE, and AUTHENTICATING goes to CANCELLING.
     */
    private fun handleStep3(code: Int) {
        if (code != 0) {
            FingerprintUtils.resetKeys(activityRef)
        }
        applyState(SignStep.BIOMETRIC_FAILED)
    }

    /**
     * Chooses the phase to force: IDLE when the authenticator's type is 1, otherwise PREPARING,
     * including when there is no authenticator at all. The authenticator's credential is passed to
     * locationBridge, or cleared when absent. moveTo runs only when moveState is true, but busy is
     * switched on in every case.
     */
    private fun prepareAuthentication(moveState: Boolean) {
        activityRef.hideProgress()
        val authenticator = session().authenticator()
        var phase = SignPhase.PREPARING
        if (authenticator != null) {
            if (authenticator.type() == 1) {
                phase = SignPhase.IDLE
            } else {
                authenticator.type()
            }
            locationBridge.setCredential(authenticator.credential())
        } else {
            locationBridge.setCredential(null)
        }
        if (moveState) {
            stateMachine.moveTo(phase)
        }
        animationListener.setBusy(true)
    }

    private fun releaseBusy() {
        if (isReady) {
            isReady = false
            animationListener.setBusy(false)
        }
    }

    private fun showProgress() {
        animationListener.showProgress()
    }

    private fun hideBusy() {
        animationListener.setBusy(false)
    }

    private fun cancelPromptAndDisable() {
        cancelPrompt(false)
    }

    /**
     * The enabled flag decides whether input stays usable after the prompt's listener is dropped.
     * An active pending operation is cancelled and no step follows. An inactive one sends ERROR to
     * the table instead, and with no operation nothing more happens.
     */
    private fun cancelPrompt(enabled: Boolean) {
        locationBridge.setEnabled(enabled)
        cardPrompt!!.setListener(null)
        val operation = session().pendingOperation()
        if (operation != null) {
            if (operation.status().isActive()) {
                operation.cancel()
                return
            }
            applyState(SignStep.ERROR)
        }
    }

    /**
     * Same input reset as abortPrompt, but without finishing the flow.
     */
    private fun enablePromptInput() {
        locationBridge.setEnabled(true)
        cardPrompt?.setListener(null)
    }

    /**
     * exitActivity and closeActivity end the flow exactly as handleStep's code 3 does.
     */
    private fun exitActivity() {
        activityRef.finishFlow()
    }

    private fun closeActivity() {
        activityRef.finishFlow()
    }

    /**
     * Reached through TransitionCallback kind 5 on the row from BIOMETRIC_CHECK with
     * BIOMETRIC_FAILED to IDLE. The session's biometric prompt is dropped before the flow finishes
     * as FAILED.
     */
    private fun clearBiometricPrompt() {
        session().setBiometricPrompt(null)
        animationListener.finish(SignOutcome.FAILED, 123)
    }

    private fun showPinEntry() {
        animationListener.showPinEntry()
    }

    private fun showConfirmation() {
        animationListener.showConfirmation()
    }

    private fun onCardRead() {}

    private fun hideKeyboard() {
        animationListener.hideKeyboard()
    }

    private fun abortPrompt() {
        locationBridge.setEnabled(true)
        cardPrompt?.setListener(null)
        animationListener.finish(SignOutcome.FAILED, 11)
    }

    private fun finishAborted() {
        animationListener.finish(SignOutcome.FAILED, 11)
    }

    /**
     * locationBridge input is disabled before SignTask is launched on the app scope, so PIN and
     * payload fields are off while signing runs.
     */
    private fun launchSignTask() {
        locationBridge.setEnabled(false)
        CoroutineLauncher.launch(AppScope.get(), CoroutineContexts.get(), null, SignTask(this, null), 2, null)
    }

    /**
     * Resets the bridge, the session's sign result and the activity input before showing
     * pendingResult. When it is reached from completeSigning, pendingResult is whatever an earlier
     * message stored.
     */
    private fun showPendingStep() {
        locationBridge.reset()
        session().setSignResult(null)
        activityRef.clearInput()
        animationListener.showStep(pendingResult)
    }

    /**
     * Each dialog helper asks the activity for a flow by number and starts it with an action kind.
     * Only this one uses the notice kind; the others all use ONE_BUTTON.
     */
    private fun showNoticeDialog() {
        activityRef.findFlow(6).withAction(ActionKind2.notice).start(activityRef)
    }

    private fun showAlertDialog() {
        activityRef.findFlow(141).withAction(ActionKind2.ONE_BUTTON).start(activityRef)
    }

    private fun showInfoDialog() {
        activityRef.findFlow(3).withAction(ActionKind2.ONE_BUTTON).start(activityRef)
    }

    private fun showWarningDialog() {
        activityRef.findFlow(14).withAction(ActionKind2.ONE_BUTTON).start(activityRef)
    }

    private fun finishCardError() {
        animationListener.finish(SignOutcome.FAILED, 9)
    }

    private fun finishCancelledByUser() {
        animationListener.finish(SignOutcome.CANCELLED, 173)
    }

    /**
     * Reached through TransitionCallback kind 7 when BIOMETRIC receives BIOMETRIC_SHOWN. Setting
     * isReady here means that a later BIOMETRIC_FAILED from BIOMETRIC_PROMPT, which runs kind 9
     * and so falls to releaseBusy, actually turns busy off.
     */
    private fun startBiometric() {
        isReady = true
        cancelPromptAndEnable()
    }

    private fun onScanStarted() {}

    private fun onRestarted() {}

    /**
     * The session tracker records 1 before the flow finishes as FAILED with the same number.
     */
    private fun finishBlocked() {
        session().tracker().track(1)
        animationListener.finish(SignOutcome.FAILED, 1)
    }

    private fun onSignStarted() {}

    private fun showErrorDialog() {
        activityRef.findFlow(15).withAction(ActionKind2.ONE_BUTTON).start(activityRef)
    }

    /**
     * Requires a sign context with a signer and throws IllegalStateException otherwise. The
     * session authenticator, which may be null, is passed along with the PIN, payload and flags
     * from locationBridge.
     */
    fun startSigning() {
        val signer = session().signContext()?.signer() ?: throw IllegalStateException()
        signer.sign(session().authenticator(), locationBridge.pin(), locationBridge.payload(), locationBridge.flags())
    }

    /**
     * resultCode 1 reports COMPLETED and 2 reports REJECTED. Any other code, or a missing signer,
     * reports nothing. The tracker and sign request are cleared either way before the pending step
     * is shown.
     */
    private fun completeSigning() {
        when (session().signContext()?.signer()?.resultCode()) {
            1 -> SignAnalytics.report(SignResultType.COMPLETED, session())
            2 -> SignAnalytics.report(SignResultType.REJECTED, session())
        }
        session().tracker().clear()
        session().setSignRequest(null)
        showPendingStep()
    }

    /**
     * Unlike completeSigning, this reads nextStep before clearing the sign request and shows a
     * step only when one exists. A null next step still replaces pendingResult, so the older
     * result is lost.
     */
    private fun completeWithNextStep() {
        when (session().signContext()?.signer()?.resultCode()) {
            1 -> SignAnalytics.report(SignResultType.COMPLETED, session())
            2 -> SignAnalytics.report(SignResultType.REJECTED, session())
        }
        session().tracker().clear()
        pendingResult = session().signContext()?.signer()?.nextStep()
        session().setSignRequest(null)
        if (pendingResult != null) {
            showPendingStep()
        }
    }

    // Continues a signing that was waiting for input once the signing phase is reached.
    private fun resumeIfPending() {
        // The lock spans the phase check, the flag reset and the continue call, so they happen
        // together against the table. finally releases the lock even when a missing signer throws.
        stateMachine.lock()
        try {
            // For example, with the phase at SIGNING but isPendingStart false, nothing runs. With
            // the flag true, it is cleared before the call, so a throwing signer does not leave it
            // raised.
            if (stateMachine.currentPhase() == SignPhase.SIGNING && isPendingStart) {
                isPendingStart = false
                val signer = session().signContext()?.signer() ?: throw IllegalStateException()
                signer.continueSigning(session().authenticator(), locationBridge.payload(), locationBridge.flags())
            }
        } finally {
            stateMachine.unlock()
        }
    }

    private fun finishExpired() {
        animationListener.finish(SignOutcome.FAILED, 186)
    }

    private fun onVerified() {}

    private fun startAuthentication() {
        prepareAuthentication(true)
    }

    private fun showBiometricPrompt() {
        // The prompt's maker (FingerprintUtils.createPrompt, PromptType) and the controller's fingerprint callback stand nowhere:
        // session().setBiometricPrompt(FingerprintUtils.createPrompt(activityRef, PromptType.SIGN, FingerprintCallback(this)))
    }

    private fun cancelPromptAndEnable() {
        cancelPrompt(true)
    }

    /**
     * Reached through TransitionCallback kind 3 on AUTHENTICATING with ERROR into SIGNING.
     * Complete input continues the signing at once; otherwise the flag defers it to
     * resumeIfPending.
     */
    private fun continueOrWait() {
        if (locationBridge.isComplete()) {
            val signer = session().signContext()?.signer() ?: throw IllegalStateException()
            signer.continueSigning(session().authenticator(), locationBridge.payload(), locationBridge.flags())
            return
        }
        isPendingStart = true
    }

    /**
     * Reached through TransitionCallback kind 6 when BIOMETRIC_REQUESTED arrives in
     * BIOMETRIC_CHECK or AUTHENTICATING. Without an authenticator, it behaves like handleStep3
     * with a nonzero code: keys are reset, then BIOMETRIC_FAILED is sent.
     */
    private fun startAuthenticator() {
        val authenticator = session().authenticator()
        if (authenticator != null) {
            authenticator.authenticate(false, false)
            return
        }
        FingerprintUtils.resetKeys(activityRef)
        applyState(SignStep.BIOMETRIC_FAILED)
    }

    private fun finishCancelled() {
        animationListener.finish(SignOutcome.FAILED, 0)
    }

    /** A row's action: one of the controller's steps by number (SwitchDispatcher2's map, onAction0..28). */
    private class TransitionAction(controller: SignFlowController, kind: Int) : EventCallback2 by SwitchDispatcher2(controller, kind)

    /** A row's action of the second numbering (the biometric and confirm steps). */
    private class TransitionCallback(private val controller: SignFlowController, private val kind: Int) : EventCallback2 {
        /**
         * Kinds 0 to 8 each call one step, and anything higher falls to releaseBusy; the table
         * uses only 9 above 8. For example, the row from SIGNING with STARTED to BIOMETRIC_CHECK
         * carries kind 4 and runs onSignStarted.
         */
        override fun onReset() = when (kind) {
            0 -> controller.showBiometricPrompt()
            1 -> controller.closeActivity()
            2 -> controller.onVerified()
            3 -> controller.continueOrWait()
            4 -> controller.onSignStarted()
            5 -> controller.clearBiometricPrompt()
            6 -> controller.startAuthenticator()
            7 -> controller.startBiometric()
            8 -> controller.showConfirmation()
            else -> controller.releaseBusy()
        }

        /**
         * Always returns null and ignores its arguments, so this callback acts only through
         * onReset.
         */
        override fun dispatch(eventId: Int, vararg eventArgs: Any?): Any? = null
    }

    /** A row's action that needs no controller (18, 19, 20): what they run is not in the tree, so they run nothing. */
    private class StaticTransitionAction(@Suppress("unused") private val kind: Int) : EventCallback2 {
        override fun onReset() {}

        override fun dispatch(eventId: Int, vararg eventArgs: Any?): Any? = null
    }

    companion object {
        /**
         * Assigned from UiMessageQueue.nextCounter once, when the companion is initialised, so its
         * value is fixed at run time rather than compile time.
         */
        @JvmStatic
        val messageCode: Int = UiMessageQueue.nextCounter()

        // The table's numbered actions (SwitchDispatcher2), written from the rows' steps and the steps' names.
        @JvmStatic fun onAction0(c: SignFlowController) = c.showPinEntry()
        /**
         * Each onActionN takes the controller explicitly and calls one of its private steps, which
         * the companion may access. Some steps have more than one route in: closeActivity is
         * reached from onAction19 and also from TransitionCallback kind 1.
         */
        @JvmStatic fun onAction1(c: SignFlowController) = c.finishAborted()
        @JvmStatic fun onAction2(c: SignFlowController) = c.cancelPromptAndDisable()
        @JvmStatic fun onAction3(c: SignFlowController) = c.cancelPromptAndEnable()
        @JvmStatic fun onAction4(c: SignFlowController) = c.showErrorDialog()
        @JvmStatic fun onAction5(c: SignFlowController) = c.resumeIfPending()
        @JvmStatic fun onAction6(c: SignFlowController) = c.showProgress()
        @JvmStatic fun onAction7(c: SignFlowController) = c.hideKeyboard()
        @JvmStatic fun onAction8(c: SignFlowController) = c.onCardRead()
        @JvmStatic fun onAction9(c: SignFlowController) = c.finishCancelledByUser()
        @JvmStatic fun onAction10(c: SignFlowController) = c.showPendingStep()
        @JvmStatic fun onAction11(c: SignFlowController) = c.enablePromptInput()
        @JvmStatic fun onAction12(c: SignFlowController) = c.completeSigning()
        @JvmStatic fun onAction13(c: SignFlowController) = c.completeWithNextStep()
        @JvmStatic fun onAction14(c: SignFlowController) = c.onRestarted()
        @JvmStatic fun onAction15(c: SignFlowController) = c.showInfoDialog()
        @JvmStatic fun onAction16(c: SignFlowController) = c.finishExpired()
        @JvmStatic fun onAction17(c: SignFlowController) = c.hideBusy()
        @JvmStatic fun onAction18(c: SignFlowController) = c.startAuthentication()
        @JvmStatic fun onAction19(c: SignFlowController) = c.closeActivity()
        @JvmStatic fun onAction20(c: SignFlowController) = c.launchSignTask()
        @JvmStatic fun onAction21(c: SignFlowController) = c.onScanStarted()
        @JvmStatic fun onAction22(c: SignFlowController) = c.showNoticeDialog()
        @JvmStatic fun onAction23(c: SignFlowController) = c.showAlertDialog()
        @JvmStatic fun onAction24(c: SignFlowController) = c.exitActivity()
        @JvmStatic fun onAction25(c: SignFlowController) = c.finishCancelled()
        @JvmStatic fun onAction26(c: SignFlowController) = c.finishBlocked()
        @JvmStatic fun onAction27(c: SignFlowController) = c.showWarningDialog()
        @JvmStatic fun onAction28(c: SignFlowController) = c.finishCardError()
        /**
         * Does what finishAborted does, ending as FAILED with 11, but first re-enables input and
         * drops cardPrompt's listener.
         */
        @JvmStatic fun onActionDefault(c: SignFlowController) = c.abortPrompt()
    }
}
