/*
 * Wraps a native object carried in an Android Message's obj field and forwards event-history
 * operations to external functions. Every public method except setEvents goes through
 * dispatchInternal, which picks a branch by the remainder of the id against a divisor derived from
 * ConfigConstants.key() at runtime, so the branch a constant id reaches depends on that key. Every
 * native call is guarded by a check of nativeHandle and is skipped when the Message did not carry
 * a NativeObject. The listener given to requestMoreEvents is passed to native code unchanged.
 */
package com.weltatro.cava

import android.os.Message

import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.history.EventDetailsItem
import com.weltatro.bus.location.Geolocation

import java.util.ArrayList

import com.weltatro.cava.ConfigConstants
import wz.SourceAnnotation

@OpenForTesting
@SourceAnnotation
class IdentityHistory(msg: Message) {
    @SourceAnnotation
    interface OnRequestEventsResultListener {
        /**
         * Dispatches the call selected by [id].
         */
        fun dispatch(id: Int, vararg args: Any?): Any?
        /**
         * Alert the result when some events were requested.
         */
        fun onRequestEventsResult(result: Int)
    }

    @JvmField
    val nativeHandle: NativeObject? = msg.obj as? NativeObject

    private external fun `_᫃`(nh: NativeObject?): Int

    /**
     * Set the |events|.
     */
    private external fun `_᫖`(nh: NativeObject?, events: ArrayList<EventDetailsItem>)

    /**
     * Get the geolocation of |event|.
     */
    private external fun `ࡧ`(nh: NativeObject?, event: Int): Geolocation?

    /**
     * Request more |events|.
     */
    private external fun IdentityHistoryJNI_RequestMoreEvents(nh: NativeObject?, response: OnRequestEventsResultListener?): Int

    // Selects the operation by the remainder of [id] against the runtime key.
    private fun dispatchInternal(id: Int, vararg args: Any?): Any? {
        // A non-negative id gives a non-negative remainder, for example a divisor of 7 maps id 25
        // to 4; any remainder other than 1, 3 or 4 falls through to null.
        when (id % (0xa575c36e.toInt() xor ConfigConstants.key())) {
            1 -> {
                // Expects an Int as the first argument; a missing argument or another type throws
                // here.
                val index = args[0] as Int
                val handle = nativeHandle
                return if (handle != null) `ࡧ`(handle, index) else null
            }

            3 -> {
                val handle = nativeHandle
                if (handle != null) {
                    `_᫃`(handle)
                }
                return null
            }

            4 -> {
                val listener = args[0] as OnRequestEventsResultListener?
                val handle = nativeHandle
                val requested: Boolean?
                if (handle != null) {
                    // The native Int result is discarded; the branch only reports whether a handle
                    // existed.
                    IdentityHistoryJNI_RequestMoreEvents(handle, listener)
                    requested = true
                } else {
                    requested = null
                }
                // Yields true once native code was reached and false, not null, when there was no
                // handle.
                return requested ?: false
            }
        }

        return null
    }

    /**
     * Set the events.
     */
    fun setEvents(events: ArrayList<EventDetailsItem>) {
        val handle = nativeHandle
        if (handle != null) {
            `_᫖`(handle, events)
        }
    }

    /**
     * Get the geolocation at [index].
     */
    fun getGeolocation(index: Int): Geolocation? {
        return dispatchInternal(39628, index) as Geolocation?
    }

    fun clear() {
        dispatchInternal(520815)
    }

    /**
     * Request more events.
     */
    fun requestMoreEvents(response: OnRequestEventsResultListener?): Boolean {
        // The non-null Boolean cast requires the selected branch to return a Boolean, as the
        // request branch does.
        return dispatchInternal(379291, response) as Boolean
    }

    fun dispatch(id: Int, vararg args: Any?): Any? {
        // Spreads args back into a vararg so callers can reach the same id routing directly.
        return dispatchInternal(id, *args)
    }

    companion object {
        const val CODE_8 = 8
        const val CODE_6 = 6
        const val CODE_1 = 1
        const val CODE_7 = 7
        const val CODE_4 = 4
        const val CODE_0 = 0
        const val CODE_5 = 5
        const val CODE_9 = 9
        const val CODE_10 = 10
        const val CODE_2 = 2
        const val CODE_3 = 3
    }
}
