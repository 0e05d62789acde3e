package app.ui

class LocationContinuation(
    private val requester: LocationRequester
) {
    // Resumes the suspended location request
    suspend fun run(dummy: Any?) {
        requester.requestLocation(null, 0f)
    }
}
