/*
 * Reads single values out of a camera2 TotalCaptureResult by key, turning a rejected key into null
 * and optionally substituting a fallback. The static get and getOr take the lookup instance
 * explicitly and call the private getInternal and getOrInternal, which hand a slot number plus
 * arguments to dispatchInternal. dispatchStatic offers the same two lookups with every argument
 * packed into varargs. No state is kept between calls.
 */
package app.ui

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

class CaptureLookup internal constructor() {

    private fun <T> getInternal(
        result: TotalCaptureResult,
        key: CaptureResult.Key<T>
    ): T? =
        dispatchInternal(
            6,
            result,
            key
        ) as T?

    private fun <T> getOrInternal(
        result: TotalCaptureResult,
        key: CaptureResult.Key<T>,
        fallback: T
    ): T? =
        dispatchInternal(
            418514,
            result,
            key,
            fallback
        ) as T?

    private fun dispatchInternal(i: Int, vararg args: Any?): Any? {
        // Slot numbers are reduced modulo a key computed at runtime
        when (i % (0x866613cd.toInt() xor SlotStore.key())) {
            // The IllegalArgumentException thrown by get is caught and becomes null, so callers
            // cannot tell a rejected key from an absent value.
            6 -> {
                val result = args[0] as TotalCaptureResult
                val key = args[1] as CaptureResult.Key<*>
                return try {
                    result.get(key)
                } catch (_: IllegalArgumentException) {
                    null
                }
            }
            // The fallback path goes back through getInternal, so an absent value and a rejected
            // key both give args[2]. A null fallback still gives null, which is why the result
            // type stays nullable.
            5 -> {
                val result = args[0] as TotalCaptureResult
                val key = args[1] as CaptureResult.Key<*>
                val fallback = args[2]
                return getInternal(result, key) ?: fallback
            }
            else -> return null
        }
    }

    /**
     * Passes a raw slot number through unchanged, and any slot matching no branch returns null.
     */
    fun callSlot(i: Int, vararg args: Any?): Any? =
        dispatchInternal(i, *args)

    companion object {
        @JvmStatic
        fun <T> get(
            lookup: CaptureLookup,
            result: TotalCaptureResult,
            key: CaptureResult.Key<T>
        ): T? = lookup.getInternal(result, key)

        @JvmStatic
        fun <T> getOr(
            lookup: CaptureLookup,
            result: TotalCaptureResult,
            key: CaptureResult.Key<T>,
            defaultValue: T
        ): T? = lookup.getOrInternal(result, key, defaultValue)

        // args[0] must be the CaptureLookup instance, followed by the same arguments the instance
        // methods take. The casts are unchecked, so wrong argument types fail with
        // ClassCastException at the cast.
        @JvmStatic
        fun dispatchStatic(i: Int, vararg args: Any?): Any? {
            when (i % (0x866613cd.toInt() xor SlotStore.key())) {
                3 -> return (args[0] as CaptureLookup).getOrInternal(
                    args[1] as TotalCaptureResult,
                    args[2] as CaptureResult.Key<Any?>,
                    args[3]
                )
                4 -> return (args[0] as CaptureLookup).getInternal(
                    args[1] as TotalCaptureResult,
                    args[2] as CaptureResult.Key<Any?>
                )
                else -> return null
            }
        }
    }
}
