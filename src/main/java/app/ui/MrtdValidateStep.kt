/*
 * Wraps a native object as one document-validation step and sends each query and action to
 * external functions that take that object. Construction reads the document type and challenge
 * mode once, while the validated and completed flags are fetched from native code on every read.
 * validateMRTD and cancel await native futures, record the outcome and move retryCount through
 * fixed values: 2 then 3 or 4 for validation, 5 then 6 for cancel. The cancelled, timeout and
 * network flags stay null until their setters run and go to the native cancel call as they stand,
 * so they must be set before cancel to have any effect.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.future.await
import java.util.concurrent.CompletableFuture

// Step that validates a machine-readable travel document (MRTD) through the native layer.
class MrtdValidateStep(previousStep: Step, nativeObject: NativeObject) :
    NativeStep(previousStep, nativeObject),
    MrtdSessionState {

    /**
     * Holds the code from the last validateMRTD call; null before any call, or when native code
     * gave no usable status.
     */
    override var validationResult: Int? = null
        private set

    override var payload: ByteArray? = null
        private set

    /**
     * Null means never set, and that null goes unchanged to the native cancel call.
     */
    private var cancelled: Boolean? = null

    private var network: Boolean? = null

    private var timeout: Boolean? = null

    override val previousStep: Step = previousStep

    /**
     * Read once from native code at construction, not on each access.
     */
    override val documentType: String =
        `ࡩ`(nativeObject)

    override val messages: List<StepMessage> = emptyList()

    // Falls back to the default mode when the native index is out of range.
    override val challengeMode: ChallengeMode =
        ChallengeMode.values().let { entries ->
            val modeIndex = ___43(nativeObject)
            // For example, a native index of -1, or one equal to the number of entries, gives
            // DEFAULT; index 0 gives the first declared entry.
            if (modeIndex in entries.indices) entries[modeIndex] else ChallengeMode.DEFAULT
        }

    // Stage marker, advanced as validation and cancellation progress.
    override var retryCount: Int? = 1
        private set

    /**
     * Not cached: each read calls into native code, so the value can differ between reads.
     */
    override val isValidated: Boolean
        get() = `ࡠ`(nativeObject)

    override val isCompleted: Boolean
        get() = ___44(nativeObject)

    override val isFinished: Boolean
        get() = isCompleted

    override val isEnabled: Boolean
        get() = super<MrtdSessionState>.isEnabled

    override suspend fun continueAfterValidation(): Step? {
        // A null future from native code ends the step with null instead of suspending.
        val future = Companion.continueAfterValidation(nativeObject) ?: return null
        return future.await()
    }

    override suspend fun validateMRTD(
        request: ValidationRequest,
        document: ValidationOptions,
        geolocation: Geolocation
    ): Int? {
        // Set before the native call, so the stage reads 2 while validation is in flight.
        retryCount = 2
        val status = Companion.validate(nativeObject, geolocation)
            ?.await()
            ?.let { ValidationStatus.values().getOrNull(it) }
        val code = status?.let { toResultCode(it) }
        validationResult = code
        // A null status also lands here and gives 4; only RESULT_1 gives 3.
        retryCount = if (status == ValidationStatus.RESULT_1) 3 else 4
        return code
    }

    override suspend fun cancel(geolocation: Geolocation) {
        retryCount = 5
        val future = Companion.cancel(nativeObject, geolocation, cancelled, timeout, network)
        // With no future there is nothing to await, and the stage still moves on to 6; if the
        // await throws, it stays at 5.
        if (future != null) {
            future.await()
        }
        retryCount = 6
    }

    override fun release() {
        // Native state is reset before the base release runs.
        super.reset()
        super.release()
    }

    override fun setNetwork(network: Boolean) {
        this.network = network
    }

    override fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    override fun setTimeout(timeout: Boolean) {
        this.timeout = timeout
    }

    override fun reset() {
        `ࡧ`(nativeObject)
    }

    override fun createRequest(
        source: NativeHandle,
        messages: List<StepMessage>,
        forceValidation: Boolean
    ): ValidationRequest? {
        // A null native result is returned as null; a non-null one is wrapped as a validation
        // request.
        val request = `_ᫎ`(nativeObject, source.nativeObject, forceValidation)
        if (request != null) {
            return NativeValidationRequest(request)
        }
        return null
    }

    // Maps a native validation status to the code reported to callers.
    private fun toResultCode(status: ValidationStatus): Int =
        when (status) {
            // Each status maps to the number in its own name; the when has no else branch, so a
            // new status fails to compile until it is mapped here.
            ValidationStatus.RESULT_0 -> 0
            ValidationStatus.RESULT_1 -> 1
            ValidationStatus.RESULT_2 -> 2
            ValidationStatus.RESULT_3 -> 3
            ValidationStatus.RESULT_4 -> 4
            ValidationStatus.RESULT_5 -> 5
            ValidationStatus.RESULT_7 -> 7
            ValidationStatus.RESULT_6 -> 6
            ValidationStatus.RESULT_8 -> 8
            ValidationStatus.RESULT_9 -> 9
            ValidationStatus.RESULT_11 -> 11
            ValidationStatus.RESULT_14 -> 14
            ValidationStatus.RESULT_10 -> 10
            ValidationStatus.RESULT_12 -> 12
            ValidationStatus.RESULT_13 -> 13
        }

    companion object {
        /**
         * Implemented in native code; any returned future may be null, which the callers above
         * treat as no result.
         */
        @JvmStatic
        external fun cancel(
            nativeObject: NativeObject?,
            geolocation: Geolocation?,
            cancelled: Boolean?,
            timeout: Boolean?,
            network: Boolean?
        ): CompletableFuture<Int?>?

        @JvmStatic
        external fun continueAfterValidation(nativeObject: NativeObject?): CompletableFuture<Step?>?

        @JvmStatic
        external fun validate(
            nativeObject: NativeObject?,
            geolocation: Geolocation?
        ): CompletableFuture<Int?>?

        @JvmStatic
        private external fun `ࡠ`(nativeObject: NativeObject?): Boolean

        @JvmStatic
        private external fun `ࡧ`(nativeObject: NativeObject?)

        @JvmStatic
        private external fun `ࡩ`(nativeObject: NativeObject?): String

        @JvmStatic
        private external fun ___43(nativeObject: NativeObject?): Int

        @JvmStatic
        private external fun ___44(nativeObject: NativeObject?): Boolean

        @JvmStatic
        private external fun `_ᫎ`(
            nativeObject: NativeObject?,
            request: NativeObject?,
            forceValidation: Boolean
        ): NativeObject?
    }
}
