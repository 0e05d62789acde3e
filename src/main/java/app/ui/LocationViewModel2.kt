package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.location.Geolocation
import kotlinx.coroutines.launch

class LocationViewModel2(application: Application) : AppStateBase(application) {
    val session: AuthViewModel2? = (application as? BankIDApplication)?.getAuthSession()
    override val address: String
    override val prefix: String = DecodedStrings.resolve(
        StringDecoderC.decodeString(
            "",
            (RuntimeSeed.value() xor 0x7c32).toShort(),
            (RuntimeSeed.value() xor 0x4d1c).toShort()
        )
    )
    val suffix: String = DecodedStrings.resolve(TextCipher.unmask("", (RuntimeSeed.value() xor 0x48d2).toShort()))
    val location: String
    private val stateLiveData = MutableLiveData(LocationState.INITIAL)
    var step: Int? = null
    val state: LiveData<LocationState> = stateLiveData
    override val tag: String

    init {
        // Text pieces joined into the location string
        val leading = DecodedStrings.resolve(
            RotatingCipher.decode("", (BlockSeed.value() xor 0xffffb88e.toInt()).toShort())
        )
        val firstKey = (BlockSeed.value() xor 0xffffc56f.toInt()).toShort()
        val firstField = DecodedStrings.resolve(
            decodeChars("") { value, index -> value + (firstKey + firstKey + index) }
        )
        val secondField = DecodedStrings.resolve(
            PairCipher.decode(
                "",
                (BlockSeed.value() xor 0xffff9f0e.toInt()).toShort(),
                (BlockSeed.value() xor 0xffffbd5a.toInt()).toShort()
            )
        )
        val thirdField = DecodedStrings.resolve(
            SingleCipher.decode("", (ShiftSeed.value() xor 0xffffb4f3.toInt()).toShort())
        )
        val fourthField = DecodedStrings.resolve(
            OffsetCipher.decode(
                "",
                (XorSeed.value() xor 0xffffff68.toInt()).toShort(),
                (XorSeed.value() xor 0xffffae09.toInt()).toShort()
            )
        )
        val fifthField = DecodedStrings.resolve(
            MixedCipher.decodeWithKey("", (MaskSeed.value() xor 0xffffbcd9.toInt()).toShort())
        )
        val sixthMask = (OffsetSeed.value() xor 0x95a).toShort()
        val sixthStep = (OffsetSeed.value() xor 0x71e9).toShort()
        val sixthField = DecodedStrings.resolve(
            decodeChars("") { value, index -> ((index * sixthStep) xor sixthMask.toInt()) + value }
        )

        val builder = StringBuilder()
        builder.append(leading)
        val separator = MixedCipher.decodeWithKeys(
            "",
            (PadSeed.value() xor 0x1be4.inv()).toShort(),
            (PadSeed.value() xor 0x3fd1.inv()).toShort()
        )
        builder.append(separator)
        builder.append(firstField)
        val delimiter = StringDecoderC.decodeShifted("", (XorSeed.value() xor 0xffffed6a.toInt()).toShort())
        builder.append(delimiter)
        builder.append(secondField)
        BuilderUtil.appendAll(builder, separator, thirdField, delimiter, fourthField)
        val joined = builder.append(separator).append(fifthField).append(delimiter).append(sixthField).toString()

        val joinSuffix = TextCipher.unshift("", (OffsetSeed.value() xor 0x1e44).toShort())
        val tailMask = (PadSeed.value() xor 0xffffa206.toInt()).toShort()
        val tailStep = (PadSeed.value() xor 0x7672.inv()).toShort()
        val base = TextJoin.join(
            joined,
            joinSuffix,
            decodeChars("") { value, index -> value - ((index * tailStep) xor tailMask.toInt()) }
        )

        val sessionText = session?.getDisposable()?.text().orEmpty()
        val middleOffset = (RuntimeSeed.value() xor 0x374b).toShort()
        val middleShift = (RuntimeSeed.value() xor 0x5c39).toShort()
        val middle = decodeChars("") { value, index -> value - (middleOffset + index) + middleShift }
        location = TextJoin.join(base, middle, sessionText)

        val addressOffset = (OffsetSeed.value() xor 0x4041).toShort()
        val addressBase = DecodedStrings.resolve(
            decodeChars("") { value, index -> value - (addressOffset + index) }
        )
        val addressText = session?.getDisposable()?.text().orEmpty()
        address = TextJoin.join(addressBase, middle, addressText)

        tag = DecodedStrings.resolve(ShortCipher.decode("", (PadSeed.value() xor 0x62ef.inv()).toShort()))
    }

    fun onGeolocation(geolocation: Geolocation) {
        viewModelScope.launch {
            var state = stateLiveData.value.statusIn(LocationState.INITIAL, LocationState.SENDING)
            if (state != null) stateLiveData.value = state
            session?.getDisposable()?.fetchLocation(geolocation)
            state = stateLiveData.value.statusIn(LocationState.SENDING, LocationState.STOP)
            if (state != null) stateLiveData.value = state
        }
    }
}

/** Decodes [encoded] one character at a time, mapping each code value through [shift] with its position. */
private inline fun decodeChars(encoded: String, shift: (value: Int, index: Int) -> Int): String {
    val codes = IntArray(encoded.length)
    val cursor = CharCursor(encoded)
    var index = 0
    while (cursor.hasMore()) {
        val code = cursor.nextCode()
        val codec = CharCodec.forCode(code)
        codes[index] = codec.fromValue(shift(codec.toValue(code), index))
        index++
    }
    return String(codes, 0, index)
}
