/*
 * Buffers UI flow calls until a FlowController is registered and reports itself ready, then
 * forwards them to it. Each public method of EventQueue passes its arguments to dispatch with a
 * case number. The enqueue methods and the top-level publish/post wrap the call in a (Long) ->
 * Unit entry, which dispatchLocal case 23 either runs at once with NO_TIME or stores with the
 * current time, up to MAX_ENTRIES. Whenever the controller is found ready, a remembered enabled
 * state and a remembered flush request are applied first, then stored entries run in insertion
 * order with their recorded times, and only then the new call. setHandler, setEnabled, flushAll,
 * drainAll and the enqueue methods change the shared handler, pending, state and pendingEntries
 * only while holding lock.
 */
@file:JvmName("EventQueueKt")

package app.ui

import com.weltatro.cava.OrderChallenge

/** The application's calls of the queue (BankIDApplication: register at start, flush, publish, resetAll). */
fun register(controller: FlowController) = EventQueue.setHandler(controller)

/**
 * Delivers a flush to a ready controller, or marks it pending so it is delivered the next time a
 * flush, drain, enable or enqueue finds the controller ready.
 */
fun flush() = EventQueue.flushAll()

/**
 * A null route is dropped; otherwise the route reaches the controller's onSchedule, at once with
 * NO_TIME as its delay or later with the time it was buffered.
 */
fun publish(route: ActivityRoute?) = EventQueue.enqueueFragment(route)

/** [publish] in the form the screens call. */
fun send(route: ActivityRoute?) = publish(route)

/**
 * Does nothing while the controller is missing or not ready; otherwise applies the remembered
 * state and flush, runs buffered entries, then calls onQueueDrained.
 */
fun resetAll() = EventQueue.drainAll()

/** An event that carries no context of its own, such as a screen being opened. */
fun post(event: EventKey) = EventQueue.postKey(event, EventContextFactory.NONE)

object EventQueue {

    /** A buffered entry and the time it was enqueued. */
    class TimedEntry(val entries: (Long) -> Unit, val time: Long)

    /** The order challenge's unique id, as a queued challenge event carries it. */
    class ChallengeKey(val id: String) {
        /**
         * Returns the bare id, so the key's string form equals the challenge's mruUniqueId.
         */
        override fun toString(): String = id

        companion object {
            /**
             * Returns null when the challenge or its mruUniqueId is null, which makes
             * enqueueChallenge drop the event.
             */
            @JvmStatic
            fun keyOf(challenge: OrderChallenge?): ChallengeKey? = challenge?.mruUniqueId?.let { ChallengeKey(it) }
        }
    }

    // Given as the time to an entry that runs at once rather than being buffered; drainQueue skips
    // any entry whose time is negative.
    const val NO_TIME: Long = -1L

    // Once 16 entries wait, further entries are dropped without notice until a drain, a ready
    // enqueue or a disabling setEnabled empties the list.
    const val MAX_ENTRIES: Int = 16

    @JvmField
    val BUFFER_SIZE: Int = 8

    // Monitor for handler, pending, state and pendingEntries; JVM monitors are reentrant, so a
    // handler callback run under it may call back into the queue on the same thread.
    @JvmField
    val lock: Any = Any()

    // Calls buffered until the controller is ready
    @JvmField
    val pendingEntries: ArrayList<TimedEntry> = ArrayList()

    // Null until register/setHandler; the buffering routes test isReady on it, and the forwarding
    // cases skip their call while it is null.
    @JvmField
    var handler: FlowController? = null

    // Set when a flush was requested before the controller was ready
    @JvmField
    var pending: Boolean = false

    // Enabled state requested before the controller was ready
    @JvmField
    var state: QueueState = QueueState.DEFAULT

    //region EventQueue.class
    fun setEnabled(enabled: Boolean) {
        // A disable also empties the buffer whether or not the controller is ready, so entries
        // queued before it never run.
        dispatchLocal(1, enabled)
    }

    @JvmStatic
    fun setHandler(controller: FlowController) {
        // Only stores the controller; buffered entries and remembered state wait for the next
        // flush, drain, enable or enqueue that finds it ready.
        dispatch(28, controller)
    }

    // Reaches onDrawImage through scheduleChallengeLater; caption is the entry's time, NO_TIME
    // when it ran at once.
    @JvmStatic
    fun scheduleChallenge(event: ChallengeEvent, drawer: ChallengeRef, request: ChallengeKey, order: Int, meta: ChallengeMeta, caption: Long): Unit
        = dispatch(5, event, drawer, request, order, meta, caption) as Unit

