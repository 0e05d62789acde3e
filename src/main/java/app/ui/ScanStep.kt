/*
 * Adapts a native step handle to FailureStep, exposing its scan state as LiveData of AuthType and
 * its account type as an enum read once at construction. Construction passes a seeded
 * MutableLiveData to a native call that returns a second handle, which release disposes before the
 * base release. Cancel and step-up calls suspend on native futures, returning null when none comes
 * back.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await
import kotlin.jvm.JvmStatic

class ScanStep(
    private val step: Step,
    handle: NativeObject
) : NativeStep(step, handle), FailureStep {

    private val handle: NativeObject
    /**
     * Seeded from the constructor handle; declared before init so it is already set when passed to
     * the native call.
     */
    private val stateLiveData = MutableLiveData(ࡡ(handle))

    init {
        this.handle = createHandle(handle, stateLiveData)
    }

    private val scanStates: LiveData<AuthType?> = stateLiveData.map { state -> toScanState(state) }

    /**
     * Codes outside the enum's indices, such as -1 or the entry count, fall back to UNKNOWN.
     */
    override val state: AccountType = ___43(handle).let { code ->
        val values = AccountType.values()
        if (code in values.indices) {
            values[code]
        } else {
            AccountType.UNKNOWN
        }
    }

    override fun observeState(): LiveData<AuthType?> {
        return scanStates
    }

    /**
     * The native result is negated, so readiness means it returned false.
     */
    override fun isReady(): Boolean {
        return isHandleValid(nativeObject)
    }

    override fun currentStep(): Step {
        return step
    }

    override suspend fun cancel() {
        cancel(nativeObject)?.await()
    }

    override suspend fun continueWithFaceStepUp(): Step? {
        return continueWithFaceStepUp(nativeObject)?.await()
    }

    override suspend fun continueWithScanMRTDStepUp(): Step? {
        return continueWithScanMRTDStepUp(nativeObject)?.await()
    }

    /**
     * The handle from the init block is disposed first, then the base class releases.
     */
    override fun release() {
        disposeHandle(handle)
        super.release()
    }

    companion object {
        @JvmStatic
        private external fun ࡠ(handle: NativeObject): Boolean

        @JvmStatic
        private external fun ࡡ(handle: NativeObject): Int

        @JvmStatic
        private external fun ___43(handle: NativeObject): Int

        @JvmStatic
        private external fun `_ᫌ`(handle: NativeObject)

        @JvmStatic
        private external fun `_᫅`(
            impl: NativeObject,
            state: LiveData<Int>
        ): NativeObject

        @JvmStatic
        external fun continueWithFaceStepUp(handle: NativeObject): CompletableFuture<Step?>?

        @JvmStatic
        external fun continueWithScanMRTDStepUp(handle: NativeObject): CompletableFuture<Step?>?

        private fun createHandle(handle: NativeObject, state: LiveData<Int>) =
            `_᫅`(handle, state)

        @JvmStatic
        external fun cancel(handle: NativeObject): CompletableFuture<Int>?

        private fun isHandleValid(handle: NativeObject) = ࡠ(handle).not()

        private fun disposeHandle(handle: NativeObject) = `_ᫌ`(handle)

        /**
         * Null, or an integer outside AuthType's indices such as -1, yields null.
         */
        private fun toScanState(state: Int?) = state?.let { AuthType.values().getOrNull(it) }
    }
}
