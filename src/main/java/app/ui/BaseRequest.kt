package app.ui

/**
 * A request that the start page shows as a card (RequestOptions); its buttons post the events it names: the
 * primary button's, the keyed one of the second button and the timed one of its dismissal.
 */
interface BaseRequest : RequestOptions {
    fun primary(): AnalyticsEvent

    fun postKeyed(): AnalyticsEvent

    fun postTimed(): AnalyticsEvent
}
