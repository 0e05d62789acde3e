/*
 * Drives fingerprint activation on the ActivateFingerprintActivity screen with a table-driven
 * state machine. handleMessage stores incoming requests in the screen's session and turns scan
 * result codes into FlowState events. onResult feeds those events to the machine, whose
 * transitions carry TransitionAction objects built with this handler and an index; the companion
 * exposes the private steps to code outside the class. processState, verifyAuthRequest and
 * handleAuthStep each hold the machine's lock while they read or act on its state. Verification
 * uses whatever crypto object setCryptoObject last stored.
 */
package app.ui

import android.hardware.fingerprint.FingerprintManager.CryptoObject
import android.os.Message
import com.weltatro.bus.activities.preferences.fingerprint.ActivateFingerprintActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fingerprint.FingerprintUtils

/**
 * Built with any BankIDActivity but usable only with ActivateFingerprintActivity; mAuthController
 * cancels the running scan, and mTransactionManager receives end states, retry counts, help
 * requests and completion.
 */
class FingerprintActivationHandler(activity: BankIDActivity, private val mAuthController: FingerprintPresenter, private val mTransactionManager: FlowNavigator) : ActivityHandler(activity) {
    /**
     * Throws IllegalArgumentException for any other activity type, so a wrong screen fails at
     * construction rather than on first use.
     */
    val mActivity: ActivateFingerprintActivity = if (activity is ActivateFingerprintActivity) activity else throw IllegalArgumentException()
    /**
     * Key material for FingerprintUtils.verify; it stays null until the companion's
     * setCryptoObject stores one.
     */
    private var mCryptoObject: CryptoObject? = null
    // Each transition: current state, event, next state and an optional action
    private val mStateMachine = StateMachine<StateTransition, FlowEvent?, FlowState?>(arrayOf(StateTransition(FlowEvent.IDLE, FlowState.START, FlowEvent.SCANNING, TransitionAction(this, 0)), StateTransition(FlowEvent.SCANNING, FlowState.REQUEST_RECEIVED, FlowEvent.VERIFYING, TransitionAction(this, 2)), StateTransition(FlowEvent.SCANNING, FlowState.RETRY, FlowEvent.IDLE, null), StateTransition(FlowEvent.SCANNING, FlowState.LOCKED_OUT, FlowEvent.LOCKED, null), StateTransition(FlowEvent.IDLE, FlowState.NEXT, FlowEvent.CANCELLING, TransitionAction(this, 1)), StateTransition(FlowEvent.CANCELLING, FlowState.AUTH_STOPPED, FlowEvent.CANCELLED, TransitionAction(this, 1)), StateTransition(FlowEvent.VERIFYING, FlowState.CONFIRM, FlowEvent.CONFIRMED, TransitionAction(this, 3)), StateTransition(FlowEvent.VERIFYING, FlowState.NEXT, FlowEvent.STOPPING, TransitionAction(this, 1)), StateTransition(FlowEvent.STOPPING, FlowState.NEXT, FlowEvent.REJECTING, TransitionAction(this, 1)), StateTransition(FlowEvent.REJECTING, FlowState.NEXT, FlowEvent.REJECTED, TransitionAction(this, 1)), StateTransition(FlowEvent.CONFIRMED, FlowState.SUCCESS, FlowEvent.COMPLETED, TransitionAction(this, 4)), StateTransition(FlowEvent.CONFIRMED, FlowState.NEXT, FlowEvent.FINISHED, TransitionAction(this, 1)), StateTransition(FlowEvent.COMPLETED, FlowState.NEXT, FlowEvent.FINISHED, TransitionAction(this, 1)), StateTransition(FlowEvent.ABORTED, FlowState.DISMISS, FlowEvent.FINISHED, null)))

    /** The activation's request, the core's request to sign and the check under way: the screen's controller. */
    fun getSession(): ScreenSession = mActivity.controller

