/*
 * Holds the settings of one input session, set through chained with-calls that each return the
 * same instance. withJob must run before job or token is read, because both are lateinit.
 */
package app.ui

internal class InputSession(
    var isDebug: Boolean,
    val handle: TaskHandle,
) {
    lateinit var job: Job

    lateinit var token: String

    var mode: Int = 0
    var dispatcher: ActionDispatcher = ActionDispatcher.Default
    var handler: ActionHandler = ActionHandler.Default
    var sink: EventSink = NoOpObserver.Default

    fun withJob(job: Job, stamp: String): InputSession {
        this.job = job
        // In debug the token is the prefix, one space, then the stamp; otherwise it is what encode
        // returns for an empty string and the stamp.
        token = if (isDebug) "${Assertions.prefix} $stamp" else encode("", stamp)
        return this
    }

    fun withDispatcher(d: ActionDispatcher) = apply { dispatcher = d }
    fun withMode(i: Int) = apply { this.mode = i }
    fun withHandler(h: ActionHandler) = apply { this.handler = h }
    fun withObserver(s: EventSink) = apply { this.sink = s }

    fun emitter() = Emitter(this)
}
