package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.orderdetails.MultiTransaction
import com.weltatro.cava.orderdetails.SingleTransaction
import java.util.Locale

// View model that reads an order challenge and builds its display state.
// dispatch(code, args) is declared with the rest of this class.
@Marker
class OrderDetailsViewModel(application: Application) : BaseViewModel(application) {
    private val account: Account?
    private val challenge: OrderChallenge?
    private val repository: LiveStateModel
    val isAuthorized: Boolean
    val pendingCount: Int
    val orderType: Int
    val expiresIn: Int
    val isExpired: Boolean
    val isCancelable: Boolean
    val title: String
    private val singleTransaction: SingleTransaction?
    private val multiTransaction: MultiTransaction?
    val isConfirmation: Boolean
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
    val isValid: Boolean
    val canRetry: Boolean
    val shortCode: String
    val statusLiveData: LiveData<String>
    val uiEvents: LiveData<SignUiEvent>
    val headerText: String
    val footerText: String
    private val _pendingState: MutableLiveData<NativeMessage>
    val pendingState: LiveData<NativeMessage>

    var isBusy: Boolean = false

    var initialized: Boolean = false

    init {
        this.account = (application as? BankIDApplication)?.settingsStore()
        this.challenge = this.account?.texts()?.challengeOrNull()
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
        this.showRetry = this.isFinal || this.isTerminal || this.singleTransaction?.kindValue() == StringKind.WITHDRAWAL
        this.statusLabel = StringDecoder.decode(this.singleTransaction?.kindValue(), application, this.isConfirmation) ?: ""
        // Valid when the value parses as a number once commas become dots and whitespace is dropped.
        this.isValid = CHANGE_ERROR.replaceCommas(this.orderRef, ',', '.')
            .filterNot { it.isWhitespace() }
            .toDoubleOrNull() != null
        this.canRetry = this.isValid && this.isTerminal
        this.shortCode = (if (this.orderType == 1) StringDecoder5.decode(
            ""
        ) else if (this.orderType == 2) StringDecoder5.decode("") else if (this.isConfirmation) StringDecoder5.decode(
            ""
        ) else if (this.orderType == 4 || this.orderType == 5) StringDecoder5.decode("") else "").uppercase(Locale.ROOT)
        this.statusLiveData = this.repository.stateLive()
        this.uiEvents = this.statusLiveData.map(FragmentActionDispatcher(this, 20))
        this.headerText = formatter.format(this.account?.texts(), false)
        this.footerText = formatter.format(this.account?.texts(), true)
        this._pendingState = MutableLiveData()
        this.pendingState = this._pendingState
        initialized = true
    }

    private fun formatTextFor(texts: BankIdTexts, isSigning: Boolean): String = dispatch(405282, texts, isSigning) as String

    private fun formatText(texts: BankIdTexts): String = dispatch(285707, texts) as String

    private fun decodeText(texts: BankIdTexts): String = dispatch(338850, texts) as String

    private fun describe(): String = dispatch(338853) as String

    companion object {

        fun buildSignEventFor(vm: OrderDetailsViewModel,barcodeValue: String): SignUiEvent = buildSignEvent(vm, barcodeValue);

        val formatter = MessageFormatter2(null)

        const val MAX_RETRIES = 8

        fun buildSignEvent(
            vm: OrderDetailsViewModel, barcodeValue: String
        ): SignUiEvent {
            val withinMaxLength = barcodeValue.length in 0 until 64 && vm.initialized
            val inValidityRange = barcodeValue.length in 6 until 65 && vm.initialized
            val notEmpty = barcodeValue.length > 0 && vm.initialized
            return SignUiEvent(
                withinMaxLength, inValidityRange, notEmpty
            )
        }
    }
}
