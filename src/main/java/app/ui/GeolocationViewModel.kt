package app.ui

import android.app.Application
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@ViewModelEntry
class GeolocationViewModel(application: Application) : AndroidViewModelBase(application) {

    val account: Account? = (application as? BankIDApplication)?.getAccount()

    private val stepState: MutableStateFlow<NavigationEvent?> = MutableStateFlow(null)
    private val locationRequestedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var locationRequested = false

    private val primaryTag: String = TextLookup.resolve(
        PairDecoder.decode("", (BaseSeed.value() xor -21841).toShort(), (BaseSeed.value() xor -28632).toShort())
    )

    private val clientName: String = run {
        val shift = (ModSeed.value() xor 27265).toShort().toInt()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.forChar(point)
            val code = codec.codeOf(point)
            val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            codes[index] = codec.charOf((key xor (shift + shift + index)) + code)
            index++
        }
        TextLookup.resolve(String(codes, 0, index))
    }

    // Falls back to the decoded default when the account has no name.
    private val footerText: String = /* account?.profile()?.displayName() ?: (the holder's name: named nowhere in the tree) */ run {
        val offset = (ShiftSeed.value() xor 11847).toShort().toInt()
        val factor = (ShiftSeed.value() xor 0x1c86).toShort().toInt()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.forChar(point)
            val code = codec.codeOf(point)
            val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            codes[index] = codec.charOf(code - (key xor (index * factor + offset)))
            index++
        }
        TextLookup.resolve(String(codes, 0, index))
    }

    private val headerText: String
    private val linkText: String
    private val statusText: String
    private val warningText: String

    // Builds the header template, then substitutes the footer text and a decoded value into its placeholders.
    init {
        val builder = StringBuilder()
            .append(TextLookup.resolve(HeadDecoder.decode("", (MixSeed.value() xor 0x71a8).toShort())))
        val separator = LineDecoder.decode("", (MixSeed.value() xor 0x7d29).toShort(), (MixSeed.value() xor 0x6cbd).toShort())
        builder.append(separator)

        val title = run {
            val base = (ShiftSeed.value() xor 0x3799).toShort().toInt()
            val bias = (ShiftSeed.value() xor 0x2de6).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forChar(point)
                codes[index] = codec.charOf(codec.codeOf(point) - (base + index) - bias)
                index++
            }
            TextLookup.resolve(String(codes, 0, index))
        }
        val opening = run {
            val lift = (MixSeed.value() xor 0x46c2).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forChar(point)
                codes[index] = codec.charOf(lift + index + codec.codeOf(point))
                index++
            }
            String(codes, 0, index)
        }
        val closing = KeyTable.decode("", (SaltSeed.value() xor -8885).toShort())
        builder.append(StringBuilder(opening).append(title).append(closing).toString()).append(separator)
        builder.append(
            TextLookup.resolve(FieldDecoder.decode("", (FoldSeed.value() xor -20876).toShort(), (FoldSeed.value() xor -26653).toShort()))
        ).append('\n')
        builder.append(
            TextLookup.resolve(LineDecoder.unmask("", (TurnSeed.value() xor -19269).toShort(), (TurnSeed.value() xor -19997).toShort()))
        ).append('\n')

        val notice = run {
            val base = (SaltSeed.value() xor -26299).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forChar(point)
                codes[index] = codec.charOf(codec.codeOf(point) - (base + index))
                index++
            }
            TextLookup.resolve(String(codes, 0, index))
        }
        builder.append(notice).append('\n')
            .append(TextLookup.resolve(NoteDecoder.decode("", (ModSeed.value() xor 0x116c).toShort()))).append('\n')

        val detail = run {
            val base = (SpinSeed.value() xor -21218).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forChar(point)
                val code = codec.codeOf(point)
                val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                codes[index] = codec.charOf(code - (key xor (base + index)))
                index++
            }
            TextLookup.resolve(String(codes, 0, index))
        }
        builder.append(detail).append('\n')
        builder.append(
            TextLookup.resolve(LabelDecoder.decode("", (SpinSeed.value() xor -12772).toShort(), (SpinSeed.value() xor -29001).toShort()))
        ).append('\n')
        builder.append(
            TextLookup.resolve(EntryDecoder.decode("", (SaltSeed.value() xor -25214).toShort(), (SaltSeed.value() xor -13988).toShort()))
        ).append(separator)
        val firstField = TextLookup.resolve(KeyTable.unmask("", (ShiftSeed.value() xor 0x50a7).toShort()))
        builder.append(StringBuilder(opening).append(firstField).append(closing).toString()).append(separator)

        val middle = run {
            val mask = (TurnSeed.value() xor -3393).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forChar(point)
                codes[index] = codec.charOf(codec.codeOf(point) - (index xor mask))
                index++
            }
            TextLookup.resolve(String(codes, 0, index))
        }
        builder.append(middle).append(separator)
        val secondField = TextLookup.resolve(EntryDecoder.unmask("", (ModSeed.value() xor 0x2729).toShort()))
        builder.append(StringBuilder(opening).append(secondField).append(closing).toString()).append(separator)
        builder.append(
            TextLookup.resolve(PairDecoder.decode("", (TurnSeed.value() xor -16256).toShort(), (TurnSeed.value() xor -11034).toShort()))
        ).append(separator)
        val thirdField = TextLookup.resolve(LabelDecoder.unmask("", (SpinSeed.value() xor -5875).toShort()))
        builder.append(StringBuilder(opening).append(thirdField).append(closing).toString()).append(separator)
        val template = builder.append(
            TextLookup.resolve(TailDecoder.decode("", (ModSeed.value() xor 0x66dc).toShort(), (ModSeed.value() xor 0x20cc).toShort()))
        ).append('\n').toString()

        val placeholder = run {
            val shift = (SpinSeed.value() xor -28897).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forChar(point)
                codes[index] = codec.charOf(shift + shift + shift + index + codec.codeOf(point))
                index++
            }
            String(codes, 0, index)
        }
        val filled = template.replace(placeholder, footerText)

        val marker = run {
            val mask = (MixSeed.value() xor 0x158d).toShort().toInt()
            val factor = (MixSeed.value() xor 0x6034).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.forChar(point)
                codes[index] = codec.charOf(((index * factor) xor mask) + codec.codeOf(point))
                index++
            }
            String(codes, 0, index)
        }
        headerText = filled.replace(
            marker,
            HeadDecoder.unmask("", (BaseSeed.value() xor -22930).toShort(), (BaseSeed.value() xor -28371).toShort())
        )
        linkText = TextLookup.resolve(EntryDecoder.unshift("", (MixSeed.value() xor 0x1d67).toShort()))
        statusText = TextLookup.resolve(KeyTable.decode("", (BaseSeed.value() xor -13814).toShort())).replace(placeholder, footerText)
        warningText = TextLookup.resolve(
            FieldDecoder.decode("", (FoldSeed.value() xor -6897).toShort(), (FoldSeed.value() xor -23521).toShort())
        )
    }

    override fun dispose() {
        super.dispose()
        val step: Step? = stepStateFlow.value?.stepContext()?.currentStep()
        if (step != null) {
            step.dispose()
            step.release()
        }
    }

    fun resetState() {
        stepState.value = null
    }

    fun requestLocation(geolocation: Geolocation, statusText: String) {
        viewModelScope.launch {
            locationRequestedState.value = true
            // stepState.value = account?.startLocationStep(geolocation, statusText) (the location step: named nowhere in the tree)
        }
    }

    val stepStateFlow: StateFlow<NavigationEvent?>
        get() = stepState

    val locationRequestedFlow: StateFlow<Boolean>
        get() = locationRequestedState

    fun isLocationRequested(): Boolean = locationRequested

    fun setLocationRequested(value: Boolean) {
        locationRequested = value
    }

    override fun getPrimaryTag(): String = primaryTag
    override fun getStatusText(): String = statusText
    fun getHeaderText(): String = headerText
    override fun getWarningText(): String = warningText
    fun getFooterText(): String = footerText
    fun getClientName(): String = clientName
    fun getLinkText(): String = linkText
}
