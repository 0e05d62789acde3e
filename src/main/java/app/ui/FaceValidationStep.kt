package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

/**
 * Represents a native face validation step.
 */
class FaceValidationStep
/**
 * Create a new face validation step.
 *
 * @param step The step this [FaceValidationStep] belongs to
 * @param nativeReference the native reference returned
 */
constructor(override val step: Step, nativeReference: NativeObject) : NativeStep(step, nativeReference),
FaceValidatorBridge
{
    //region FIELDS

    /** The image taken for face validation purposes. */
    override val bytes: ByteArray = FaceValidationStep.`_᫗`(nativeReference)

    /** Live face flag read from the native object. */
    override val isLiveFace: Boolean = FaceValidationStep.`_᫁`(nativeReference)

    /** The reason why the user is here. */
    override val reason: String = FaceValidationStep.`ࡡ`(nativeReference) ?: ""

    /** The token read from the native object. */
    override val token: String = FaceValidationStep.`___43`(nativeReference)

    /** Progress object to report the status. */
    private val progressData = MutableLiveData(0)

    /** Read-only view of [progressData]. */
    override val progress: LiveData<Int> = progressData

    //endregion FIELDS

    //region METHODS

    /**
     * {@inheritDoc}
     */
    override suspend fun validateFace(
        capture: ByteArray?,
        position: Geolocation,
        verify: Boolean
    ): FaceValidationResult {
        // A missing result or an out-of-range code maps to UNKNOWN
        val code = FaceValidationStep.validate(nativeObject, capture, position, verify, progressData)?.await()
        return code?.let { FaceValidationResult.values().getOrNull(it) }
                ?: FaceValidationResult.UNKNOWN
    }

    /**
     * {@inheritDoc}
     */
    override suspend fun continueAfterValidation(): Step? {
        return FaceValidationStep.continueAfterValidation(nativeObject)?.await()
    }

    /**
     * {@inheritDoc}
     */
    override suspend fun cancel(
        position: Geolocation?
    ) {
        FaceValidationStep.cancel(nativeObject, position)?.await()
    }

    /** {@inheritDoc} */
    override fun clearProgress() {
        FaceValidationStep.`_᫅`(nativeObject)
    }

    /** {@inheritDoc} */
    override fun isReady(): Boolean {
        return FaceValidationStep.`ࡧ`(nativeObject)
    }

    /** {@inheritDoc} */
    override fun isDone(): Boolean {
        return FaceValidationStep.`_ᫌ`(nativeObject)
    }

    /**
     * {@inheritDoc}
     */
    override fun release() {
        super.reset()
        super.release()
    }

    //endregion METHODS

    /**
     * Communication implementation between native code and Kotlin classes for this class.
     */
    companion object {
        /**
         * Cancels the face validation.
         *
         * @param nativeReference The native object reference
         * @param position The user position
         *
         * @return The future to be awaited on
         */
        @JvmStatic
        external fun cancel(
            nativeReference: NativeObject?, position: Geolocation?
        ): CompletableFuture<Int>?

        /**
         * Continues after the face validation, going to the next step.
         *
         * @param nativeReference The native object reference
         *
         * @return The future to be awaited on
         */
        @JvmStatic
        external fun continueAfterValidation(nativeReference: NativeObject?): CompletableFuture<Step?>?

        /**
         * Validates the taken selfie.
         *
         * @param nativeReference The native object reference
         * @param selfie the selfie bytes
         * @param position The user position
         * @param verify verify image
         * @param progress Object to monitor the progress
         *
         * @return The future to be awaited on
         */
        @JvmStatic
        external fun validate(
            nativeReference: NativeObject?, selfie: ByteArray?, position: Geolocation?,
            verify: Boolean, progress: LiveData<Int>?
        ): CompletableFuture<Int>?

        /**
         * Reads the reason from native code.
         *
         * @param nativeReference The native object reference
         * @return The reason, or null if there is none
         */
        @JvmStatic
        external fun `ࡡ`(nativeReference: NativeObject?): String?

        /**
         * Native check backing [isReady].
         *
         * @param nativeReference The native object reference
         */
        @JvmStatic
        external fun `ࡧ`(nativeReference: NativeObject?): Boolean

        /**
         * Reads the token from native code.
         *
         * @param nativeReference The native object reference
         * @return The token
         */
        @JvmStatic
        external fun `___43`(nativeReference: NativeObject?): String

        /**
         * Reads the live face flag from native code.
         *
         * @param nativeReference The native object reference
         */
        @JvmStatic
        external fun `_᫁`(nativeReference: NativeObject?): Boolean

        /**
         * Native call backing [clearProgress].
         *
         * @param nativeReference The native object reference
         */
        @JvmStatic
        external fun `_᫅`(nativeReference: NativeObject?)

        /**
         * Native check backing [isDone].
         *
         * @param nativeReference The native object reference
         */
        @JvmStatic
        external fun `_ᫌ`(nativeReference: NativeObject?): Boolean

        /**
         * Reads the image bytes from native code.
         *
         * @param nativeReference The native object reference
         * @return the bytes taken as image
         */
        @JvmStatic
        external fun `_᫗`(nativeReference: NativeObject?): ByteArray
    }
}
