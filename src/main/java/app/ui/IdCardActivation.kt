/*
 * Wraps an ID-card activation challenge held behind a NativeObject handle, and forwards each
 * operation to a static method of IDCardActivationChallenge. cancel and validateMRTD are public
 * and return futures with an Int result. The private getters and setters cover release, payload,
 * message, state, result, values, progress and the three boolean switches. dispatch reaches these
 * operations by integer id. Every call passes the handle straight through, and the class holds no
 * state of its own.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.IDCardActivationChallenge
import com.weltatro.cava.NativeObject
import java.util.concurrent.CompletableFuture

class IdCardActivation  {

    fun cancel(pointer: NativeObject?, activation: Geolocation?): CompletableFuture<Int> =
        IDCardActivationChallenge.cancel(pointer, activation)

    fun validateMRTD(
        requestPayload: NativeObject?,
        initDataPayload: NativeObject?,
        activation: Geolocation?
    ): CompletableFuture<Int> =
        IDCardActivationChallenge.validateMRTD(requestPayload, initDataPayload, activation)

    private fun setFlag(pointer: NativeObject?, flag: Boolean) {
        IDCardActivationChallenge.setFlag(pointer, flag)
    }

    private fun setEnabled(pointer: NativeObject?, enabled: Boolean) {
        IDCardActivationChallenge.setEnabled(pointer, enabled)
    }

    private fun setActive(pointer: NativeObject?, active: Boolean) {
        IDCardActivationChallenge.setActive(pointer, active)
    }

    private fun getPayload(pointer: NativeObject?): ByteArray? =
        IDCardActivationChallenge.getPayload(pointer)

    private fun getProgress(pointer: NativeObject?): Int =
        IDCardActivationChallenge.getProgress(pointer)

    private fun getMessage(pointer: NativeObject?): String =
        IDCardActivationChallenge.getMessage(pointer)

    private fun observeState(pointer: NativeObject?): LiveData<Int> =
        IDCardActivationChallenge.observeState(pointer)

    private fun getState(pointer: NativeObject?): Int =
        IDCardActivationChallenge.getState(pointer)

    private fun release(pointer: NativeObject?) {
        IDCardActivationChallenge.release(pointer)
    }

    private fun getResult(pointer: NativeObject?): Int =
        IDCardActivationChallenge.getResult(pointer)

    private fun getValues(pointer: NativeObject?): IntArray? =
        IDCardActivationChallenge.getValues(pointer)

    /**
     * Forwards to IDCardActivationChallenge directly for ids 17 to 27. The getters return their
     * value, while release and the setters return null, as do ids with no case.
     */
    fun dispatch(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The remainder of id, taken against a key mixed from a constant and SlotStore.slot7(),
        // selects the case, so callers must pass ids that leave the intended remainder.
        when (id % (0x866613cd.toInt() xor SlotStore.slot7())) {
            // args[0] must be a NativeObject or null, otherwise the cast throws.
            17 -> IDCardActivationChallenge.release(args[0] as NativeObject?)
            18 -> result = IDCardActivationChallenge.getPayload(args[0] as NativeObject?)
            19 -> result = IDCardActivationChallenge.getMessage(args[0] as NativeObject?)
            20 -> result = IDCardActivationChallenge.getState(args[0] as NativeObject?)
            21 -> result = IDCardActivationChallenge.getResult(args[0] as NativeObject?)
            22 -> result = IDCardActivationChallenge.getValues(args[0] as NativeObject?)
            23 -> result = IDCardActivationChallenge.observeState(args[0] as NativeObject?)
            24 -> result = IDCardActivationChallenge.getProgress(args[0] as NativeObject?)
            // For the three setters, a null, missing or non-Boolean args[1] throws before the
            // native call.
            25 -> IDCardActivationChallenge.setEnabled(args[0] as NativeObject?, args[1] as Boolean)
            26 -> IDCardActivationChallenge.setFlag(args[0] as NativeObject?, args[1] as Boolean)
            27 -> IDCardActivationChallenge.setActive(args[0] as NativeObject?, args[1] as Boolean)
            else -> return null
        }
        // Holds the getter's value, or null after release or a setter.
        return result
    }
}
