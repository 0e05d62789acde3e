package app.ui

import com.weltatro.bus.location.Geolocation
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.validateMrtd(viewModel: MainViewModel, sink: SelectorSink, timeoutMs: Long) {
    // Get account and camera
    val account = viewModel.findAccount()
    val camera = account?.camera()
    
    // Set camera busy state
    if (camera != null) {
        camera.setBusy(true)
    }
    
    // Get location
    val geo = viewModel.findAccount()?.location() ?: Geolocation.NO_LOCATION
    
    // Start timing
    val startTime = ElapsedClock.now()
    
    // Set status to STEP
    viewModel.setStatus(EnumKind2.STEP)
    
    // Validate MRTD
    val delayMs = if (camera != null) {
        val request = viewModel.findAccount()?.nativeRequest()
        camera.validateMRTD(sink, request, geo)
    } else {
        null
    }
    
    // Calculate elapsed time
    val endTime = ElapsedClock.now()
    val elapsed = endTime - startTime
    
    // If minimum timeout not reached, wait more
    if (elapsed < timeoutMs) {
        val remaining = timeoutMs + startTime - endTime
        delayInternal(remaining)
    }
    
    // Apply delay if returned
    if (delayMs != null) {
        viewModel.applyDelay(delayMs)
    }
}
