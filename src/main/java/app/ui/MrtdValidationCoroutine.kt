package app.ui

import com.weltatro.bus.location.Geolocation

class MrtdValidationCoroutine(
    private val owner: MainViewModel,
    private val sink: SelectorSink,
) {
    suspend operator fun invoke() {
        val camera = accountOf(owner)?.cameraController
        camera?.setActive(true)
        val loc = accountOf(owner)?.location ?: Geolocation.NO_LOCATION
        owner.setState(EnumKind2.VALIDATING)
        if (camera == null) return
        val r = accountOf(owner)?.nativeRequest
        val code = camera.validateMRTD(sink, r, loc)
        code?.toInt()?.let { applyCode(owner, it) }
    }
}