    /**
     * Hides loading, then performs the side effect tied to the machine's current state; states not
     * listed below need nothing here. For example, after VERIFYING takes NEXT the machine is in
     * STOPPING, and this method cancels the running job.
     */
    private fun processState() {
        this.mActivity.hideLoading()
        this.mStateMachine.lock()
        try {
            val state = this.mStateMachine.state
            when (state) {
                FlowEvent.CANCELLING -> {
                    // Leaving the scan without a result releases the pending request, if there is
                    // one.
                    getSession().getPendingRequest()?.release()
                }
                // Marks the current request with code 7, which differs from the 0 and 6 that
                // verifyAuthRequest writes.
                FlowEvent.REJECTING -> getSession().currentAuthRequest()?.setResult(7)
                FlowEvent.STOPPING -> {
                    val activeJob = getSession().currentCancelable()
                    // With no cancelable job nothing happens, and the machine stays in STOPPING.
                    if (activeJob != null) {
                        if (activeJob.isActive()) {
                            activeJob.cancel()
                        } else {
                            // A job that is no longer active is not cancelled; NEXT is raised here
                            // instead, which moves STOPPING on to REJECTING.
                            onResult(FlowState.NEXT)
                        }
                    }
                }
                // Only these three end states go to the navigator; LOCKED and FINISHED are not
                // reported here.
                FlowEvent.COMPLETED, FlowEvent.CANCELLED, FlowEvent.REJECTED -> {
                    this.mTransactionManager.onEvent(state)
                }
                else -> {
                }
            }
        } finally {
            // Released in finally so that an exception in a branch cannot leave the machine
            // locked.
            this.mStateMachine.unlock()
        }
    }

    /**
     * The single path for FlowState events; the transition table picks the next state. For
     * example, RETRY while SCANNING returns the machine to IDLE.
     */
    fun onResult(flowState: FlowState) {
        this.mStateMachine.onEvent(flowState)
    }

    private fun completeFlow() {
        this.mTransactionManager.complete()
    }

    private fun showProgress() {
        this.mActivity.showLoading()
    }

    /**
     * Starts an ACTIVATION-mode scan whose callback wraps an ActionDispatcher6 bound to this
     * handler, and keeps the returned authentication in the session.
     */
    private fun startFingerprint() {
        this.mActivity.hideLoading()
        getSession().setAuthentication(FingerprintUtils.authenticate(this.mActivity, FingerprintMode.ACTIVATION, FingerprintAuthCallback(ActionDispatcher6(this))))
    }

    private fun verifyAuthRequest() {
        this.mStateMachine.lock()
        try {
            val authRequest = getSession().currentAuthRequest()
            if (authRequest != null) {
                // Checks the request's signature over its challenge with mCryptoObject and writes
                // 0 when it verifies, 6 otherwise; with no current request nothing is written.
                authRequest.setResult(if (FingerprintUtils.verify(authRequest.getChallenge(), this.mCryptoObject, authRequest.getSignature())) 0 else 6)
            }
        } finally {
            this.mStateMachine.unlock()
        }
    }