    private fun enqueue(entry: (Long) -> Unit) {
        dispatchLocal(23, entry)
    }

    // Like syncState and flushPending, this is called only from inside synchronized(lock) and
    // takes no lock itself.
    private fun drainQueue() {
        dispatchLocal(24)
    }

    // Reaches the controller's onDrawShape through postIndexed.
    @JvmStatic
    fun scheduleIndexed(event: LogEvent, index: Int, time: Long): Unit
        = dispatch(8, event, index, time) as Unit

    @JvmStatic
    fun postIndexed(event: LogEvent, index: Int, time: Long): Unit
        = dispatch(18, event, index, time) as Unit

    private fun syncState() {
        dispatchLocal(25)
    }

    private fun flushPending() {
        dispatchLocal(26)
    }

    // Forwards unchanged to postTimed, so its time arrives at onPostTimed as the duration.
    @JvmStatic
    fun scheduleTimed(event: EventKey, context: EventContextFactory, time: Long): Unit
        = dispatch(6, event, context, time) as Unit

    @JvmStatic
    fun postTimed(event: EventKey, context: EventContextFactory, duration: Long): Unit
        = dispatch(19, event, context, duration) as Unit

    @JvmStatic
    fun enqueueIndexed(event: LogEvent?, code: Int) {
        // Nothing is queued for a null event; code is passed on as the index.
        dispatch(13, event, code)
    }

    // Forwards to postKeyed, ending at onPostKeyed.
    @JvmStatic
    fun scheduleKeyed(event: AnalyticsEvent, id: ScanEvent, context: EventContextFactory, time: Long): Unit
        = dispatch(7, event, id, context, time) as Unit

    @JvmStatic
    fun enqueueFragment(route: ActivityRoute?) {
        dispatch(12, route)
    }

    @JvmStatic
    fun postKey(event: EventKey?, eventContextFactory: EventContextFactory?) {
        // Queues only when both event and context are non-null; the entry ends at onPostTimed.
        dispatch(11, event, eventContextFactory)
    }

    // Reaches onSchedule through scheduleEvent, with the entry's time as delayMillis.
    @JvmStatic
    fun scheduleFragment(route: ActivityRoute, delayMillis: Long): Unit
        = dispatch(9, route, delayMillis) as Unit

    @JvmStatic
    fun post(event: SharedLocks, context: EventContextFactory, time: Long): Unit
        = dispatch(20, event, context, time) as Unit

    @JvmStatic
    fun enqueueChallenge(event: ChallengeEvent?, request: OrderChallenge?) {
        dispatch(15, event, request)
    }

    @JvmStatic
    fun flushAll() {
        dispatch(29)
    }

    @JvmStatic
    fun drainAll() {
        dispatch(27)
    }

    // Forwards to post, which calls onPost.
    @JvmStatic
    fun scheduleWithKey(event: SharedLocks, context: EventContextFactory, time: Long): Unit
        = dispatch(4, event, context, time) as Unit

    @JvmStatic
    fun postKeyed(event: AnalyticsEvent, id: ScanEvent, context: EventContextFactory, time: Long): Unit
        = dispatch(21, event, id, context, time) as Unit

    @JvmStatic
    fun scheduleEvent(route: ActivityRoute, delayMillis: Long): Unit
        = dispatch(17, route, delayMillis) as Unit

    @JvmStatic
    fun postScanned(event: AnalyticsEvent?, id: ScanEvent?, context: EventContextFactory?) {
        // All three arguments must be non-null for anything to be queued; the entry ends at
        // onPostKeyed.
        dispatch(10, event, id, context)
    }

    @JvmStatic
    fun enqueueShared(event: SharedLocks?, context: EventContextFactory?) {
        // Needs a non-null event and context; the entry ends at onPost through scheduleWithKey.
        dispatch(16, event, context)
    }

    @JvmStatic
    fun scheduleChallengeLater(event: ChallengeEvent, drawer: ChallengeRef, request: ChallengeKey, order: Int, meta: ChallengeMeta, caption: Long): Unit
        = dispatch(22, event, drawer, request, order, meta, caption) as Unit
    //endregion

