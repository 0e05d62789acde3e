/*
 * Builds the display state for an order challenge read from the application's settings store. The
 * init block derives every field once, in order: challenge flags and counts, single-transaction
 * text, kind-based booleans, a numeric check on the order reference, and a short code chosen by
 * order type. Status updates come from the repository's live stream, which is mapped into sign UI
 * events. Most remaining members forward a numeric selector to the shared dispatcher through call
 * and cast the result. The companion object builds sign events from a barcode's length and the
 * view model's initialized flag.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.orderdetails.MultiTransaction
import com.weltatro.cava.orderdetails.SingleTransaction
import java.util.Locale

// View model that reads an order challenge and builds its display state.
@Marker
@ViewModelMarker
class OrderDetailsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null when the application is not a BankIDApplication; every field derived from it then takes
     * its fallback value.
     */
    private val account: Account?
    private val challenge: OrderChallenge?
    private val repository: LiveStateModel
    /**
     * When no challenge is present, these flags default to false and these numbers default to 0.
     */
    val isAuthorized: Boolean
    val pendingCount: Int
    val orderType: Int
    val expiresIn: Int
    val isExpired: Boolean
    val isCancelable: Boolean
    val title: String
    /**
     * Most text fields below read from this transaction and become empty strings when it is null.
     */
    private val singleTransaction: SingleTransaction?
    val multiTransaction: MultiTransaction?
    val isConfirmation: Boolean
    /**
     * Holds the first entry of the formatter's kind text, or empty when there is no transaction or
     * the list is empty, since getOrNull(0) returns null for an empty list.
     */
    val reference: String
    val orderRef: String
    val subtitle: String
    val footer: String
    val hasDetails: Boolean
    val qrPayload: String
    val headline: String
    val cancelLabel: String
    val body: String
    private val statusText: String
    private val isFinal: Boolean
    val isTerminal: Boolean
    val showRetry: Boolean
    val statusLabel: String
    /**
     * Example: "1 234,5" becomes "1234.5" and parses, so this is true; "1,234.5" becomes "1.234.5"
     * and fails, so this is false.
     */
    val isValid: Boolean
    /**
     * True only when the order reference is numeric and the transaction kind is terminal.
     */
    val canRetry: Boolean
    val shortCode: String
    val statusLiveData: LiveData<String>
    val uiEvents: LiveData<SignUiEvent>
    val headerText: String
    val footerText: String
    /**
     * This is the private writable source behind pendingState; nothing in init posts a value to
     * it.
     */
    private val _pendingState: MutableLiveData<NativeMessage>
    val pendingState: LiveData<NativeMessage>

    var isBusy: Boolean = false

    /**
     * Set true only as the last step of init, and buildSignEvent requires it, so any sign event
     * built before that step reports every check as false.
     */
    var initialized: Boolean = false

    init {
        // The safe cast yields null for any other Application type instead of throwing.
        this.account = (application as? BankIDApplication)?.settingsStore()
        this.challenge = this.account?.texts()?.challengeOrNull()
        // Must run before statusLiveData is read at the end of init, because that stream comes
        // from this repository.
        this.repository = LiveStateModel(this.challenge?.referenceOrNull())
        this.isAuthorized = this.challenge?.isAuthorizedFlag() ?: false
        this.pendingCount = this.challenge?.pendingCountValue() ?: 0
        this.orderType = this.challenge?.orderTypeValue() ?: 0
        this.expiresIn = this.challenge?.expiresInValue() ?: 0
        this.isExpired = this.challenge?.isExpiredFlag() ?: false
        this.isCancelable = this.challenge?.isCancelableFlag() ?: false
        this.title = this.account?.texts()?.titleOrNull() ?: ""
        this.singleTransaction = this.challenge?.singleTransactionValue()
        this.multiTransaction = this.challenge?.multiTransactionValue()
        // With no transaction, both state comparisons are false, so only orderType == 3 can make
        // this true.
        this.isConfirmation = this.orderType == 3 || this.singleTransaction?.state() == TransactionState.CONFIRMATION ||
                this.singleTransaction?.state() == TransactionState.RECONFIRMATION
        var kindText = this.singleTransaction?.let { TransactionFormatter.kindText(it) }?.getOrNull(0)
        if (kindText === null) {
            kindText = ""
        }
        this.reference = kindText
        this.orderRef = this.singleTransaction?.orderRefValue() ?: ""
        this.subtitle = this.singleTransaction?.subtitleValue() ?: ""
        this.footer = this.singleTransaction?.footerValue() ?: ""
        this.hasDetails = this.singleTransaction?.hasDetailsFlag() ?: false
        this.qrPayload = this.singleTransaction?.qrValue() ?: ""
        this.headline = if (this.isConfirmation) StringDecoder5.decode("") else StringDecoder5.decode("")
        this.body = if (this.hasDetails) StringDecoder5.decode("") else StringDecoder5.decode("")
        this.cancelLabel = StringDecoder5.decode("")
        this.statusText = StringDecoder5.decode("")
        // A null transaction or an unlisted kind falls to else, so both isFinal and isTerminal are
        // false.
        this.isFinal = when (this.singleTransaction?.kindValue()) {
            StringKind.LOGIN,
            StringKind.IDENTIFICATION,
            StringKind.SIGNATURE,
            StringKind.AGREEMENT,
            StringKind.CONSENT,
            StringKind.VERIFICATION -> true
            else -> false
        }
        this.isTerminal = when (this.singleTransaction?.kindValue()) {
            StringKind.PAYMENT,
            StringKind.TRANSFER,
            StringKind.PURCHASE -> true
            else -> false
        }
        // Example: a WITHDRAWAL kind is neither final nor terminal, yet it still sets showRetry to
        // true.
        this.showRetry = this.isFinal || this.isTerminal || this.singleTransaction?.kindValue() == StringKind.WITHDRAWAL
        // Depends on isConfirmation, so it has to follow that assignment.
        this.statusLabel = StringDecoder.decode(this.singleTransaction?.kindValue(), application, this.isConfirmation) ?: ""
        // Valid when the value parses as a number once commas become dots and whitespace is dropped.
        this.isValid = CHANGE_ERROR.replaceCommas(this.orderRef, ',', '.')
            .filterNot { it.isWhitespace() }
            .toDoubleOrNull() != null
        this.canRetry = this.isValid && this.isTerminal
        // Branches are tested in order 1, 2, confirmation, then 4 or 5; orderType 3 is always a
        // confirmation and reaches the third branch. Locale.ROOT keeps uppercasing independent of
        // the device locale.
        this.shortCode = (if (this.orderType == 1) StringDecoder5.decode(
            ""
        ) else if (this.orderType == 2) StringDecoder5.decode("") else if (this.isConfirmation) StringDecoder5.decode(
            ""
        ) else if (this.orderType == 4 || this.orderType == 5) StringDecoder5.decode("") else "").uppercase(Locale.ROOT)
        this.statusLiveData = this.repository.stateLive()
        // The dispatcher receives this before initialized is set, and the events only follow
        // emissions of statusLiveData.
        this.uiEvents = this.statusLiveData.map(FragmentActionDispatcher(this, 20))
        // Header and footer use the one formatter shared by the companion object and differ only
        // in the boolean passed.
        this.headerText = formatter.format(this.account?.texts(), false)
        this.footerText = formatter.format(this.account?.texts(), true)
        this._pendingState = MutableLiveData()
        this.pendingState = this._pendingState
        initialized = true
    }

    /**
     * Each helper casts the dispatcher's result, so a result of another type throws
     * ClassCastException at the call site.
     */
    private fun formatTextFor(texts: BankIdTexts, isSigning: Boolean): String = dispatch(405282, texts, isSigning) as String

    private fun formatText(texts: BankIdTexts): String = dispatch(285707, texts) as String

    private fun decodeText(texts: BankIdTexts): String = dispatch(338850, texts) as String

    private fun describe(): String = dispatch(338853) as String

    val mode: Int

    /**
     * Builds the items from describe(), with a flag that is true only when mode equals 2.
     */
    fun items(): List<ItemFactory> = ChannelDefaults.itemsFor(describe(), mode == 2)

    /**
     * Like the other getters below, this calls the dispatcher on every access; nothing is cached
     * in a field.
     */
    val text: String get() = call(498253) as String

    val textLiveData: LiveData<String> get() = call(265751) as LiveData<String>

    val count: Int get() = call(46514) as Int

    val limit: Int get() = call(504893) as Int

    val config: DecodedConfig get() = call(14) as DecodedConfig

    val events: LiveData<SignUiEvent> get() = call(245815) as LiveData<SignUiEvent>

    val isActive: Boolean get() = call(53162) as Boolean

    val status: String get() = call(511550) as String

    val isReady: Boolean get() = call(179409) as Boolean

    val message: String get() = call(53171) as String

    /**
     * Clearing is delegated entirely to the dispatcher; the base class's onCleared is not called
     * here.
     */
    override fun onCleared() {
        call(611162)
    }

    fun textFor(texts: DisplayTexts): String = call(119610, texts) as String

    val isCancellable: Boolean get() = call(617841) as Boolean

    val showsFooter: Boolean get() = call(611190) as Boolean

    val hint: String get() = call(597880) as String

    fun accepts(slot: EventSlot): Boolean = call(418517, slot) as Boolean

    val isLoading: Boolean get() = call(631107) as Boolean

    val detail: String get() = call(378691) as String

    val isRunning: Boolean get() = call(79737) as Boolean

    fun setFlagged(value: Boolean) {
        call(252485, value)
    }

    fun reset() {
        call(564664)
    }

    val caption: String get() = call(358760) as String

    /**
     * Reading and writing use different selectors, so the getter reads whatever the dispatcher
     * holds, not a local field.
     */
    var isVisible: Boolean get() = call(325553) as Boolean
        set(value) { call(59839, value) }

    val summary: String get() = call(544742) as String

    val note: String get() = call(345466) as String

    val prompt: String get() = call(73118) as String

    val isSelected: Boolean get() = call(53177) as Boolean

    val code: String get() = call(538120) as String

    val name: String get() = call(345462) as String

    val keyHolder: ObfuscatedKeyHolder get() = call(6658) as ObfuscatedKeyHolder

    val messages: LiveData<NativeMessage> get() = call(631102) as LiveData<NativeMessage>

    val isPending: Boolean get() = call(491614) as Boolean

    val transaction: SingleTransaction get() = call(119609) as SingleTransaction

    val isDone: Boolean get() = call(332170) as Boolean

    val isClosed: Boolean get() = call(577988) as Boolean

    // Forwards a selector and its arguments to the shared dispatcher.
    fun call(atoms: Int, vararg payload: Any?): Any? = dispatch(atoms, *payload)

    val isOpen: Boolean get() = call(99674) as Boolean

    fun refresh() {
        call(531489)
    }

    val header: String get() = call(338805) as String

    val retryCount: Int get() = call(657700) as Int

    val subject: String get() = call(6654) as String

    val isEditable: Boolean get() = call(338812) as Boolean

    val isRequired: Boolean get() = call(53197) as Boolean

    fun handle(message: NativeMessage) {
        call(471703, message)
    }

    companion object {

        /**
         * Delegates directly to buildSignEvent with the same arguments.
         */
        fun buildSignEventFor(vm: OrderDetailsViewModel,barcodeValue: String): SignUiEvent = buildSignEvent(vm, barcodeValue);

        /**
         * Lives in the companion object, so all instances share this single formatter.
         */
        val formatter = MessageFormatter2(null)

        const val MAX_RETRIES = 8

        fun buildSignEvent(
            vm: OrderDetailsViewModel, barcodeValue: String
        ): SignUiEvent {
            // Example: length 10 makes all three checks true; length 64 passes the range check but
            // fails the max-length check; length 3 fails only the range check; length 0 fails the
            // range and non-empty checks.
            val withinMaxLength = barcodeValue.length in 0 until 64 && vm.initialized
            val inValidityRange = barcodeValue.length in 6 until 65 && vm.initialized
            val notEmpty = barcodeValue.length > 0 && vm.initialized
            return SignUiEvent(
                withinMaxLength, inValidityRange, notEmpty
            )
        }
    }
}
