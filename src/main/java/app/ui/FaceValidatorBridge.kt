package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step
import com.weltatro.cava.steps.stepup.face.FaceValidationResult

/** A face validation step: the selfie is validated, then the flow goes on or is cancelled. */
interface FaceValidatorBridge {
    val step: Step
    val bytes: ByteArray
    val isLiveFace: Boolean
    val reason: String
    val token: String
    val progress: LiveData<Int>

    suspend fun validateFace(capture: ByteArray?, position: Geolocation, verify: Boolean): FaceValidationResult

    suspend fun continueAfterValidation(): Step?

    suspend fun cancel(position: Geolocation?)

    fun clearProgress()

    fun isReady(): Boolean

    fun isDone(): Boolean
}
