/*
 * Wraps a step backed by a native object, and reads each property through that object every time
 * it is accessed. The step code is mapped onto DeactivateState by ordinal. deactivate passes the
 * native object and an optional location to NativeBridge2, then waits on the returned future. An
 * Int result becomes a success, a ThrowableInt becomes a failure whose error is chosen by ordinal,
 * and anything else becomes GENERAL_FAILURE.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import com.weltatro.cava.ThrowableInt
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture

class DeactivateStep(
    private val holder: Step,
    nativeState: NativeObject
) : NativeStep(holder, nativeState), StepAware {

    override val startTime: Long
        get() = `_᫋`(nativeObject)

    override val isPaused: Boolean
        get() = `_᫁`(nativeObject)

    override val responseBytes: ByteArray
        get() = `_ᫌ`(nativeObject)

    /**
     * Returns the same Step given to the constructor, which is also passed to NativeStep.
     */
    override val link: Step
        get() = holder

    override val state: DeactivateState
        get() {
            val code = ___43(nativeObject)
            val entries = DeactivateState.values()
            // A code outside the enum's range falls back to INITIAL: with three entries, codes 3
            // or -1 both give INITIAL.
            return if (code >= 0 && code < entries.size) entries[code] else DeactivateState.INITIAL
        }

    override val stateEnum: NativeRequest?
        get() {
            val nativeObject = `_᫅`(nativeObject)
            // A null native handle gives null rather than a NativeRequest wrapping nothing.
            return if (nativeObject != null) NativeRequest(nativeObject) else null
        }

    override suspend fun deactivate(geolocation: Geolocation?): DeactivateResult {
        val future = NativeBridge2.deactivate(nativeObject, geolocation)
        // If the bridge returns no future, there is nothing to wait on, so the result stays null.
        val result = if (future != null) tryAwait(future) else null
        if (result is Int) {
            // Any Int counts as success, and its value is discarded.
            return DeactivateSuccess(null)
        }
        if (result is ThrowableInt) {
            val code = result.value
            val errors = DeactivateError.values()
            // An error code outside DeactivateError's range becomes GENERAL_FAILURE instead of
            // throwing.
            val error = if (code >= 0 && code < errors.size) errors[code] else DeactivateError.GENERAL_FAILURE
            return DeactivateFailure(error)
        }
        val label: Any = if (result != null) {
            result.javaClass
        } else {
            val seed = SeedSource3.nextSeed()
            SingleKeyDecoder.decode("", (((-10550).inv() and seed) or (seed.inv() and 0x2935.inv())).toShort())
        }
        // the text is built but not used
        label.toString()
        // Every other outcome ends here, including a null result or an unexpected type.
        return DeactivateFailure(DeactivateError.GENERAL_FAILURE)
    }

    companion object NativeBridge2 {
        @JvmStatic
        external fun deactivate(ptr: NativeObject, geolocation: Geolocation?): CompletableFuture<Any?>?

        @JvmStatic
        private external fun ___43(ptr: NativeObject): Int

        @JvmStatic
        private external fun `_᫁`(ptr: NativeObject): Boolean

        @JvmStatic
        private external fun `_᫅`(ptr: NativeObject): NativeObject?

        @JvmStatic
        private external fun `_᫋`(ptr: NativeObject): Long

        @JvmStatic
        private external fun `_ᫌ`(ptr: NativeObject): ByteArray
    }
}
