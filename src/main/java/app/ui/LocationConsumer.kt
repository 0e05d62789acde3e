package app.ui

/** Waits for a location; finished with the latest one when the account replaces it. */
interface LocationConsumer {
    fun finish(location: com.weltatro.bus.location.Geolocation)
}
