package app.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.location.Geolocation

import com.weltatro.cava.steps.Step
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GeoViewModel(application: Application) : BaseViewModel(application) {

    private val account: Account? = (application as? BankIDApplication)?.account
    private val _state = MutableLiveData(GeoState.IDLE)
    val state: LiveData<GeoState> = _state
    private val _geoResult = MutableStateFlow<app.ui.NavigationEvent?>(null)
    private val _requesting = MutableStateFlow(false)
    val geoResult: StateFlow<app.ui.NavigationEvent?> = _geoResult
    val requestingFlow: StateFlow<Boolean> = _requesting
    private val _errorMsg = MutableLiveData<app.ui.NativeMessage?>()
    val error: LiveData<app.ui.NativeMessage?> = _errorMsg
    var requesting = false

    /** Whether the user ticked the agreement's box (kept over a recreated view). */
    var accepted = false

    /** The steps the activation goes on with (a sign step opens the sign screen). */
    val steps: Flow<Step> = MutableSharedFlow()

    /** The core's answers to the agreement's request. */
    val events: Flow<AuthEvent> = MutableSharedFlow()

    // The texts below are decoded once, when the model is created.
    val primaryText: String = run {
        val seed = SeedSource.value()
        TextLookup.resolve(TextDecoder.decode("", ((26805.inv() and seed) or (seed.inv() and 0x68b5)).toShort()))
    }
    val subtitle: String = run {
        val shift = (ShiftSource.value() xor 0xffff8d0d.toInt()).toShort()
        val mix = ShiftSource.value()
        val offset = ((mix or 0xffffaa3c.toInt()) and (mix.inv() or (-21956).inv())).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            codePoints[index] = codec.toCodePoint(shift + index + value + offset)
            index++
        }
        TextLookup.resolve(String(codePoints, 0, index))
    }
    val hint: String = run {
        val mix = ShiftSource.value()
        val shift = ((mix or 0xffff84a5.toInt()) and (mix.inv() or (-31579).inv())).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val key = DecodeTable.KEYS[index % DecodeTable.KEYS.size].toInt()
            codePoints[index] = codec.toCodePoint((key xor (shift + shift + index)) + value)
            index++
        }
        TextLookup.resolve(String(codePoints, 0, index))
    }
    val actionText: String = run {
        val base = (OffsetSource.value() xor 0x7624).toShort()
        val step = (OffsetSource.value() xor 0xf19).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val key = DecodeTable.KEYS[index % DecodeTable.KEYS.size].toInt()
            codePoints[index] = codec.toCodePoint(value - ((index * step + base) xor key))
            index++
        }
        TextLookup.resolve(String(codePoints, 0, index))
    }
    val footer: String = run {
        val seed = OffsetSource.value()
        val shift = ((32500.inv() and seed) or (seed.inv() and 0x7ef4)).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            codePoints[index] = codec.toCodePoint(shift + shift + shift + index + value)
            index++
        }
        TextLookup.resolve(String(codePoints, 0, index))
    }

    fun startGeoRequest(geoPosition: Geolocation, enrollLabel: String) {
        if (state.value != GeoState.IDLE) return
        _state.value = GeoState.LOADING
        viewModelScope.launch {
            _requesting.value = true
            // _geoResult.value = account?.locate(geoPosition) (the activation with the location: named nowhere in the tree)
            _requesting.value = false
        }
    }

    fun resetState() {
        _state.value = GeoState.IDLE
    }

    fun clearGeoState() {
        _geoResult.value = null
    }

    fun dismissError() {
        _errorMsg.value?.process()
        _errorMsg.value = null
        resetState()
    }

    fun setError(payload: app.ui.NativeMessage) {
        _errorMsg.value?.process()
        _errorMsg.value = payload
    }

    override fun onCleared() {
        super.onCleared()
        dismissError()
    }
}