    // Routes a numbered call to its implementation
    @JvmStatic
    fun dispatch(index: Int, vararg payload: Any?): Any? {
        // Unknown indices fall through to null. The cases behind the Unit-returning methods return
        // Unit even when handler is null, so those methods' as Unit casts succeed; a payload of
        // the wrong type makes its cast fail.
        when (index) {
            28 -> {
                val controller = payload[0] as FlowController
                synchronized(lock) {
                    // Replacing the handler leaves buffered entries, pending and state as they
                    // are.
                    handler = controller
                }
                return null
            }

            29 -> {
                synchronized(lock) {
                    val controller = handler
                    if (controller != null && controller.isReady()) {
                        // A remembered flush is delivered before this one, so a ready controller
                        // can get onFlush twice: a flush while not ready sets pending, and a later
                        // flush when ready calls onFlush from flushPending and again on the next
                        // line.
                        flushPending()
                        handler?.onFlush()
                    } else {
                        // Only a flag is kept, so several early flushes collapse into one.
                        pending = true
                    }
                }
                return null
            }

            5 -> {
                val event = payload[0] as ChallengeEvent
                val drawer = payload[1] as ChallengeRef
                val request = payload[2] as ChallengeKey
                val order = payload[3] as Int
                val meta = payload[4] as ChallengeMeta
                val caption = payload[5] as Long
                return scheduleChallengeLater(event, drawer, request, order, meta, caption)
            }

            6 -> {
                val event = payload[0] as EventKey
                val context = payload[1] as EventContextFactory
                val time = payload[2] as Long
                return postTimed(event, context, time)
            }

            27 -> {
                synchronized(lock) {
                    val controller = handler
                    // While the controller is missing or not ready, the buffer and remembered
                    // values stay untouched.
                    if (controller != null && controller.isReady()) {
                        // Order is state, then flush, then buffered entries, then onQueueDrained.
                        syncState()
                        flushPending()
                        drainQueue()
                        handler?.onQueueDrained()
                    }
                }
                return null
            }

            4 -> {
                val event = payload[0] as SharedLocks
                val context = payload[1] as EventContextFactory
                val time = payload[2] as Long
                return post(event, context, time)
            }

            21 -> {
                val event = payload[0] as AnalyticsEvent
                val id = payload[1] as ScanEvent
                val context = payload[2] as EventContextFactory
                val time = payload[3] as Long
                // Skipped when no handler is registered; Unit is still returned.
                handler?.onPostKeyed(event, id, context, time)
                return Unit
            }

            12 -> {
                val route = payload[0] as ActivityRoute?
                if (route != null) {
                    // The lambda captures route; its Long argument is passed on as the delay.
                    val entry: (Long) -> Unit = { time -> scheduleFragment(route, time) }
                    enqueue(entry)
                }
                return null
            }

            9 -> {
                val route = payload[0] as ActivityRoute
                val delayMillis = payload[1] as Long
                return scheduleEvent(route, delayMillis)
            }

            8 -> {
                val event = payload[0] as LogEvent
                val index = payload[1] as Int
                val time = payload[2] as Long
                return postIndexed(event, index, time)
            }

            13 -> {
                val event = payload[0] as LogEvent?
                val index = payload[1] as Int
                // A null event is dropped; index is not checked.
                if (event != null) {
                    val entry: (Long) -> Unit = { time -> scheduleIndexed(event, index, time) }
                    enqueue(entry)
                }
                return null
            }

            7 -> {
                val event = payload[0] as AnalyticsEvent
                val id = payload[1] as ScanEvent
                val context = payload[2] as EventContextFactory
                val time = payload[3] as Long
                return postKeyed(event, id, context, time)
            }

            17 -> {
                val route = payload[0] as ActivityRoute
                val delayMillis = payload[1] as Long
                handler?.onSchedule(route, delayMillis)
                return Unit
            }

            18 -> {
                val event = payload[0] as LogEvent
                val index = payload[1] as Int
                val time = payload[2] as Long
                handler?.onDrawShape(event, index, time)
                return Unit
            }

            10 -> {
                val event = payload[0] as AnalyticsEvent?
                val id = payload[1] as ScanEvent?
                val context = payload[2] as EventContextFactory?
                if (event != null && id != null && context != null) {
                    val entry: (Long) -> Unit = { time -> postKeyed(event, id, context, time) }
                    enqueue(entry)
                }
                return null
            }

            15 -> {
                val event = payload[0] as ChallengeEvent?
                val challenge = payload[1] as OrderChallenge?
                val drawer = ChallengeRef.refOf(challenge)
                val request = ChallengeKey.keyOf(challenge)
                val order = ChallengeIndex.indexOf(challenge)
                val meta = ChallengeMeta.metaOf(challenge)
                // order is an Int and is not null-checked; a null in any of the other derived
                // values drops the event, as keyOf does for a null challenge or id.
                if (event != null && drawer != null && request != null && meta != null) {
                    val entry: (Long) -> Unit = { time -> scheduleChallenge(event, drawer, request, order, meta, time) }
                    enqueue(entry)
                }
                return null
            }

            22 -> {
                val event = payload[0] as ChallengeEvent
                val drawer = payload[1] as ChallengeRef
                val request = payload[2] as ChallengeKey
                val order = payload[3] as Int
                val meta = payload[4] as ChallengeMeta
                val caption = payload[5] as Long
                handler?.onDrawImage(event, drawer, request, order, meta, caption)
                return Unit
            }

            19 -> {
                val event = payload[0] as EventKey
                val context = payload[1] as EventContextFactory
                val time = payload[2] as Long
                handler?.onPostTimed(event, context, time)
                return Unit
            }

            20 -> {
                val event = payload[0] as SharedLocks
                val context = payload[1] as EventContextFactory
                val time = payload[2] as Long
                handler?.onPost(event, context, time)
                return Unit
            }

            16 -> {
                val event = payload[0] as SharedLocks?
                val context = payload[1] as EventContextFactory?
                if (event != null && context != null) {
                    val entry: (Long) -> Unit = { time -> scheduleWithKey(event, context, time) }
                    enqueue(entry)
                }
                return null
            }

            11 -> {
                val event = payload[0] as EventKey?
                val context = payload[1] as EventContextFactory?
                if (event != null && context != null) {
                    val entry: (Long) -> Unit = { time -> postTimed(event, context, time) }
                    enqueue(entry)
                }
                return null
            }
        }
        return null
    }

