package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.location.Geolocation
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@MetadataHolder
class LocationViewModel4(
    application: Application
) : BaseViewModel(application) {

    // Resolve the active account scope.
    private val account: Account? =
        (application as? BankIDApplication)?.accountOrNull()

    // Backing state for navigation events and the loading indicator.
    private val navigationEvents: ContentState<NavigationEvent> =
        ContentStates.stateOf(null)

    private val loadingState: ContentState<Boolean> =
        ContentStates.stateOf(false)

    // Read-only views bound by the view layer.
    val navigationOutput: LiveDataOutput<NavigationEvent> = navigationEvents

    val loadingOutput: LiveDataOutput<Boolean> = loadingState

    val primaryColor: Int = ConfigConstants.PRIMARY_COLOR
    val secondaryColor: Int = ConfigConstants.SECONDARY_COLOR
    val timeoutSeconds: Int = ConfigConstants.TIMEOUT_SECONDS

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
        val key = (PivotSeed.value() xor 0x18b1).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.codeOf(ch)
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
            codes[index] = codec.charFor((key.toInt() xor index) + code)
            index++
        }
        StringCrypto.decrypt(String(codes, 0, index))
    }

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
            codes[index] = codec.charFor(key + index + code + offset)
            index++
        }
        val head = StringCrypto.decrypt(String(codes, 0, index))
        val tail = StringCrypto.decrypt(
            SymbolDecoder.unmask("", (BiasSeed.value() xor 0xffff8c2a.toInt()).toShort())
        )
        val first = MaskSeed.value()
        val second = MaskSeed.value()
        TextConcat.join(
            head,
            LiteralDecoder.unmask("", (first xor 0x47c6).toShort(), (second xor 0x3d6b).toShort()),
            tail
        )
    }

    // True when the current step carries non-empty image bytes.
    private val hasImage: Boolean =
        geoState?.imageBytes()?.let { it.isNotEmpty() } ?: false

    // Last fetched flag content; decoded lazily on demand.
    private var bitmap: Bitmap? = null

    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData()

    init {
        loadingFlag.value = geoState?.isEnabled() ?: false
    }

    val resultLive: LiveData<ScreenState> =
        LiveDataTransforms.map(loadingFlag) { ScreenState.DEFAULT }

    // Flags derived from the loading flag and the image state.
    var isDataLoaded: Boolean = isLoadingFlagSet()
        private set
    var isReady: Boolean = isLoadingFlagSet()
        private set
    var isExpired: Boolean = !isLoadingFlagSet()
        private set
    var needsLocation: Boolean = hasImage || isLoadingFlagSet()
        private set

    // Expiry converted from seconds into an epoch-millis value for comparisons.
    private val expiresAtMillis: Long =
        (geoState?.ttl() ?: 0L) * 1000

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

    // Resets local state.
    fun resetPending() {
        isDataLoaded = false
        isReady = false
        isExpired = true
        needsLocation = false
        loadingFlag.value = false
    }

    fun clearNavigationEvent() {
        navigationEvents.publish(null)
    }

    // Starts the geolocation task in the view model's scope.
    fun requestLocation(
        geolocation: Geolocation
    ) {
        JobLauncher.launch(
            ViewModelScopes.scopeOf(this),
            null,
            null,
            GeolocationTask(this, geolocation, null),
            3,
            null
        )
    }

    // Decodes the flag bytes lazily on first access.
    val bitmapValue: Bitmap?
        get() {
            if (bitmap == null) {
                val bytes = geoState?.imageBytes()
                bitmap =
                    bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            return bitmap
        }

    // Formats the expiry date, or returns an empty string when none is known.
    val expiryText: String
        get() {
            if (expiresAtMillis != 0L) {
                val simpleDateFormat: DateFormat = SimpleDateFormat(
                    TextDecoder.unmask(
                        "",
                        (ShiftSeed.value() xor 0xffffeb77.toInt()).toShort(),
                        (ShiftSeed.value() xor 0xffffd732.toInt()).toShort()
                    ),
                    Locale.getDefault()
                )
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
                    codes[index] = codec.charFor(code - (key + index) - offset)
                    index++
                }
                return TextConcat.joinPair(referenceLabel, String(codes, 0, index))
            }

            val kind = geoState?.kind()
            val key = (SpanSeed.value() xor 0x7b57.inv()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.forChar(ch)
                val code = codec.codeOf(ch)
                codes[index] = codec.charFor(key + index + code)
                index++
            }
            val separator = String(codes, 0, index)
            return when (kind) {
                StepKind.NEEDS_AUTH -> TextConcat.join(referenceLabel, separator, okLabel)
                StepKind.WAIT -> TextConcat.join(referenceLabel, separator, errorText)
                else -> ""
            }
        }

    companion object {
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
                codes[index] = codec.charFor(code - (key + key + key + index))
                index++
            }
            zone = TimeZone.getTimeZone(String(codes, 0, index))
        }
    }
}
