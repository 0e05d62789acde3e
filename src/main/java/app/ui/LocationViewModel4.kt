/*
 * Backs a screen showing the step held by the session: its image, expiry time, status text and a
 * set of labels. It also starts a task on request. Most labels are computed once at construction
 * from literals and seed-derived keys, then passed through StringCrypto.decrypt. State reaches the
 * view through two StateFlows, whose writable forms the companion hands out, and four flags copied
 * from a LiveData busy flag. Computed getters reread the step on each access. requestLocation
 * launches a LocationDeactivator bound to this model, and resetPending and clearNavigationEvent
 * restore idle values.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.location.Geolocation
import kotlinx.coroutines.flow.MutableStateFlow as ContentState
import kotlinx.coroutines.flow.StateFlow as LiveDataOutput
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// @MetadataHolder (the annotation exists nowhere)
class LocationViewModel4(
    application: Application
) : BaseViewModel(application) {

    // Resolve the active account scope: the flow's holder, where the settings leave the face step-up's step.
    private val account: core.Session? = core.Session

    // Backing state for navigation events and the loading indicator.
    private val navigationEvents: ContentState<NavigationEvent?> =
        ContentState(null)

    /**
     * Starts false and is not written anywhere else in this class; writes come through the
     * companion's loadingFlag accessor.
     */
    private val loadingState: ContentState<Boolean> =
        ContentState(false)

    // Read-only views bound by the view layer.
    val navigationOutput: LiveDataOutput<NavigationEvent?> = navigationEvents

    /**
     * Both outputs are the mutable flows themselves, typed only as StateFlow, so collectors see
     * every write but cannot set values.
     */
    val loadingOutput: LiveDataOutput<Boolean> = loadingState

    /**
     * Read once from ConfigConstants when the model is built; the icon accessors return these as
     * Int?.
     */
    val primaryColor: Int = ConfigConstants.PRIMARY_COLOR
    val secondaryColor: Int = ConfigConstants.SECONDARY_COLOR
    val timeoutSeconds: Int = ConfigConstants.TIMEOUT_SECONDS

    /**
     * Each label is computed once: a decoder helper or a per-character loop turns a literal and
     * one or two 16-bit keys, derived by XOR from a seed, into text that StringCrypto.decrypt
     * finishes.
     */
    val prefixKey: String = run {
        val seed = MaskSeed.value()
        StringCrypto.decrypt(
            StringDecoder.decode(
                "",
                (seed xor 0x65eb).toShort(),
                (MaskSeed.value() xor 0x6f04).toShort()
            )
        )
    }

    val suffixKey: String = run {
        val first = OffsetSeed.value()
        val second = OffsetSeed.value()
        StringCrypto.decrypt(
            TextDecoder.decode("", (first xor 0x595d).toShort(), (second xor 0x6278).toShort())
        )
    }

    // Labels decoded character by character from protected literals.
    private val referenceLabel: String = run {
        // Short plus the Int index widens to Int, so the shift is key + index and grows by one per
        // position.
        val key = (PivotSeed.value() xor 0x18b1).toShort()
        // The array is sized from the literal's length, and String(codes, 0, index) uses only the
        // positions the loop filled.
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.codeOf(ch)
            // Each code is lowered using the codec chosen for that character; with key 5, the
            // character at index 2 drops by 7.
            codes[index] = codec.charFor(code - (key + index))
            index++
        }
        StringCrypto.decrypt(String(codes, 0, index))
    }

    private val okLabel: String = run {
        val key = (StepSeed.value() xor 0xffff903d.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.codeOf(ch)
            // Here the shift is key XOR index, added to the code, so key 4 gives +4, +5 and +6 at
            // positions 0, 1 and 2.
            codes[index] = codec.charFor((key.toInt() xor index) + code)
            index++
        }
        StringCrypto.decrypt(String(codes, 0, index))
    }

    /**
     * Also used as the WAIT-state suffix in statusMessage.
     */
    private val errorText: String = StringCrypto.decrypt(
        LiteralDecoder.decode("", (StepSeed.value() xor 0xffffb1fa.toInt()).toShort())
    )

    val cancelText: String = run {
        val first = (MaskSeed.value() xor 0x3b9).toShort()
        val second = MaskSeed.value()
        StringCrypto.decrypt(SymbolDecoder.decode("", first, (second xor 0x704).toShort()))
    }

    val confirmText: String = run {
        val first = ShiftSeed.value()
        val second = ShiftSeed.value()
        StringCrypto.decrypt(
            LabelDecoder.decode(
                "",
                (first xor 0xffffde8b.toInt()).toShort(),
                (second xor 0xffffdca0.toInt()).toShort()
            )
        )
    }

    val titleText: String = run {
        val key = (ShiftSeed.value() xor 0x40ca.inv()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.codeOf(ch)
            // The key counts twice: with key 3, the character at index 1 drops by 3 + 3 + 1 = 7.
            codes[index] = codec.charFor(code - (key + key + index))
            index++
        }
        StringCrypto.decrypt(String(codes, 0, index))
    }

    val subtitleText: String = StringCrypto.decrypt(
        KeyDecoder.decode("", (ShiftSeed.value() xor 0xffff9cff.toInt()).toShort())
    )

    val dismissText: String = StringCrypto.decrypt(
        LabelDecoder.unmask("", (ShiftSeed.value() xor 0xffffb872.toInt()).toShort())
    )

    // Built from three decoded parts.
    val logTag: String = run {
        val key = (BiasSeed.value() xor 0x57dd.inv()).toShort()
        val offset = (BiasSeed.value() xor 0xffffd69f.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.codeOf(ch)
            // Head characters rise by key + index + offset, so key 2 with offset 10 adds 12 at
            // index 0 and 13 at index 1.
            codes[index] = codec.charFor(key + index + code + offset)
            index++
        }
        val head = StringCrypto.decrypt(String(codes, 0, index))
        val tail = StringCrypto.decrypt(
            SymbolDecoder.unmask("", (BiasSeed.value() xor 0xffff8c2a.toInt()).toShort())
        )
        val first = MaskSeed.value()
        val second = MaskSeed.value()
        // The parts are joined in order head, middle, tail; the middle part comes straight from
        // LiteralDecoder.unmask without StringCrypto.decrypt.
        TextConcat.join(
            head,
            LiteralDecoder.unmask("", (first xor 0x47c6).toShort(), (second xor 0x3d6b).toShort()),
            tail
        )
    }

    // True when the current step carries non-empty image bytes.
    private val hasImage: Boolean =
        geoState?.responseBytes?.let { it.isNotEmpty() } ?: false

    // Last fetched flag content; decoded lazily on demand.
    private var bitmap: Bitmap? = null

    /**
     * Created with no value, so it holds null until the init block runs; isLoadingFlagSet reads
     * null as false.
     */
    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Runs before the flag initializers below, so they see the step's isPaused value, or false
        // with no step. LiveData's value setter must be called on the main thread.
        loadingFlag.value = geoState?.isPaused ?: false
    }

    /**
     * The lambda ignores its input, so every flag value maps to ScreenState.DEFAULT.
     */
    val resultLive: LiveData<ScreenState> =
        LiveDataMapper.map(loadingFlag) { ScreenState.DEFAULT }

    // Flags derived from the loading flag and the image state.
    var isDataLoaded: Boolean = isLoadingFlagSet()
        /**
         * The four flags are copies taken at construction. isDataLoaded, isReady and needsLocation
         * follow the busy flag, needsLocation also when hasImage is true, and isExpired is its
         * inverse. Later changes to loadingFlag do not update them.
         */
        private set
    var isReady: Boolean = isLoadingFlagSet()
        private set
    var isExpired: Boolean = !isLoadingFlagSet()
        private set
    var needsLocation: Boolean = hasImage || isLoadingFlagSet()
        private set

    // Expiry converted from seconds into an epoch-millis value for comparisons.
    private val expiresAtMillis: Long =
        (geoState?.startTime ?: 0L) * 1000

    /**
     * Each code rises by three times the key plus the index: key 1 gives +3 at index 0 and +4 at
     * index 1.
     */
    val timeFormatPattern: String = run {
        val key = (DriftSeed.value() xor 0xffff8cde.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.codeOf(ch)
            codes[index] = codec.charFor(key + key + key + index + code)
            index++
        }
        StringCrypto.decrypt(String(codes, 0, index))
    }

    // Current step of the active account, if any.
    private val geoState: StepAware?
        get() = account?.currentStep()

    private fun isLoadingFlagSet(): Boolean = loadingFlag.value ?: false

    /** The screen's busy flag: set while the face step-up is being turned off. */
    fun settingsFlow(): LiveDataOutput<Boolean> = loadingOutput

    /** Where the core's answer to the turning off sends the screen. */
    fun stepFlow(): LiveDataOutput<NavigationEvent?> = navigationOutput

    /** The step that turns the face step-up off ([LocationDeactivator]). */
    val activeLocation: StepAware?
        get() = geoState

    // What the page shows: the face the step holds, its texts (hidden strings, GUIDE rule 1) and its entries.
    fun hasFace(): Boolean = hasImage
    /**
     * bitmap() may decode the image, and primaryText() and secondaryText() rebuild their strings
     * on every call; the other accessors return values fixed at construction.
     */
    fun titleText(): String = titleText
    fun errorText(): String = errorText
    fun bitmap(): Bitmap? = bitmapValue
    fun primaryText(): String = statusMessage
    fun secondaryText(): String = expiryText
    fun iconOne(): Int? = primaryColor
    fun titleOne(): String = confirmText
    fun subtitleOne(): String = subtitleText
    fun visibleOne(): Boolean = isDataLoaded
    fun iconTwo(): Int? = secondaryColor
    fun titleTwo(): String = cancelText
    fun subtitleTwo(): String = dismissText
    fun visibleTwo(): Boolean = isReady
    fun iconThree(): Int? = timeoutSeconds
    fun titleThree(): String = prefixKey
    fun visibleThree(): Boolean = needsLocation
    fun titleFour(): String = suffixKey

    // Resets local state.
    fun resetPending() {
        // Sets isExpired true and everything else false, matching the inverse relation used at
        // construction. Like the init block, it must run on the main thread.
        isDataLoaded = false
        isReady = false
        isExpired = true
        needsLocation = false
        loadingFlag.value = false
    }

    fun clearNavigationEvent() {
        // Because a StateFlow replays its current value, a collector starting after this receives
        // null instead of the old event.
        navigationEvents.value = null
    }

    // Starts the geolocation task in the view model's scope.
    fun requestLocation(
        geolocation: Geolocation
    ) {
        // Each call builds a new LocationDeactivator from this model and the given geolocation,
        // and runs it in a block launched with viewModelScope.
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            { LocationDeactivator(this@LocationViewModel4, geolocation).run() },
            3,
            null
        )
    }

    // Decodes the flag bytes lazily on first access.
    val bitmapValue: Bitmap?
        get() {
            // A null step, null bytes, or bytes BitmapFactory cannot decode leave bitmap null, so
            // the next access tries again. hasImage was fixed at construction, so the two can
            // disagree if the step changes.
            if (bitmap == null) {
                val bytes = geoState?.responseBytes
                bitmap =
                    bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            return bitmap
        }

    // Formats the expiry date, or returns an empty string when none is known.
    val expiryText: String
        get() {
            // expiresAtMillis is 0 when there is no step, and then an empty string is returned
            // instead of a date.
            if (expiresAtMillis != 0L) {
                // A new formatter is built on each read, so the pattern is decoded again each
                // time.
                val simpleDateFormat: DateFormat = SimpleDateFormat(
                    TextDecoder.unmask(
                        "",
                        (ShiftSeed.value() xor 0xffffeb77.toInt()).toShort(),
                        (ShiftSeed.value() xor 0xffffd732.toInt()).toShort()
                    ),
                    Locale.getDefault()
                )
                // Formatting uses the companion's zone rather than the device default.
                simpleDateFormat.timeZone = zone
                return simpleDateFormat.format(Date(expiresAtMillis))
            }
            return ""
        }

    // True when the reported TTL has passed.
    val isFlagExpired: Boolean
        get() = Date().time > expiresAtMillis

    // Composes the status message from the expiry state and the step kind.
    val statusMessage: String
        get() {
            // The expiry test compares now with expiresAtMillis. With no step that value is 0, so
            // this branch is taken. A startTime of 1,000 seconds gives 1,000,000 ms, long past.
            if (isFlagExpired) {
                val first = ShiftSeed.value()
                val key = (first xor 0xffff9fcc.toInt()).toShort()
                val offset = (ShiftSeed.value() xor 0xffff9e05.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    val code = codec.codeOf(ch)
                    // Each code drops by key + index + offset.
                    codes[index] = codec.charFor(code - (key + index) - offset)
                    index++
                }
                return TextConcat.joinPair(referenceLabel, String(codes, 0, index))
            }

            val kind = geoState?.state
            val key = (SpanSeed.value() xor 0x7b57.inv()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.forChar(ch)
                val code = codec.codeOf(ch)
                // Separator characters rise by key + index.
                codes[index] = codec.charFor(key + index + code)
                index++
            }
            val separator = String(codes, 0, index)
            // Only NEEDS_AUTH and WAIT produce text, ending in okLabel or errorText. Any other
            // state, null included, returns an empty string.
            return when (kind) {
                DeactivateState.NEEDS_AUTH -> TextConcat.join(referenceLabel, separator, okLabel)
                DeactivateState.WAIT -> TextConcat.join(referenceLabel, separator, errorText)
                else -> ""
            }
        }

    /**
     * The companion gives code in the same module the private mutable flows; this is the only
     * route by which the loading state is written.
     */
    companion object {
        /** The loading indicator and the answer, as the deactivation task sets them. */
        @JvmStatic
        internal fun loadingFlag(model: LocationViewModel4): ContentState<Boolean> = model.loadingState

        @JvmStatic
        internal fun resultLive(model: LocationViewModel4): ContentState<NavigationEvent?> = model.navigationEvents

        // Time zone used when formatting the expiry date.
        private val zone: TimeZone

        init {
            val key = (ShiftSeed.value() xor 0xffffd4dc.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.forChar(ch)
                val code = codec.codeOf(ch)
                // The zone ID is built once per class load by lowering each code by 3 × key +
                // index. TimeZone.getTimeZone falls back to GMT for an ID it doesn't recognise.
                codes[index] = codec.charFor(code - (key + key + key + index))
                index++
            }
            zone = TimeZone.getTimeZone(String(codes, 0, index))
        }
    }
}
