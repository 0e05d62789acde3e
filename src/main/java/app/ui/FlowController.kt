package app.ui

/** What EventQueue hands its events to once the controller is ready (EventQueue.setHandler). */
interface FlowController {
    fun isReady(): Boolean

    fun setEnabled(enabled: Boolean)

    fun onFlush()

    fun onQueueDrained()

    fun onSchedule(route: ActivityRoute, time: Long)

    fun onDrawShape(event: LogEvent, index: Int, time: Long)

    fun onPostTimed(event: EventKey, context: EventContextFactory, time: Long)

    fun onPost(event: SharedLocks, context: EventContextFactory, time: Long)

    fun onPostKeyed(event: AnalyticsEvent, id: ScanEvent, context: EventContextFactory, time: Long)

    fun onDrawImage(
        event: ChallengeEvent, drawer: ChallengeRef, request: EventQueue.ChallengeKey, order: Int,
        meta: ChallengeMeta, time: Long
    )
}
