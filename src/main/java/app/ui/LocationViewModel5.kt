/*
 * Builds a location view model around a native handle taken from a Message's obj. Construction
 * reads LiveData streams, a wrapper, a range and a BLE client bridge from that handle through
 * external functions. The public methods mostly pass a numeric selector to dispatch, which reduces
 * it by a modulus derived from DispatchKey and picks a branch. Without a handle, the LiveData
 * fields are empty MutableLiveData instances and most command branches do nothing. The companion
 * object turns integer codes into State values.
 */
package app.ui

import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.IntegralRangeInt
import com.weltatro.cava.NativeObject

@OpenForTesting
class LocationViewModel5(message: Message) : AbstractWatcher(OrientationEnum.LOCATION) {

    /**
     * The safe cast yields null when obj is missing or of another type, and every field below then
     * takes its fallback.
     */
    private val source: NativeObject? = message.obj as? NativeObject
    /**
     * The fallback MutableLiveData never holds a value, so observers receive nothing.
     */
    private val availability: LiveData<Boolean> =
        source?.let { `_᫁`(it) } ?: MutableLiveData()
    /**
     * The wrapper is always created, with a null argument when there is no handle.
     */
    private val wrapper = NativeWrapper(source?.let { `_ᫌ`(it) })
    private val range = IntegralRangeInt(source?.let { `___44`(it) })

    val stateDataInit: Unit get() = Unit

    /**
     * The native Int stream is mapped to State values through Mapper2(7).
     */
    private val stateData: LiveData<State> = source?.let { `ࡩ`(it) }
        ?.map(Mapper2(7))
        ?: MutableLiveData()

    private val messageData: LiveData<String> =
        source?.let { `_᫅`(it) } ?: MutableLiveData()

    /**
     * This stays null when there is no handle or the native call returns null, and the branch that
     * tests for presence reports exactly that.
     */
    private val locationData: BleClient? = source?.let { `ࡧ`(it) }
        ?.let { BluetoothLEClientBridge(it) }

    // Routes a selector code to the matching member; unknown codes go to the parent.
    override fun dispatch(selector: Int, vararg args: Any?): Any? {
        // The modulus is recomputed on every call from DispatchKey.value(), so which branch a
        // selector reaches depends on that value. A zero modulus throws ArithmeticException.
        val code = selector % (0x866613cd.toInt() xor DispatchKey.value())
        // The else branch forwards the reduced code, not the original selector, to the parent.
        return when (code) {
            // Command branches discard the native Int result and return null.
            1 -> {
                source?.let { `_᫊`(it) }
                null
            }
            3 -> availability
            4 -> locationData != null
            5 -> locationData
            6 -> messageData
            7 -> wrapper
            // Unlike the other branches, this one calls native code even when source is null.
            8 -> `_᫏`(source)
            9 -> range
            10 -> stateData
            11 -> source?.let { `___45`(it) } ?: false
            12 -> {
                source?.let { `___43`(it) }
                null
            }
            13 -> {
                source?.let { `ࡡ`(it) }
                null
            }
            14 -> {
                // Arguments are read by position. Too few arguments, or the wrong types, throw
                // before any native call is made.
                val location = args[0] as String
                val geolocation = args[1] as Geolocation
                val flag = args[2] as Boolean
                source?.let {
                    // The analytics event is recorded only when a handle exists, and it is
                    // recorded before the native update.
                    Analytics.record(LogEvent.LOCATION, wrapper.bytes)
                    `_᫗`(it, location, geolocation, flag)
                }
                null
            }
            15 -> {
                source?.let { `_᫋`(it) }
                null
            }
            16 -> {
                source?.let { `_ᫎ`(it) }
                null
            }
            else -> super.dispatch(code, *args)
        }
    }

    fun updateLocation(year: String, latLon: Geolocation, urlCallback: Boolean) {
        // The arguments reach dispatch in the order that the location branch reads them.
        dispatch(411880, year, latLon, urlCallback)
    }

    /**
     * The cast throws if the branch reached returns null or a non-Boolean value.
     */
    override fun checkActive(): Boolean = dispatch(172722) as Boolean

    fun getRange(): IntegralRangeInt = dispatch(199299) as IntegralRangeInt

    override fun stop() {
        dispatch(438439)
    }

    fun startTracking() {
        dispatch(365381)
    }

    fun getLocationData(): BleClient? = dispatch(604518) as BleClient?

    fun retryCount(): Int = dispatch(571306) as Int

    fun stopTracking() {
        dispatch(411879)
    }

    fun isTracking(): Boolean = dispatch(99656) as Boolean

    fun clearState() {
        dispatch(651029)
    }

    fun getStateData(): LiveData<State> = dispatch(378661) as LiveData<State>

    fun getMessageData(): LiveData<String> = dispatch(13292) as LiveData<String>

    fun reset() {
        dispatch(73085)
    }

    override fun observeActive(): LiveData<Boolean> {
        return dispatch(584587) as LiveData<Boolean>
    }

    fun getWrapper(): NativeWrapper = dispatch(179368) as NativeWrapper

    private external fun `ࡡ`(handle: NativeObject): Int

    private external fun `ࡧ`(handle: NativeObject): NativeObject?

    private external fun `ࡩ`(handle: NativeObject): LiveData<Int>?

    private external fun `___43`(handle: NativeObject): Int

    private external fun `___44`(handle: NativeObject): NativeObject

    private external fun `_᫁`(handle: NativeObject): LiveData<Boolean>?

    private external fun `_᫅`(handle: NativeObject): LiveData<String>?

    private external fun `_᫊`(handle: NativeObject): Int

    private external fun `_᫋`(handle: NativeObject): Int

    private external fun `_ᫌ`(handle: NativeObject): NativeObject

    private external fun `_ᫎ`(handle: NativeObject): Int

    /**
     * This is the only external function that accepts a nullable handle.
     */
    private external fun `_᫏`(handle: NativeObject?): Int

    private external fun `_᫗`(
        handle: NativeObject,
        location: String,
        geolocation: Geolocation,
        flag: Boolean
    )

    private external fun `___45`(handle: NativeObject): Boolean

    companion object {
        @JvmStatic
        fun fromCode(code: Int): State = codeEnums(93036, code) as State

        @JvmStatic
        fun codeEnums(selector: Int, vararg args: Any?): Any? = when (selector % (0x866613cd.toInt() xor DispatchKey.value())) {
            33  -> fromCode(args[0] as Int)
            34  -> {
                // Out-of-range codes fall back to State.INITIAL.
                val code = args[0] as Int
                val values = State.values()
                // For example, code 0 returns values[0], while -1 or values.size returns
                // State.INITIAL.
                if (code >= 0 && code < values.size) values[code] else State.INITIAL
            }
            else -> null
        }

        @JvmStatic
        fun stateOf(code: Int): State = codeEnums(577974, code) as State
    }
}
