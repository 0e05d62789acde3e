package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step

/** A chip-reading validation step: the document read is validated, then the flow goes on or is cancelled. */
interface MrtdSessionState {
    val validationResult: Int?
    val payload: ByteArray?
    val previousStep: Step
    val documentType: String
    val messages: List<StepMessage>
    val challengeMode: ChallengeMode
    val retryCount: Int?
    val isValidated: Boolean
    val isCompleted: Boolean
    val isFinished: Boolean
    val isEnabled: Boolean
        get() = true

    suspend fun continueAfterValidation(): Step?

    suspend fun validateMRTD(request: ValidationRequest, document: ValidationOptions, geolocation: Geolocation): Int?

    suspend fun cancel(geolocation: Geolocation)

    fun setNetwork(network: Boolean)

    fun setCancelled(cancelled: Boolean)

    fun setTimeout(timeout: Boolean)

    fun createRequest(source: NativeHandle, messages: List<StepMessage>, forceValidation: Boolean): ValidationRequest?
}
