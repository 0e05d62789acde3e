/*
 * Holds the state of a screen that takes two entries, fine and coarse, checked against the account
 * challenge's range, and that fetches a location. Each entry is a state model built from challenge
 * slot 0 or 1. Queries look it up by InputEvent through the requests map. The status, the selected
 * input and both entries are combined into border flags. Location requests run as coroutines, and
 * fetchGeolocation polls the account's location and records trace events for each outcome.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.IntegralRangeInt
import kotlinx.coroutines.delay

class LocationViewModel(
    val account: Account?
) : CloseableScope() {

    val challenge: SecurityCodeChallenge? = account?.messageWrapper?.challenge
    val accuracyRange: IntegralRangeInt? = challenge?.range
    val fineRequest = LiveStateModel(challenge?.getSlot(0))
    val coarseRequest = LiveStateModel(challenge?.getSlot(1))
    private val statusData = MutableLiveData(EnumKind.DEFAULT)
    private val inputData = MutableLiveData(InputEvent.FINE)
    /**
     * Only FINE and COARSE are keys, so any other InputEvent finds no entry, and accepts, isReady
     * and isInRange then return false.
     */
    private val requests = mapOf(
        InputEvent.FINE to fineRequest,
        InputEvent.COARSE to coarseRequest
    )

    val status: LiveData<EnumKind> = statusData
    val fineStatus = fineRequest.asLiveData()
    val coarseStatus = coarseRequest.asLiveData()
    val kindLiveData: LiveData<InputEvent> = LiveDataMapper.map(inputData)
    val borderFlags = combine(status, inputData, fineRequest.asLiveData(), coarseRequest.asLiveData(), ForwardingHandler(this))

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingData

    companion object {
        const val MILLIS_PER_SECOND = 1_000L

        fun createUiState(
            vm: LocationViewModel,
            kind: EnumKind,
            input: InputEvent,
            fineText: String?,
            coarseText: String?
        ): BorderFlags? {
            // Only the text lengths reach buildFlags, and a null text gives a null length.
            return vm.buildFlags(kind, input, fineText?.length, coarseText?.length)
        }
    }

    fun accepts(input: InputEvent, slot: EventSlot): Boolean {
        return requests[input]?.accepts(slot) ?: false
    }

    fun isInRange(input: InputEvent): Boolean {
        val statusCode = requests[input]?.statusCode
        val range = accuracyRange
        // Returns false when either the entry's status code or the challenge range is missing.
        return statusCode != null && range != null && range.containsInteger(statusCode)
    }

    fun isReady(input: InputEvent): Boolean {
        return requests[input]?.isReady() ?: false
    }

    fun cancelOnCollect(enabled: Boolean) {
        CoroutineLauncher.launch(ObjectCache.get(this), CancelOnCollect(this, enabled))
    }

    fun requestLocation(permissions: Array<String>, highAccuracy: Boolean, fallback: Boolean) {
        CoroutineLauncher.launch(
           ObjectCache.get(this),
            GetLocationContinuation(this, highAccuracy, permissions, fallback)
        )
    }

    fun setLoading(value: Boolean) {
        loadingData.value = value
    }

    fun setInput(input: InputEvent) {
        inputData.value = input
    }

    fun getRetryCount(): Int {
        // Falls back to 4 when there is no challenge, the fine value is null or the lookup yields
        // null.
        return challenge?.let { fineRequest.value?.lookup(it) } ?: 4
    }

    fun getSameRequestState(): Boolean {
        // Returns false whenever the fine value is null, even if the coarse value is also null.
        return fineRequest.value?.equals(coarseRequest.value) ?: false
    }

    fun resetRequest(input: InputEvent) {
        requests[input]?.reset()
    }

    fun setStatus(kind: EnumKind) {
        statusData.value = kind
    }

    private fun buildFlags(
        kind: EnumKind,
        input: InputEvent,
        fineLength: Int?,
        coarseLength: Int?
    ): BorderFlags? {
        val statusCode = requests[input]?.statusCode
        val range = accuracyRange
        val isDefault = kind == EnumKind.DEFAULT
        // FINE always passes, while any other input needs equal lengths, and two null lengths
        // count as equal.
        val inputOk = input == InputEvent.FINE || fineLength == coarseLength

        // With range maxValue 6 and DEFAULT kind, a code of 3 shows red and orange. A code of 0
        // shows red but not orange. A non-DEFAULT kind clears all three flags.
        return if (statusCode != null && range != null) {
            BorderFlags(
                showRed = statusCode in 0 until range.maxValue && isDefault,
                showGreen = range.containsInteger(statusCode) && inputOk && isDefault,
                showOrange = statusCode > 0 && isDefault
            )
        } else {
            // A null result means the entry has no status code or there is no challenge range.
            null
        }
    }

    private suspend fun fetchGeolocation(highAccuracy: Boolean): Geolocation {
        var location = account?.location ?: Geolocation.NO_LOCATION
        val startTime = ElapsedClock.now()

        // Polling is skipped for low accuracy or when a fix is already present.
        if (highAccuracy && !location.mHasData) {
            // A timeout of 30 seconds gives 30000 ms.
            val timeoutMs = BankIdBridge.config.timeoutSeconds * MILLIS_PER_SECOND

            // Poll once per second until a fix arrives or the configured timeout passes.
            while (!location.mHasData && ElapsedClock.now() - startTime < timeoutMs) {
                // The delay suspends rather than blocks, so cancelling the scope ends the wait.
                delay(MILLIS_PER_SECOND)
                location = account?.location ?: Geolocation.NO_LOCATION
            }
        }

        val endTime = ElapsedClock.now()

        if (location.mHasData) {
            // 2500 ms elapsed becomes 2.5 seconds before rounding.
            val duration = FloatRounding.round((endTime - startTime) / MILLIS_PER_SECOND.toDouble())
            TraceRecorder.metric(LogEvent.LOCATION_TIME, duration)
            TraceRecorder.instant(AnalyticsEvent.LOCATION_FOUND)
        } else {
            // Reached only without a fix, and any status other than DISABLED or ERROR is recorded
            // as a timeout.
            when (GeolocationListener.getLocationStatus()) {
                LocationStatus.DISABLED ->
                    TraceRecorder.instant(AnalyticsEvent.LOCATION_DISABLED)

                LocationStatus.ERROR ->
                    TraceRecorder.instant(AnalyticsEvent.PERMISSION_DENIED)

                else ->
                    TraceRecorder.instant(AnalyticsEvent.LOCATION_TIMEOUT)
            }
        }

        return location
    }

}