    // Exposes the local routing to callers outside the queue
    fun callLocal(index: Int, vararg payload: Any?): Any? = dispatchLocal(index, *payload)

    //region EventQueue (registry dispatch)
    private fun dispatchLocal(index: Int, vararg payload: Any?): Any? {
        // Cases 24, 25 and 26 take no lock; the queue reaches them only from inside lock, while
        // callLocal passes any index straight through.
        when (index) {
            // Forwards to the controller when ready, otherwise remembers the requested state
            1 -> {
                val enabled = payload[0] as Boolean
                synchronized(lock) {
                    val controller = handler
                    // When ready, a remembered state is applied first and then replaced by this
                    // call's value.
                    if (controller != null && controller.isReady()) {
                        syncState()
                        handler?.setEnabled(enabled)
                    } else {
                        // Before the controller is ready only the last requested state is kept.
                        state = QueueState.fromEnabled(enabled)
                    }
                    // Runs in both branches, so disabling empties the buffer even when nothing was
                    // forwarded.
                    if (!enabled) pendingEntries.clear()
                }
                return null
            }

            // Applies a remembered enabled state to the controller
            25 -> {
                // DEFAULT means nothing is remembered; it is restored after each apply, so a
                // remembered state is applied at most once.
                if (state != QueueState.DEFAULT) {
                    handler?.setEnabled(state.isEnabled)
                }
                state = QueueState.DEFAULT
                return null
            }

            // Delivers a remembered flush request
            26 -> {
                // Clearing the flag afterwards makes a remembered flush reach the controller at
                // most once.
                if (pending) {
                    handler?.onFlush()
                }
                pending = false
                return null
            }

            // Runs the buffered entries with their recorded time
            24 -> {
                // The size is read once, so the loop covers only entries present at the start; the
                // clear afterwards removes them all, including any skipped for a negative time.
                val size = pendingEntries.size
                for (position in 0 until size) {
                    val entry = pendingEntries[position]
                    // Buffered times come from System.currentTimeMillis, so each buffered entry
                    // normally passes this check and receives the wall-clock time of its enqueue.
                    if (entry.time >= 0L) {
                        entry.entries.invoke(entry.time)
                    }
                }
                pendingEntries.clear()
                return null
            }

            // Runs the entry now when the controller is ready, otherwise buffers it
            23 -> {
                val entry = payload[0] as (Long) -> Unit
                synchronized(lock) {
                    val controller = handler
                    // Before the new entry runs, the remembered state, the flush and older entries
                    // are applied, so entries reach the controller in order of arrival.
                    if (controller != null && controller.isReady()) {
                        syncState()
                        flushPending()
                        drainQueue()
                        entry.invoke(NO_TIME)
                    } else if (pendingEntries.size < MAX_ENTRIES) {
                        // The time recorded here is the value the entry receives when drainQueue
                        // later runs it.
                        pendingEntries.add(TimedEntry(entry, System.currentTimeMillis()))
                    }
                }
                return null
            }
        }
        return null
    }
    //endregion
}
