/*
 * Wraps static calls on MrtdSession as instance methods: each method passes its arguments through
 * unchanged and returns the delegate's result. Only cancel and validate can be called from outside
 * the class, as internal members that return CompletableFuture<Int>. The other accessors are
 * private getters and setters that each take a NativeObject.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import java.util.concurrent.CompletableFuture

/**
 * Entry points that forward to the native calls exposed by [MrtdSession].
 */
class NativeApi {

    /**
     * The future comes straight from MrtdSession.cancel; this wrapper adds no waiting, mapping or
     * error handling.
     */
    internal fun cancel(nativeObject: NativeObject): CompletableFuture<Int> = MrtdSession.cancel(nativeObject)

    /**
     * Forwards both native objects in their given order, together with the geolocation.
     */
    internal fun validate(nativeObject: NativeObject, other: NativeObject, geolocation: Geolocation): CompletableFuture<Int> =
        MrtdSession.validate(nativeObject, other, geolocation)

    private fun getVersion(nativeObject: NativeObject): Int = MrtdSession.getVersion(nativeObject)
    private fun setEnabled(nativeObject: NativeObject, value: Boolean) = MrtdSession.setEnabled(nativeObject, value)
    private fun getCodes(nativeObject: NativeObject): IntArray = MrtdSession.getCodes(nativeObject)
    private fun getLevel(nativeObject: NativeObject): Int = MrtdSession.getLevel(nativeObject)
    private fun setState(nativeObject: NativeObject, value: Boolean) = MrtdSession.setState(nativeObject, value)
    private fun getKey(nativeObject: NativeObject): ByteArray = MrtdSession.getKey(nativeObject)
    private fun getMode(nativeObject: NativeObject): Int = MrtdSession.getMode(nativeObject)
    private fun setActive(nativeObject: NativeObject, value: Boolean) = MrtdSession.setActive(nativeObject, value)
    private fun getStatus(nativeObject: NativeObject): Int = MrtdSession.getStatus(nativeObject)
    private fun isEnabled(nativeObject: NativeObject): Boolean = MrtdSession.isEnabled(nativeObject)
}
