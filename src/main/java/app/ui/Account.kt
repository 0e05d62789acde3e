package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import core.CharCodec

import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.application.Referrer
import com.weltatro.bus.fingerprint.FingerprintUtils
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.bus.storage.KeyValueStore
import com.weltatro.cava.EnrollTokenChallenge
import com.weltatro.cava.IDCardActivationChallenge
import com.weltatro.cava.IDCardPresentationChallenge
import com.weltatro.cava.steps.Step

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.EnumSet

@OpenForTesting
class Account(store: KeyValueStore) : ProfileRepository {

    companion object {
        const val TIMEOUT_SECONDS = 60

        /** The identity list's modes (AccountSettings.setMode): choose the identity, associate it again, register one. */
        const val MODE_NORMAL = 0
        const val MODE_REASSOCIATE = 1
        const val MODE_REGISTER = 2

        private fun isReadySetting(): Boolean =
            if (FeatureConfig.isInitialized()) FeatureConfig.getInstance().isReady() else true

        private fun isEnabledSetting(): Boolean =
            if (FeatureConfig.isInitialized()) FeatureConfig.getInstance().isEnabled() else false

        private fun keySettings(): List<String> {
            val value = if (FeatureConfig.isInitialized()) FeatureConfig.getInstance().getKeys() else null
            val source = value ?: ""
            return Regex(StringDecoder.decode("", (PatternSeed.value() xor 0xd6f).toShort()))
                .split(source, 0)
                .dropLastWhile { it.isEmpty() }
        }

        private fun idSettings(): List<String> {
            val value = if (FeatureConfig.isInitialized()) FeatureConfig.getInstance().getIds() else null
            val source = value ?: ""
            val key = ListPatternSeed.value()
            val pattern = TwoKeyStringDecoder.decode(
                "",
                ((-29623).inv() and key or (key.inv() and 0x73b6.inv())).toShort(),
                (ListPatternSeed.value() xor -0x543b).toShort()
            )
            return Regex(pattern)
                .split(source, 0)
                .dropLastWhile { it.isEmpty() }
        }

        private fun nameSettings(): List<String> {
            var source = if (FeatureConfig.isInitialized()) FeatureConfig.getInstance().getNames() else null
            if (source == null) {
                source = ""
            }
            val firstKey = ListPatternSeed.value()
            val base = ((-6510).inv() and firstKey or (firstKey.inv() and 0x196d.inv())).toShort()
            val secondKey = ListPatternSeed.value()
            val step = ((secondKey or -5081) and (secondKey.inv() or (-5081).inv())).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val code = codec.toCode(codePoint)
                codes[length] = codec.fromCode(code + ((length * step) xor base.toInt()))
                length++
            }
            val pattern = String(codes, 0, length)
            return Regex(pattern)
                .split(source, 0)
                .dropLastWhile { it.isEmpty() }
        }
    }

    val settingsStore = AccountSettings(store)
    val dispatchCounter = DispatchCounter()
    val stateMachine = StateMachine<Any?, Any?, Any?>()
    private val busyLiveData = MutableLiveData<Boolean>()
    private val locationStatus: LiveData<Boolean> = MutableLiveData<Boolean>()
    private val sessionState: LiveData<Boolean> = busy.switchMap { isBusy ->
        if (isBusy) FeatureConfig.getInstance().getSessionState() else locationStatus
    }
    val isReadyLive: LiveData<Boolean> = sessionState.map { isReadySetting() }
    private val keysLive: LiveData<List<String>> = sessionState.map { keySettings() }
    private val idsLive: LiveData<List<String>> = sessionState.map { idSettings() }
    private val namesLive: LiveData<List<String>> = sessionState.map { nameSettings() }

    var filterSettings: FilterSettings? = null

    init {
        // an empty observer keeps the readiness mapping active
        isReadyLive.observeForever { }
        observeListSettings()
    }

    private val failureSignalData = MutableLiveData<Cancelable>()
    private val operationLock = Any()
    val isEnabledLive: LiveData<Boolean> = sessionState.map { isEnabledSetting() }

    private var geolocationListener: GeolocationListener? = null
    private var intentData: Uri? = null
    private var action: String? = null
    private var extras: Bundle? = null
    private var referrer: Referrer? = null
    private var hasIntent = false

    var isStartupReady = false
    var initialized = false
    var locationRequested = false
    var cameraReady = false
    var hasCachedFlag = false
    var flagBusy = false
    var flagH = false

    var flagA = false
    var flagB = false
    var flagC = false
    var flagD = false
    var flagF = false
    var flagG = false

    var flagE = false
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field = value
            }
        }

    var cachedFlowFlag = false

    var pendingMessage: String? = null

    var sessionInfo: SessionInfo? = null

    var qrScanSession: QrScanSession? = null
        set(value) {
            if (value != null) {
                cachedFlowFlag = false
            }
            field?.close()
            field = value
        }

    var documentScan: DocumentScan? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var documentRead: DocumentRead? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var cardChallenge: CardChallenge? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var faceCapture: FaceCapture? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    /** Keeps the selfie that the capture took as the account's [faceCapture] (the one before it is released). */
    fun processBitmap(bitmap: android.graphics.Bitmap) {
        faceCapture = object : FaceCapture {
            override fun previewBitmap(): android.graphics.Bitmap = bitmap

            override fun release() = bitmap.recycle()
        }
    }

    var consent: Consent? = null
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field = value
            }
        }

    var renewal: Renewal? = null
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field?.cancel()
                field = value
            }
        }

    /** The identity's history that the history screen shows (the settings keep it while they open that screen). */
    var historyRequest: NativeMessage? = null

    /** A clearing of the history that waits for the user's word; the settings' dialog drops it. */
    var pendingDeletion: Any? = null

    var enrollment: Enrollment? = null
        set(value) {
            field?.cancel()
            field = value
        }

    var recovery: Recovery? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /** The state watcher of the flow under way, as the permission screens' view models read it (nothing sets it yet). */
    var watcher: AbstractWatcher? = null

    var locationConsumer: LocationConsumer? = null
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field?.finish(currentLocation())
                field = value
            }
        }

    /** The identity's holder, which the message screen names ([holderType]). */
    var holder: HolderType? = null

    fun holderType(): HolderType? = holder

    /** The activation the core started, which the waiting screen shows (its kind picks the texts). */
    var messageWrapper: ActivationMessage? = null

    /**
     * Hands the typed user id and activation code ([entry]) to the flow's activation challenge, which the scan
     * screen keeps ([core.Session.activation]); the core answers through the message queue.
     */
    fun activate(entry: List<String?>) {
        val request = core.Session.activation ?: throw IllegalStateException()
        EnrollTokenChallenge(Message.obtain().apply { obj = request.challenge }).enrollWithId(entry[0], entry[1])
    }

    var activation: Activation? = null
        set(value) {
            if (value != null) {
                cachedFlowFlag = false
            } else {
                val old = field
                if (old != null) {
                    cachedFlowFlag = old.getOptions().isFlowFlagSet()
                }
            }
            field?.cancel()
            field = value
        }

    var tokenRemoval: TokenRemoval? = null
        set(value) {
            field?.cancel()
            field = value
        }

    var appChallenge: AppChallenge? = null
        set(value) {
            field?.cancel()
            field = value
        }

    var photoCapture: PhotoCapture? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var avatar: Bitmap? = null
        set(value) {
            val old = field
            if (old != null && old != value) {
                old.recycle()
            }
            field = value
        }

    var challengeFlow: ChallengeFlow? = null
        set(value) {
            if (value != null) {
                cachedFlowFlag = true
            }
            field?.cancel()
            field = value
        }

    var pairing: PairingFlow? = null
        set(value) {
            field?.cancel()
            field = value
        }

    var presentationChallenge: IDCardPresentationChallenge? = null
        set(value) {
            val old = field
            if (old != null) {
                if (value == null) {
                    old.closeAndNotifyServer(null)
                }
                old.close()
            }
            field = value
        }

    var upgrade: Upgrade? = null
        set(value) {
            field?.cancel()
            field = value
        }

    var onboarding: Onboarding? = null
        set(value) {
            field?.cancel()
            field = value
        }

    var preferences: PreferenceSnapshot? = null
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field = value
            }
        }

    var signOrder: SignOrder? = null
        set(value) {
            if (value != null) {
                cachedFlowFlag = value.isFlowFlagSet()
            } else {
                val old = field
                if (old != null) {
                    cachedFlowFlag = old.isFlowFlagSet()
                }
            }
            field?.cancel()
            field = value
        }

    var selfieCapture: SelfieCapture? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var videoCapture: VideoCapture? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var signatureCapture: SignatureCapture? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var documentCapture: DocumentCapture? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var chipRead: ChipRead? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var reminder: Reminder? = null
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field?.cancel()
                field = value
            }
        }

    var progressTask: ProgressTask? = null
        get() = synchronized(operationLock) { field }
        set(value) {
            synchronized(operationLock) {
                field?.cancel()
                field = value
            }
        }

    var migration: Migration? = null
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field?.cancel()
                field = value
            }
        }

    var cardScan: CardScan? = null
        set(value) {
            if (value != null) {
                value == field
            }
            field?.release()
            field = value
        }

    var authOrder: AuthOrder? = null
        set(value) {
            field?.cancel()
            field = value
        }

    val busy: LiveData<Boolean>
        get() = busyLiveData

    val failureSignal: LiveData<Cancelable>
        get() = failureSignalData

    private fun observeListSettings() {
        filterSettings = FilterSettings()
        idsLive.observeForever { ids ->
            if (ids != null) {
                filterSettings?.updateIds(ids)
            }
        }
        namesLive.observeForever { names ->
            if (names != null) {
                filterSettings?.updateNames(names)
            }
        }
    }

    /** The identity profile that settings show; the account holds none in this tree. */
    override fun currentProfile(): Profile? = null

    fun postBusy(busy: Boolean) {
        busyLiveData.postValue(busy)
    }

    fun updateFailureSignal(signal: Cancelable?) {
        failureSignalData.value?.cancel()
        failureSignalData.value = signal
    }

    fun clearPendingMessage() {
        synchronized(this) {
            pendingMessage = null
        }
    }

    /** The native library's answer at start (onCheck). */
    val checked = MutableLiveData<Boolean>()

    /** Whether an order waits for the user's answer; the order listener clears it when the order ends. */
    var pending = false

    private val session = Session()

    fun getSession(): Session = session

    /** The native library's answer at start: true when it is ready. */
    fun onCheck(ok: Boolean) {
        checked.postValue(ok)
    }

    /** What the session knows of the previous run: why the system ended it (ApplicationExitInfo reason). */
    class Session {
        var lastExitReason: Int? = null
            private set

        fun onReason(reason: Int) {
            lastExitReason = reason
        }
    }

    fun progress(): Int {
        val percent: Int
        synchronized(operationLock) {
            val task = progressTask
            percent = if (task != null) task.getProgress() else 100
        }
        return percent
    }

    fun isFlowFlagActive(): Boolean {
        return activation?.getOptions()?.isFlowFlagSet() ?: cachedFlowFlag
    }

    fun isPairingComplete(): Boolean {
        return pairing?.isComplete() == true
    }

    fun currentOrder(): Order? {
        return signOrder ?: authOrder
    }

    fun orderType(): OrderType? {
        if (authOrder != null) {
            return OrderType.AUTH
        }
        if (signOrder != null) {
            return OrderType.SIGN
        }
        return null
    }

    fun orderState(): OrderState? {
        val order = authOrder
        if (order != null) {
            return AuthOrderState(order.isAutoStarted())
        }
        if (signOrder != null) {
            return SignOrderState()
        }
        return null
    }

    fun currentChallenge(): Challenge? {
        val flow = challengeFlow
        if (flow != null && flow.isActive()) {
            return flow.getChallenge()
        }
        return appChallenge ?: cardChallenge
    }

    fun flowType(): FlowType? {
        if (enrollment != null) {
            return FlowType.ENROLLMENT
        }
        if (cardScan != null) {
            return FlowType.CARD_SCAN
        }
        return when (currentChallenge()) {
            is LinkChallenge -> FlowType.CHALLENGE
            is AppChallenge -> FlowType.CHALLENGE
            is IDCardActivationChallenge -> FlowType.CHALLENGE
            is CardChallenge -> FlowType.CHALLENGE
            else -> null
        }
    }

    fun fingerprintRequirements(context: Context): EnumSet<FingerprintRequirement> {
        return FingerprintUtils.checkRequirements(context)
    }

    fun meetsFingerprintRequirements(
        request: NativeHandle,
        requirements: EnumSet<FingerprintRequirement>
    ): Boolean {
        return FingerprintUtils.meetsRequirements(request, requirements)
    }

    fun storeIntent(intent: Intent) {
        synchronized(this) {
            action = intent.action
            intentData = intent.data
            extras = intent.extras
            referrer = Referrer.fromIntent(intent)
            hasIntent = true
        }
    }

    fun extractIntent(context: Context): Intent? {
        synchronized(this) {
            if (hasIntent) {
                val intent = Intent().setClassName(context, BankIDActivity.START_ACTIVITY)
                intent.action = action
                intent.data = intentData
                val bundle = extras
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                referrer?.let { Referrer.putInIntent(intent, it) }
                return intent
            }
            return null
        }
    }

    fun clearPending() {
        synchronized(this) {
            hasIntent = false
            action = null
            intentData = null
            referrer = null
        }
    }

    @JvmOverloads
    fun startLocationUpdates(activity: BankIDActivity, mode: PermissionMode? = null) {
        synchronized(this) {
            if (geolocationListener == null) {
                // resolves the context accessor on the activity by reflection
                val classKey = ReflectionSeed.value()
                val offset = ((classKey or -20085) and (classKey.inv() or (-20085).inv())).toShort()
                val shift = (ReflectionSeed.value() xor -20950).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[length] = codec.fromCode(codec.toCode(codePoint) - (offset + length) - shift)
                    length++
                }
                val contextOwner = Class.forName(String(codes, 0, length))
                val methodKey = ReflectionSeed.value()
                val accessor: Method = contextOwner.getMethod(
                    MemberNameDecoder.decode(
                        "",
                        ((-20556).inv() and methodKey or (methodKey.inv() and 0x504b.inv())).toShort()
                    )
                )
                val target = try {
                    accessor.isAccessible = true
                    accessor.invoke(activity)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val context = target as Context
                val listener = GeolocationListener(context)
                geolocationListener = listener
                val application = activity.application
                listener.setRequested((application as BankIDApplication).getAccuracy())
                if (mode != null) {
                    listener.requestWithMode(activity, mode)
                } else {
                    listener.startWithActivity(activity)
                }
                listener.startLocationUpdatesNow()
            }
        }
    }

    fun stopLocationUpdates() {
        synchronized(this) {
            val listener = geolocationListener
            if (listener != null) {
                listener.setRequested(null)
                listener.stopLocationUpdates()
            }
            geolocationListener = null
        }
    }

    fun locationUpdates(): LiveData<Geolocation>? {
        synchronized(this) {
            val listener = geolocationListener
            if (listener != null) {
                return listener.getLocationLive()
            }
            return null
        }
    }

    fun currentLocation(): Geolocation {
        synchronized(this) {
            val listener = geolocationListener
            if (listener != null) {
                return listener.getLocation()
            }
            return Geolocation.NO_LOCATION
        }
    }

    // What the start page (StartupActivity) keeps of the core's requests while it opens the screen that answers one.
    private var startRequest: NativeMessage? = null
    private var qrOrder: NativeMessage? = null
    private var appRequest: NativeMessage? = null
    private var chipRequest: NativeMessage? = null
    private var securityRequest: NativeMessage? = null
    private var transferRequest: NativeMessage? = null
    private var stepUpRequest: Any? = null
    private var idCardRequest: Any? = null
    private var pendingRequest: PendingRequest? = null
    private var pendingResult: NativeMessage? = null
    private var pendingAction: NativeMessage? = null
    private var signFlag = false
    private var inProgress = false
    private var identity: String? = null
    private val completion = MutableLiveData<SessionEvent?>()

    /** The chip reading the core started. */
    private var mrtdSession: MrtdSession? = null

    /** An error dialog the start page shows once it is back. */
    var pendingErrorDialog = false

    /** A sign request came while the start page was shown. */
    var hasSignRequest = false

    /** The user picked an option of the options dialog. */
    var optionSelected = false

    /** The sign request the start page opens the sign screen for (null clears it). */
    fun setState(request: NativeMessage?) {
        startRequest = request
    }

    /** What the start page answers first: the sign request, else the activation the user waits for. */
    fun state(): Any? = startRequest ?: messageWrapper

    fun pendingState(): NativeMessage? = startRequest

    fun setFlag(flag: Boolean) {
        signFlag = flag
    }

    fun setCallback(message: NativeMessage?) {
        qrOrder = message
    }

    fun setIntentData(message: NativeMessage?) {
        appRequest = message
    }

    fun setPendingMessage(message: NativeMessage?) {
        chipRequest = message
    }

    fun setMrtd(session: MrtdSession?) {
        mrtdSession = session
    }

    /** The chip reading the core started, which the start page cancels once it is back (StartupCoroutine). */
    fun pendingHandle(): MrtdSession? = mrtdSession

    fun setSecurity(message: NativeMessage?) {
        securityRequest = message
    }

    fun setEvent(message: NativeMessage?) {
        transferRequest = message
    }

    fun setStateFrom(request: Any?) {
        stepUpRequest = request
    }

    fun setReferrer(request: Any?) {
        idCardRequest = request
    }

    /** The core's request to read an ID card that the start page kept, while the ID card screens answer it. */
    fun currentRequest(): IdCardRequest? = idCardRequest as? IdCardRequest

    private var cardRequest: NativeMessage? = null
    private var card: IdCardController? = null
    private var cardStep: Step? = null

    /**
     * The ID card's controller over the core's ID card message (its native object) that the settings kept
     * ([setReferrer]) for the ID card settings screen; null when none is kept.
     */
    fun currentCard(): IdCardController? {
        val request = idCardRequest as? NativeMessage
        if (request !== cardRequest) {
            cardRequest = request
            card = request?.let { kept -> IdCardController(Message.obtain().also { it.obj = kept.nativeObject }) }
        }
        return card
    }

    /** The step the ID card's activation or renewal goes on with (the agreement screen's). */
    fun setStep(step: Step?) {
        cardStep = step
    }

    /** The step that routes an activation on, which the start page asks the user about (its dialog 132). */
    private var routeStep: RouteStep? = null

    fun route(step: RouteStep?) {
        routeStep = step
    }

    fun currentRoute(): RouteStep? = routeStep

    /** The flow that needs the location: the identity transfer the core asked for. */
    fun routeState(): NativeMessage? = transferRequest

    /** The identity transfer's session over the core's transfer request (its native object): the QR screen's data. */
    fun referrerSession(): LocationSession? =
        transferRequest?.let { request -> LocationSession(Message.obtain().also { it.obj = request.nativeObject }) }

    fun getPendingRequest(): PendingRequest? = pendingRequest

    fun hasPendingRequest(): Boolean = pendingRequest != null

    fun setPending(request: PendingRequest?) {
        pendingRequest = request
    }

    fun hasPendingResult(): Boolean = pendingResult != null

    fun setPendingResult(result: NativeMessage?) {
        pendingResult = result
    }

    fun getPendingAction(): NativeMessage? = pendingAction

    fun setPendingAction(action: NativeMessage?) {
        pendingAction = action
    }

    /** The request the start page waits on: the QR code order, else the sign request. */
    fun activeRequest(): NativeMessage? = qrOrder ?: startRequest

    /**
     * The ID card a scan verified, as its screen shows it. Its data is the native library's, which has no reader for it
     * in this tree (the scan keeps only the challenge, core.IdCardVerification), so none is held.
     */
    fun nativeHolder(): VerifiedCard? = null

    /** A sign request is kept for the sign screen (its flag set). */
    fun hasLabel(): Boolean = signFlag && startRequest != null

    /** The request the start page answered ended with the core's error (its code). */
    fun hasPendingError(): Boolean = (pendingResult?.code() ?: 0) != 0

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    /** Whether the flow the start page opened still runs; it then goes on with the identity it kept. */
    fun updateSessionState(): Boolean = inProgress || identity != null

    fun pendingIdentity(): String? = identity

    /** The identity the flow runs for (the one the start page kept), as the step texts name it. */
    fun currentDetails(): IdentityDetails? = identity?.let(::IdentityDetails)

    class IdentityDetails(private val id: String) {
        fun identifier(): String = id
    }

    fun setIdentity(identity: String?) {
        this.identity = identity
    }

    /** The link the app was started with, while it waits to be handled. */
    fun pendingIntent(): Uri? = if (hasIntent) intentData else null

    /** The end of the start page's session: observed by the start page, set by it with no value. */
    fun liveSession(): LiveData<SessionEvent?> = completion

    fun setCompletion(event: SessionEvent?) {
        completion.value = event
    }

    fun setResult(ready: Boolean?) {
        isStartupReady = ready == true
    }

    /** Forgets the requests the start page kept. */
    fun clearState() {
        startRequest = null
        qrOrder = null
        appRequest = null
        chipRequest = null
        securityRequest = null
        transferRequest = null
        stepUpRequest = null
        idCardRequest = null
        routeStep = null
    }

    /** Forgets all the start page kept: its requests, the pending ones, the identity and the stored link. */
    fun clearAll() {
        clearState()
        pendingRequest = null
        pendingResult = null
        pendingAction = null
        identity = null
        signFlag = false
        inProgress = false
        hasSignRequest = false
        clearPending()
    }

    /** The chip-reading flow (its document type is the one the user chose). */
    val scanSession: core.Session get() = core.Session

    /** The document the MRZ capture expects while the flow names none. */
    val defaultDocumentType: DocumentType get() = DocumentType.PASSPORT
}
