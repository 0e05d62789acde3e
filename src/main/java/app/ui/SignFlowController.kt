package app.ui

import android.os.Message
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fingerprint.FingerprintUtils
import com.weltatro.cava.IDCardPresentationChallenge
import com.weltatro.cava.UiMessageQueue

class SignFlowController(
    activity: BankIDActivity,
    private val locationBridge: LocationBridge,
    private val animationListener: AnimationCallbackListener
) : ActivityHandler(activity) {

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
    private var isReady = false
    private var cardPrompt: AuthSignMessage? = null
    private var isPendingStart = false
    private var pendingResult: Any? = null

    override fun handleMessage(message: Message): Boolean {
        UiMessageQueue.onReceived(message.what)
        return when (message.what) {
            7 -> {
                handleStep(message.arg1)
                true
            }
            8 -> {
                handleStep2(message.arg1, message.arg2)
                true
            }
            48 -> {
                session().setPresentation(null)
                applyState(SignStep.RESULT)
                true
            }
            49 -> {
                val session = session()
                val result = IDCardPresentationChallenge(message)
                pendingResult = result
                session.setIdCardChallenge(result)
                applyState(SignStep.RESULT)
                true
            }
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
            14 -> {
                session().setChallenge(ResponseEvent(message))
                true
            }
            16 -> {
                session().setChallenge(null)
                true
            }
            messageCode -> {
                val notice = message.obj
                if (notice is Notice) {
                    animationListener.showNotice(notice)
                }
                true
            }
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

    fun applyState(step: SignStep) {
        stateMachine.handle(step)
    }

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

    private fun handleStep3(code: Int) {
        if (code != 0) {
            FingerprintUtils.resetKeys(activityRef)
        }
        applyState(SignStep.BIOMETRIC_FAILED)
    }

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

    private fun enablePromptInput() {
        locationBridge.setEnabled(true)
        cardPrompt?.setListener(null)
    }

    private fun exitActivity() {
        activityRef.finishFlow()
    }

    private fun closeActivity() {
        activityRef.finishFlow()
    }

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

    private fun launchSignTask() {
        locationBridge.setEnabled(false)
        CoroutineLauncher.launch(AppScope.get(), DispatcherProvider.get().background(), null, SignTask(this, null), 2, null)
    }

    private fun showPendingStep() {
        locationBridge.reset()
        session().setSignResult(null)
        activityRef.clearInput()
        animationListener.showStep(pendingResult)
    }

    private fun showNoticeDialog() {
        activityRef.dialog(6).withType(DialogType.NOTICE).show(activityRef)
    }

    private fun showAlertDialog() {
        activityRef.dialog(141).withType(DialogType.ALERT).show(activityRef)
    }

    private fun showInfoDialog() {
        activityRef.dialog(3).withType(DialogType.INFO).show(activityRef)
    }

    private fun showWarningDialog() {
        activityRef.dialog(14).withType(DialogType.WARNING).show(activityRef)
    }

    private fun finishCardError() {
        animationListener.finish(SignOutcome.FAILED, 9)
    }

    private fun finishCancelledByUser() {
        animationListener.finish(SignOutcome.CANCELLED, 173)
    }

    private fun startBiometric() {
        isReady = true
        cancelPromptAndEnable()
    }

    private fun onScanStarted() {}

    private fun onRestarted() {}

    private fun finishBlocked() {
        session().tracker().track(1)
        animationListener.finish(SignOutcome.FAILED, 1)
    }

    private fun onSignStarted() {}

    private fun showErrorDialog() {
        activityRef.dialog(15).withType(DialogType.ERROR).show(activityRef)
    }

    private fun startSigning() {
        val signer = session().signContext()?.signer() ?: throw IllegalStateException()
        signer.sign(session().authenticator(), locationBridge.pin(), locationBridge.payload(), locationBridge.flags())
    }

    private fun completeSigning() {
        when (session().signContext()?.signer()?.resultCode()) {
            1 -> SignAnalytics.report(SignResultType.COMPLETED, session())
            2 -> SignAnalytics.report(SignResultType.REJECTED, session())
        }
        session().tracker().clear()
        session().setSignRequest(null)
        showPendingStep()
    }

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
        stateMachine.lock()
        try {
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
        session().setBiometricPrompt(FingerprintUtils.createPrompt(activityRef, PromptType.SIGN, FingerprintCallback(this)))
    }

    private fun cancelPromptAndEnable() {
        cancelPrompt(true)
    }

    private fun continueOrWait() {
        if (locationBridge.isComplete()) {
            val signer = session().signContext()?.signer() ?: throw IllegalStateException()
            signer.continueSigning(session().authenticator(), locationBridge.payload(), locationBridge.flags())
            return
        }
        isPendingStart = true
    }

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

    companion object {
        @JvmStatic
        val messageCode: Int = UiMessageQueue.newMessageId()
    }
}