    // Handles a result code reported for the fingerprint step
    private fun handleAuthStep(result: Int, extra: Int) {
        this.mStateMachine.lock()
        try {
            // Cancelling takes priority over every result code: the code is ignored, and
            // AUTH_STOPPED moves CANCELLING to CANCELLED.
            if (this.mStateMachine.state === FlowEvent.CANCELLING) {
                onResult(FlowState.AUTH_STOPPED)
            } else if (result != 0) {
                when (result) {
                    // Code 2 ends the scan, posts FINGERPRINT_ERROR, sets status flag 2 and starts
                    // flow 113. Code 6 and unknown codes do the same with flows 138 and 134,
                    // without an analytics event.
                    2 -> {
                        this.mAuthController.cancelCurrent()
                        post(AnalyticsEvent.FINGERPRINT_ERROR)
                        getSession().getStatusHolder().setFlag(2)
                        this.mActivity.findFlow(113).start(this.mActivity)
                    }
                    3 -> {
                        // Lockout clears the retry count before LOCKED_OUT moves SCANNING to
                        // LOCKED.
                        this.mTransactionManager.setRetryCount(0)
                        onResult(FlowState.LOCKED_OUT)
                    }
                    4 -> {
                        // extra is message arg2. For example, arg1 4 with arg2 2 stores 2 retries,
                        // and RETRY sends SCANNING back to IDLE.
                        this.mTransactionManager.setRetryCount(extra)
                        onResult(FlowState.RETRY)
                    }
                    // Help leaves the machine's state unchanged.
                    5 -> this.mTransactionManager.onHelp()
                    6 -> {
                        this.mAuthController.cancelCurrent()
                        getSession().getStatusHolder().setFlag(2)
                        this.mActivity.findFlow(138).start(this.mActivity)
                    }
                    // The target of NEXT depends on the current state, for example STOPPING to
                    // REJECTING or COMPLETED to FINISHED.
                    7 -> onResult(FlowState.NEXT)
                    else -> {
                        this.mAuthController.cancelCurrent()
                        getSession().getStatusHolder().setFlag(2)
                        this.mActivity.findFlow(134).start(this.mActivity)
                    }
                }
            } else {
                // Code 0 is success: the scan is cancelled, then SUCCESS moves CONFIRMED to
                // COMPLETED.
                this.mAuthController.cancelCurrent()
                onResult(FlowState.SUCCESS)
            }
        } finally {
            this.mStateMachine.unlock()
        }
    }

    /**
     * Handles four message codes and passes all others to ActivityHandler; every handled code
     * returns true.
     */
    override fun handleMessage(message: Message): Boolean {
        val handled = true
        when (message.what) {
            14 -> {
                getSession().setState(AuthRequestWrapper(message))
                val creq = getSession().currentWrapper()
                // Loading is shown when the wrapper is missing or its kind is anything other than
                // 2.
                if (creq == null || creq.kind() != 2) {
                    this.mActivity.showLoading()
                }
            }
            16 -> {
                getSession().setState(null)
                this.mActivity.hideLoading()
            }
            26 -> {
                val obj = message.obj
                // Objects that are not AuthRequest are dropped, yet the message still counts as
                // handled.
                if (obj is AuthRequest) {
                    val session = getSession()
                    session.setAuthRequest(obj)
                    // REQUEST_RECEIVED moves SCANNING to VERIFYING.
                    this.mStateMachine.onEvent(FlowState.REQUEST_RECEIVED)
                }
            }
            // arg1 carries the result code and arg2 the retry value.
            27 -> handleAuthStep(message.arg1, message.arg2)
            else -> return super.handleMessage(message)
        }
        return handled
    }

    /**
     * Static bridges that take the handler explicitly and expose its private steps and fields
     * outside the class.
     */
    companion object {

        fun launchFingerprint(activationHandler: FingerprintActivationHandler) {
            activationHandler.startFingerprint()
        }

        fun getTransactionManager(activationHandler: FingerprintActivationHandler): FlowNavigator {
            return activationHandler.mTransactionManager
        }

        fun finishFlow(activationHandler: FingerprintActivationHandler) {
            activationHandler.completeFlow()
        }

        fun checkAuthRequest(activationHandler: FingerprintActivationHandler) {
            activationHandler.verifyAuthRequest()
        }

        /**
         * Despite its name, this runs processState on whatever state the machine holds at that
         * moment.
         */
        fun onResumeCheck(activationHandler: FingerprintActivationHandler) {
            activationHandler.processState()
        }

        fun getAuthController(activationHandler: FingerprintActivationHandler): FingerprintPresenter {
            return activationHandler.mAuthController
        }

        fun displayProgress(activationHandler: FingerprintActivationHandler) {
            activationHandler.showProgress()
        }

        /**
         * The only writer of mCryptoObject in this class; null is accepted and later passed to
         * verify unchanged.
         */
        fun setCryptoObject(activationHandler: FingerprintActivationHandler, cryptoObject: CryptoObject?) {
            activationHandler.mCryptoObject = cryptoObject
        }
    }
}
