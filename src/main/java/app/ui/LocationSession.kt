package app.ui

import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject

/**
 * Wraps a native handle taken from the Message's obj field: most operations forward to an external
 * function when that handle is present and fall back to a default or do nothing when it is absent.
 */
@OpenForTesting
class LocationSession(
    source: Message
) : AbstractWatcher(OrientationEnum.DEFAULT) {
    /**
     * Several getters share a value, for example getDoneCode and getBusyCode both return 5, and
     * getOffCode and getSevenValue both return 7.
     */
    companion object {
        const val CODE_ZERO = 0
        const val CODE_ONE = 1
        const val CODE_TWO = 2
        const val CODE_THREE = 3
        const val CODE_FOUR = 4
        const val CODE_FIVE = 5
        const val CODE_SIX = 6
        const val CODE_SEVEN = 7
        const val CODE_EIGHT = 8
        const val CODE_NINE = 9
        const val CODE_TEN = 10
        const val CODE_ELEVEN = 11
        const val CODE_TWELVE = 12

        @JvmStatic
        fun getStateCode(): Int = CODE_ZERO

        @JvmStatic
        fun getCodeOne(): Int = CODE_ONE

        @JvmStatic
        fun getCodeTwo(): Int = CODE_TWO

        @JvmStatic
        fun getErrorCode(): Int = CODE_THREE

        @JvmStatic
        fun getCodeFour(): Int = CODE_FOUR

        @JvmStatic
        fun getDoneCode(): Int = CODE_FIVE

        @JvmStatic
        fun getCodeSix(): Int = CODE_SIX

        @JvmStatic
        fun getOffCode(): Int = CODE_SEVEN

        @JvmStatic
        fun getIdleCode(): Int = CODE_EIGHT

        @JvmStatic
        fun getCodeNine(): Int = CODE_NINE

        @JvmStatic
        fun getPriorityCode(): Int = CODE_TEN

        @JvmStatic
        fun getUpdateCode(): Int = CODE_ELEVEN

        @JvmStatic
        fun getCodeTwelve(): Int = CODE_TWELVE

        @JvmStatic
        fun getSevenValue(): Int = CODE_SEVEN

        @JvmStatic
        fun getSixValue(): Int = CODE_SIX

        @JvmStatic
        fun getBusyCode(): Int = CODE_FIVE

        @JvmStatic
        fun getTenValue(): Int = CODE_TEN

        @JvmStatic
        fun getNineValue(): Int = CODE_NINE

        @JvmStatic
        fun getTwelveValue(): Int = CODE_TWELVE

        @JvmStatic
        fun getElevenValue(): Int = CODE_ELEVEN

        @JvmStatic
        fun getEightValue(): Int = CODE_EIGHT

        @JvmStatic
        fun getOneValue(): Int = CODE_ONE

        @JvmStatic
        fun getThreeValue(): Int = CODE_THREE

        @JvmStatic
        fun getZeroValue(): Int = CODE_ZERO

        @JvmStatic
        fun getFourValue(): Int = CODE_FOUR

        @JvmStatic
        fun getTwoValue(): Int = CODE_TWO

        // The transfer's codes under the QR screen's names (TransferSession); as TransferStatus reads them, failed,
        // completed, cancelled and expired are the error, done, off and priority codes, rejected the blocked one
        // (update). Which codes mean ready, timed out and interrupted is not in the tree: taken as one, two and four.
        val statusReady = CODE_ONE
        val statusFailed = CODE_THREE
        val statusCompleted = CODE_FIVE
        val statusCancelled = CODE_SEVEN
        val statusExpired = CODE_TEN
        val statusRejected = CODE_ELEVEN
        val statusTimedOut = CODE_TWO
        val statusInterrupted = CODE_FOUR
    }

    /**
     * Set once in init: the native LiveData when the handle yields one, otherwise an empty
     * MutableLiveData with no value, so observers always get a non-null object.
     */
    private val enabledState: LiveData<Boolean>
    private val statusText: LiveData<String>
    /**
     * Set to true in init whatever the message carries, so isSupported and dispatch index 10
     * always report true.
     */
    private val supported: Boolean
    /**
     * Null when the message has no native handle or the nested native lookup returns null;
     * checkActive and dispatch index 4 test only this field.
     */
    private val characteristic: GattServerHandler?
    private val nativeObject: NativeObject?

    init {
        // A safe cast: a null obj or one of another type gives a null handle instead of throwing,
        // and every native call is then skipped.
        val handle = source.obj as? NativeObject
        nativeObject = handle
        enabledState = handle?.let { `_ᪿ`(it) } ?: MutableLiveData()
        statusText = handle?.let { `_᫝`(it) } ?: MutableLiveData()
        supported = true
        // The wrapper is built only when both the handle and the nested native object exist.
        characteristic = handle
            ?.let { `_᫙`(it) }
            ?.let { BluetoothCharacteristicAccess(it) }
    }

    /**
     * External functions are bound to native code when first called; if no loaded library provides
     * one, the call throws UnsatisfiedLinkError.
     */
    private external fun `_ᪿ`(handle: NativeObject): LiveData<Boolean>?

    private external fun `_᫝`(handle: NativeObject): LiveData<String>?

    private external fun `_᫙`(handle: NativeObject): NativeObject?

    private external fun `_᫆`(handle: NativeObject): Int

    private external fun ___49(handle: NativeObject): Boolean

    private external fun ___47(handle: NativeObject, geolocation: Geolocation)

    private external fun `ࡪ`(handle: NativeObject): Int

    private external fun `ࡰ`(handle: NativeObject): Int

    private external fun `_᫕`(handle: NativeObject): Int

    private external fun `ࡱ`(handle: NativeObject): Int

    /**
     * The field is a val, so the result is fixed once init has run.
     */
    override fun checkActive(): Boolean = characteristic != null

    override fun observeActive(): LiveData<Boolean> = enabledState

    /**
     * Reads false when there is no handle.
     */
    fun isEnabledFlag(): Boolean = nativeObject?.let { ___49(it) } ?: false

    /**
     * The native return value is discarded; like the other command methods here, this does nothing
     * without a handle.
     */
    override fun stop() {
        nativeObject?.let { `ࡱ`(it) }
    }

    fun startSession() {
        nativeObject?.let { `_᫕`(it) }
    }

    fun readCharacteristic(): GattServerHandler? = characteristic

    fun applyLocation(geolocation: Geolocation) {
        nativeObject?.let { ___47(it, geolocation) }
    }

    fun resetSession() {
        nativeObject?.let { `ࡰ`(it) }
    }

    fun isSupported(): Boolean = supported

    fun statusTextLive(): LiveData<String> = statusText

    fun clearSession() {
        nativeObject?.let { `ࡪ`(it) }
    }

    /**
     * -1 stands for a missing handle, and a native result of -1 cannot be told apart from it.
     */
    fun readCode(): Int = nativeObject?.let { `_᫆`(it) } ?: -1

    // Routes numeric member ids to the matching members; other ids go to the parent.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        // The raw id is reduced modulo a key formed by XOR with DispatchKey.value(), so an id
        // equal to that modulus plus 5 reaches resetSession; the reduced index, not the raw id, is
        // what goes to the parent. Kotlin's remainder takes the sign of the id, so a negative id
        // matches no branch here.
        val index = id % (0x866613cd.toInt() xor DispatchKey.value())
        return when (index) {
            // Command branches return null; only the query indexes 3, 4 and 6 to 10 give callers a
            // value.
            1 -> {
                stop()
                null
            }
            3 -> enabledState
            4 -> characteristic != null
            5 -> {
                resetSession()
                null
            }
            6 -> characteristic
            7 -> statusText
            8 -> readCode()
            9 -> isEnabledFlag()
            10 -> supported
            11 -> {
                startSession()
                null
            }
            12 -> {
                clearSession()
                null
            }
            13 -> {
                // The first argument must be a Geolocation: an empty args array throws
                // ArrayIndexOutOfBoundsException and any other type throws ClassCastException.
                applyLocation(args[0] as Geolocation)
                null
            }
            else -> super.dispatch(index, *args)
        }
    }
}
