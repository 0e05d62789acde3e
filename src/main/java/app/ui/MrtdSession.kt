/*
 * Wraps a native object carried in an Android Message and presents it as a session of type MRTD.
 * Each method forwards to an external native function when that object is present and otherwise
 * returns null or false, or does nothing. The two asynchronous calls, cancel and validate, return
 * CompletableFutures that the suspend methods await; a null future makes them return without
 * waiting. The challenge list is read once, at construction, mapping each native integer to a
 * ChallengeType by ordinal.
 */
package app.ui

import android.os.Message

import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.future.await

@OpenForTesting
class MrtdSession(message: Message) : Session, MrtdFlowState {

    /**
     * A Message whose obj is not a NativeObject gives null instead of throwing, and every call
     * then takes its fallback.
     */
    private val nativeObject = message.obj as? NativeObject
    /**
     * Each integer is an ordinal into ChallengeType.values(), so 0 gives the first declared
     * constant and an out-of-range value throws during construction.
     */
    override val states: List<ChallengeType>? = nativeObject?.let { `ࡨ`(it) }?.map { ChallengeType.values()[it] }
    override val type: SessionType = SessionType.MRTD

    override suspend fun cancel(geolocation: Geolocation) {
        // If the object or the returned future is null, this returns at once.
        nativeObject?.let { Companion.cancel(it) }?.await()
    }

    /** Validates the MRTD; only requests that carry a native object are passed on. */
    override suspend fun validateMRTD(
        request: ValidationRequest,
        options: ValidationOptions,
        geolocation: Geolocation,
    ): Int? {
        // The local copy lets the compiler smart-cast the property to non-null.
        val nativeObject = nativeObject
        // A session without a native object, or any other request type, gives null without calling
        // native code.
        if (nativeObject != null && request is NativeValidationRequest) {
            // A null future also gives null.
            return Companion.validate(nativeObject, request.nativeObject, geolocation)?.await()
        }
        return null
    }

    fun isComplete(): Boolean = nativeObject?.let { `_᫗`(it) } ?: false

    override fun isFinal(): Boolean = isComplete()

    fun reset() {
        // The native result is discarded.
        nativeObject?.let { `ࡡ`(it) }
    }

    override fun setSelected(selected: Boolean) {
        nativeObject?.let { `_᫁`(it, selected) }
    }

    override fun getIndex(): Int? = nativeObject?.let { ___43(it) }

    override fun isActive(): Boolean {
        val nativeObject = nativeObject
        // Active only when the native status is exactly 0; any other value, or no native object,
        // means inactive.
        return nativeObject != null && `_᫊`(nativeObject) == 0
    }

    override fun setActive(active: Boolean) {
        nativeObject?.let { `_ᫌ`(it, active) }
    }

    override fun getId(): Int? = nativeObject?.let { `_᫏`(it) }

    override fun setBlocked(flag: Boolean) {
        nativeObject?.let { `ࡧ`(it, flag) }
    }

    override fun getReserved(): ByteArray? = nativeObject?.let { `_᫃`(it) }

    /** The key the chip is opened with, as the core gave it to the session (the NFC screen's reading). */
    fun accessKey(): ByteArray? = getReserved()

    /** How the chip is read: the session's challenges. */
    fun readerOptions(): List<ChallengeType>? = states

    /** Whether the NFC screen closes with the result of the flow's next screens: once the session is final. */
    fun finishesOnResult(): Boolean = isFinal()

    companion object {
        @JvmStatic
        external fun cancel(mrtd: NativeObject): CompletableFuture<Int>?

        @JvmStatic
        external fun validate(mrtd: NativeObject, nativeRequest: NativeObject, geolocation: Geolocation): CompletableFuture<Int>?

        @JvmStatic
        private external fun `ࡡ`(mrtd: NativeObject): Int

        @JvmStatic
        private external fun `ࡧ`(mrtd: NativeObject, flag: Boolean)

        @JvmStatic
        private external fun `ࡨ`(mrtd: NativeObject): IntArray?

        @JvmStatic
        private external fun ___43(mrtd: NativeObject): Int

        @JvmStatic
        private external fun `_᫁`(mrtd: NativeObject, flag: Boolean)

        @JvmStatic
        private external fun `_᫃`(mrtd: NativeObject): ByteArray?

        @JvmStatic
        private external fun `_᫊`(mrtd: NativeObject): Int

        @JvmStatic
        private external fun `_ᫌ`(mrtd: NativeObject, flag: Boolean)

        @JvmStatic
        private external fun `_᫏`(mrtd: NativeObject): Int

        @JvmStatic
        private external fun `_᫗`(mrtd: NativeObject): Boolean
    }
}
