package core

/**
 * What the running flows leave for the next screen: the scan process a screen hands codes to, and the
 * request that the process answered with, which the opened screen takes up.
 */
object Session {
    @JvmField var scanProcess: ScanProcess? = null
    @JvmField var currentAlert: Alert? = null
    @JvmField var activation: ActivationRequest? = null
    @JvmField var securityCode: SecurityCodeRequest? = null
    @JvmField var confirmation: ConfirmationRequest? = null
    @JvmField var idCardVerification: IdCardVerification? = null
    @JvmField var mrtdVerification: MrtdVerification? = null
    @JvmField var mrtdIssuance: MrtdIssuance? = null
    @JvmField var identityTransfer: IdentityTransferRequest? = null
    @JvmField var identityVerifyCode: IdentityVerifyCodeRequest? = null
    @JvmField var activeTicketId: Int = 0
    @JvmField var selfieStep: app.ui.SelfieStep? = null

    /** The selfie order under validation (the native step that opens it is not in the tree); dropped when it ends. */
    @JvmField var request: SelfieRequest? = null

    /** The step-up's steps: the chip reading it continued with, and the failed step it continues from ([pendingAction]). */
    @JvmField var mrtdStep: app.ui.MrtdSessionState? = null
    @JvmField var pendingAction: app.ui.FailureStep? = null

    /** The face step-up's step that the settings hand the face step-up settings screen (it shows and turns it off). */
    @JvmField var faceSettingsStep: app.ui.StepAware? = null

    fun currentStep(): app.ui.StepAware? = faceSettingsStep

    // The chip-reading flow: the MRTD session that the scan handed over, or the state a cancelled reading
    // left, and what the reading got (the document's data, the chip's read result).
    private var mrtdSession: app.ui.MrtdSession? = null
    private var cancelledState: app.ui.CancelledState? = null
    private var documentData: app.ui.OcrScanResult? = null
    private var readResult: Any? = null
    private var cancelReason: Int? = null
    private var pending = false

    /** The flow's current state: a cancelled reading's state first, else the MRTD session, else the step handed over, else null. */
    fun getCurrentState(): Any? = cancelledState ?: mrtdSession ?: step

    /** Finishes the current state; the screen then drops it. */
    fun finishCurrentState() {
        when (val state = getCurrentState()) {
            is app.ui.CancelledState -> state.finishFlow()
            is app.ui.MrtdSession -> state.reset()
        }
    }

    fun getCancelledState(): app.ui.CancelledState? = cancelledState

    /** The MRTD session that the scan handed over, while the flow has one. */
    fun session(): app.ui.Session? = mrtdSession

    /** [session] as the reading screens use it: the MRTD session, with its progress. */
    fun currentFlow(): app.ui.MrtdSession? = mrtdSession

    /** The challenge mode of the flow's step, where the step gives one. */
    @JvmField var challengeMode: app.ui.ChallengeMode? = null

    /** Which scan of the document the MRZ capture is at (FIRST, SECOND); its help explains that one. */
    @JvmField var ocrScanEvent: app.ui.ScanEvent? = null

    /** Which scan of the chip the NFC reading is at (FIRST, SECOND); its help explains that one. */
    @JvmField var nfcScanEvent: app.ui.ScanEvent? = null

    /** The document the user chose to read (the document choice sets it). */
    @JvmField var documentType: app.ui.DocumentType? = null

    fun setCancelledState(state: app.ui.CancelledState?) {
        cancelledState = state
    }

    /** The chip-reading step that another flow hands over (the ID card replacement's); null drops it. */
    private var step: com.weltatro.cava.steps.Step? = null

    fun handle(step: com.weltatro.cava.steps.Step?) {
        this.step = step
    }

    fun setMrtdSession(session: app.ui.MrtdSession?) {
        mrtdSession = session
    }

    /** Keeps the MRZ capture's result for the chip reading (null drops it). */
    fun setDocumentData(data: app.ui.OcrScanResult?) {
        documentData = data
    }

    /** The document that the MRZ capture read, while the flow has it. */
    fun currentDocument(): app.ui.OcrScanResult? = documentData

    fun setReadResult(result: Any?) {
        readResult = result
    }

    /** Why the reading was cancelled, kept while the cancelled-reading help is pending. */
    fun setCancelReason(reason: Int?) {
        cancelReason = reason
    }

    /** Ends the selfie flow's current order ([selfieStep]) with null, or hands it another step. */
    fun setCurrentOrder(step: app.ui.SelfieStep?) {
        selfieStep = step
    }

    /** A retryable selfie step asks for the security code: the security code screen takes up its challenge. */
    fun post(message: app.ui.NativeMessage) {
        securityCode = SecurityCodeRequest(message.nativeObject)
    }

    /** Ends the selfie flow: its step is released and dropped. */
    fun cancel() {
        selfieStep?.release()
        selfieStep = null
    }

    /** How the selfie flow runs (whether in the onboarding); the flow that opens the selfie screens sets it. */
    @JvmField var flowConfig: Config? = null

    fun config(): Config? = flowConfig

    class Config(private val onboarding: Boolean) {
        fun isOnboarding(): Boolean = onboarding
    }

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    /** A pending cancelled reading: the help that explains it opens over the [activity]. */
    fun startFlow(activity: android.app.Activity) {
        if (pending) {
            pending = false
            activity.startActivity(android.content.Intent(activity, com.weltatro.bus.activities.emrtd.MrtdCancelledHelpActivity::class.java))
        }
    }

    /** The verified card screen's state: the verification the scan left (null clears it as the screen goes). */
    fun setState(verification: IdCardVerification?) {
        idCardVerification = verification
    }

    // The chip reading's hand-overs (the NFC screen): the step that follows a reading, which its screen takes up,
    // and the reading's flows, which the screen drops with null (each drops the flow's MRTD session).
    private var nextStep: com.weltatro.cava.steps.Step? = null

    fun setFaceDoneStep(step: common.FaceActivationDoneStep?) {
        nextStep = step
    }

    fun setIdCardCompleteStep(step: common.IdCardActivationStep?) {
        nextStep = step
    }

    fun setCompletedStep(step: com.weltatro.cava.steps.Step?) {
        nextStep = step
    }

    fun setRestartableFlow(flow: common.RestartableMrtdFlow?) = dropFlow(flow)

    fun setIdentityFlow(flow: common.IdentityMrtdFlow?) = dropFlow(flow)

    fun setDocumentFlow(flow: common.DocumentMrtdFlow?) = dropFlow(flow)

    fun setLinkedFlow(flow: Any?) = dropFlow(flow)

    private fun dropFlow(flow: Any?) {
        if (flow == null) mrtdSession = null
    }

    /** A server alert shown as a dialog; type 1 is one that the user may cancel. */
    class Alert(@JvmField val type: Int)
}
