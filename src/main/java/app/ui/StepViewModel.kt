/*
 * Keeps a screen state starting at INITIAL, a nullable navigation result and texts that are all
 * resolved once during construction. Property initializers and the init block run in declaration
 * order, so every text exists before the model is used. A geolocation request reaches setLocation
 * through a coroutine, which publishes two end states around a session cancel.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.location.Geolocation
import kotlinx.coroutines.launch

/**
 * The selfie too-many-attempts screen's model: the state of a step, a navigation result and texts built from
 * decoded values and the current account; [setLocation] ends the flow's selfie step where the user is.
 */
class StepViewModel(application: Application) : BaseViewModel(application) {

    val account: Account? = application.let { it as? BankIDApplication }?.account

    /**
     * Written only inside this model; the UI reads it through state as read-only LiveData.
     */
    private val mutableState = MutableLiveData<StepState>(StepState.INITIAL)

    val state: @JvmSuppressWildcards LiveData<StepState> = mutableState

    fun requestGeolocation(geolocation: Geolocation) {
        viewModelScope.launch {
            setLocation(geolocation)
        }
    }

    /**
     * Must stay declared above the init block, which reads it; declared below, it would still be
     * null there.
     */
    private val preferenceStore: Account? =
        (application as? BankIDApplication)?.account

    private val _mutableResult = mutableValueSource<@JvmSuppressWildcards NavigationEvent?>(null)
    val result: ValueSource5<NavigationEvent?> = _mutableResult

    private val _loading = mutableValueSource(false)

    val tableText: String = StringResolver.resolve(
        TableDecoder.decode("", (OffsetKey.value() xor 0x4159).toShort())
    )

    val singleKeyText: String = StringResolver.resolve(
        SingleKeyDecoder.decode("", (MaskKey.value() xor 0x63c7.inv()).toShort())
    )

    val accountText: String

    init {
        // The parts below are decoded code point by code point.
        val firstKey = (PadKey.value() xor 0xffffe56d.toInt()).toShort()
        // Sized by the source's char count, which is never below its code point count; firstLength
        // counts the code points written and bounds the String built below.
        val firstCodes = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasNext()) {
            val codePoint = firstReader.next()
            val codec = CharCodec.of(codePoint)
            firstCodes[firstLength] =
                codec.fromValue(firstKey + firstKey + firstLength + codec.toValue(codePoint))
            firstLength++
        }
        val firstPart = StringResolver.resolve(String(firstCodes, 0, firstLength))

        val lastKey = (ShiftKey.value() xor 0xffffb56f.toInt()).toShort()
        val lastOffset = (ShiftKey.value() xor 0x3f7b.inv()).toShort()
        val lastCodes = IntArray("".length)
        val lastReader = CodePointReader("")
        var lastLength = 0
        while (lastReader.hasNext()) {
            val codePoint = lastReader.next()
            val codec = CharCodec.of(codePoint)
            lastCodes[lastLength] =
                codec.fromValue(lastKey + lastLength + codec.toValue(codePoint) + lastOffset)
            lastLength++
        }
        val lastPart = StringResolver.resolve(String(lastCodes, 0, lastLength))

        // The decoded middle piece sits between the two loop-built parts to form the template for
        // accountText.
        val template = StringParts.join(
            firstPart,
            StringDecoder.decode("", (SeedKey.value() xor 0x35ab).toShort()),
            lastPart
        )
        // Falls back to empty text when the application is not a BankIDApplication or no details
        // or identifier exist.
        val accountValue = preferenceStore?.currentDetails()?.identifier() ?: ""

        val placeholderKey = (OffsetKey.value() xor 0x2515).toShort()
        val placeholderStep = (OffsetKey.value() xor 0x612d).toShort()
        val placeholderCodes = IntArray("".length)
        val placeholderReader = CodePointReader("")
        var placeholderLength = 0
        while (placeholderReader.hasNext()) {
            val codePoint = placeholderReader.next()
            val codec = CharCodec.of(codePoint)
            // The index wraps modulo the table size, so a source longer than TableDecoder.keys
            // reuses it from the start; an empty table would throw ArithmeticException.
            val tableKey = TableDecoder.keys[placeholderLength % TableDecoder.keys.size]
            placeholderCodes[placeholderLength] = codec.fromValue(
                codec.toValue(codePoint) -
                    (tableKey.toInt() xor (placeholderLength * placeholderStep + placeholderKey))
            )
            placeholderLength++
        }
        // The template, the decoded placeholder and the account identifier go to
        // TextFunctions.substitute; a val must be assigned exactly once here.
        accountText = TextFunctions.substitute(
            template,
            String(placeholderCodes, 0, placeholderLength),
            accountValue
        )
    }

    val shortKeyText: String = StringResolver.resolve(
        ShortKeyDecoder.decode("", (MaskKey.value() xor 0xffff941b.toInt()).toShort())
    )

    val doubleKeyText: String = StringResolver.resolve(
        DoubleKeyDecoder.decode(
            "",
            (SeedKey.value() xor 0x1a16).toShort(),
            (SeedKey.value() xor 0x485c).toShort()
        )
    )

    /**
     * Starts a job in the model's scope.
     */
    fun startLogin() {
        viewModelScope.launch {
        }
    }

    /**
     * Moves from the initial state to loading and starts a job in the model's scope.
     */
    fun checkState() {
        // Nothing sets INITIAL again, so only the first call switches to LOADING and later calls
        // do nothing.
        if (mutableState.value == StepState.INITIAL) {
            mutableState.value = StepState.LOADING
            viewModelScope.launch {
            }
        }
    }

    /**
     * Clears the current result.
     */
    fun clearResult() {
        _mutableResult.value = null
    }

    /**
     * Created without a value, so observers get nothing until setLocation runs.
     */
    private val stepEnd = MutableLiveData<TooManyAttemptsState>()

    fun errorLiveData(): LiveData<TooManyAttemptsState> = stepEnd

    fun titleText(): String = tableText

    /** The user leaves after too many attempts where [location] says: the flow's selfie step ends, then the flow. */
    fun setLocation(@Suppress("UNUSED_PARAMETER") location: Geolocation) {
        // LiveData.setValue notifies active observers at once, so they see CANCELLED and then
        // ERROR; an observer attaching later gets only ERROR, the last value kept.
        stepEnd.value = TooManyAttemptsState.CANCELLED
        core.Session.cancel()
        stepEnd.value = TooManyAttemptsState.ERROR
    }
}
