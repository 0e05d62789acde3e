/*
 * Exposes static entry points, callable from Java through @JvmStatic, that forward to
 * FaceValidationStep without changing any argument. The public methods start a validation, cancel
 * it, or continue after it, each returning the CompletableFuture produced by FaceValidationStep.
 * The private helpers query or reset the same validationState object.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture
import kotlin.jvm.JvmStatic

object ValidationFacade2 {

    /**
     * All five arguments go to FaceValidationStep.validate in the same order. The future it
     * returns is handed back to the caller directly.
     */
    @JvmStatic
    fun validate(
        validationState: NativeObject,
        faceBytes: ByteArray,
        livenessCell: Geolocation,
        dispatcherCell: Boolean,
        liveData: LiveData<Int?>,
    ): CompletableFuture<Int?> =
        FaceValidationStep.validate(
            validationState,
            faceBytes,
            livenessCell,
            dispatcherCell,
            liveData
        )

    /**
     * Only the state and livenessCell are needed to cancel. The result is again a future of a
     * nullable Int.
     */
    @JvmStatic
    fun cancel(
        validationState: NativeObject,
        livenessCell: Geolocation,
    ): CompletableFuture<Int?> =
        FaceValidationStep.cancel(validationState, livenessCell)

    /**
     * The returned future yields the next Step, or null.
     */
    @JvmStatic
    fun continueAfterValidation(
        validationState: NativeObject,
    ): CompletableFuture<Step?> =
        FaceValidationStep.continueAfterValidation(validationState)


    @JvmStatic
    private fun isValid(validationState: NativeObject): Boolean =
        FaceValidationStep.isValid(validationState)

    @JvmStatic
    private fun hasPendingStep(validationState: NativeObject): Boolean =
        FaceValidationStep.hasPendingStep(validationState)

    @JvmStatic
    private fun isFinished(validationState: NativeObject): Boolean =
        FaceValidationStep.isFinished(validationState)

    /**
     * Returns the value of FaceValidationStep.statusOf for this state.
     */
    @JvmStatic
    private fun readCode(validationState: NativeObject): String? =
        FaceValidationStep.statusOf(validationState)

    @JvmStatic
    private fun readToken(validationState: NativeObject): String? =
        FaceValidationStep.tokenOf(validationState)

    /**
     * Returns the bytes that FaceValidationStep.readImage gives for this state.
     */
    @JvmStatic
    private fun readPayload(validationState: NativeObject): ByteArray? =
        FaceValidationStep.readImage(validationState)

    @JvmStatic
    private fun cleanup(validationState: NativeObject) {
       // Resets the state through FaceValidationStep.reset.
       FaceValidationStep.reset(validationState)
    }

}
