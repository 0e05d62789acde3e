package app.ui

import android.util.Log
import java.util.concurrent.CompletableFuture

/**
 * The event queue's controller that BankIDApplication registers at start: ready once the start future is done
 * (the queue holds its events until then), and it logs each event while analytics is enabled.
 */
class FutureHandle(private val future: CompletableFuture<Unit>) : FlowController {
    @Volatile
    private var enabled = false

    override fun isReady(): Boolean = future.isDone

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    // Events are logged as they come, so nothing waits here for a flush or a drain.
    override fun onFlush() {}

    override fun onQueueDrained() {}

    override fun onSchedule(route: ActivityRoute, time: Long) = log(route, time)

    override fun onDrawShape(event: LogEvent, index: Int, time: Long) = log(event, time, index)

    override fun onPostTimed(event: EventKey, context: EventContextFactory, time: Long) = log(event, time, context)

    override fun onPost(event: SharedLocks, context: EventContextFactory, time: Long) = log(event, time, context)

    override fun onPostKeyed(event: AnalyticsEvent, id: ScanEvent, context: EventContextFactory, time: Long) =
        log(event, time, id, context)

    override fun onDrawImage(
        event: ChallengeEvent, drawer: ChallengeRef, request: EventQueue.ChallengeKey, order: Int,
        meta: ChallengeMeta, time: Long
    ) = log(event, time, drawer, request, order, meta)

    /** [time] is when the event was queued, or EventQueue.NO_TIME for one that went out at once. */
    private fun log(event: Any, time: Long, vararg details: Any) {
        if (enabled) {
            Log.i(TAG, listOf(event, time, *details).joinToString(" "))
        }
    }

    companion object {
        const val TAG = "EventQueue"
    }
}
