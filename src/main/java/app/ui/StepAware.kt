package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step

/** A step that deactivates an identity. */
interface StepAware {
    val startTime: Long
    val isPaused: Boolean
    val responseBytes: ByteArray
    val link: Step
    val state: DeactivateState
    val stateEnum: NativeRequest?

    suspend fun deactivate(geolocation: Geolocation?): DeactivateResult
}
