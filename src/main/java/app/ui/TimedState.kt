/*
 * Holds the clock view, enabled flag, mode and a packed timestamp, and sends each flush and
 * pointer event to two registered suspending nodes, startTracker and then metaState. When
 * updateClock receives a new mode, it starts a coroutine that flushes the clock view.
 */
package app.ui

class TimedState(private var clockView: ClockView, private var enabled: Boolean, private var mode: NodeMode) :
    BaseState(), Callbacks, ColorSpaceSource, DelegatedOwner {

    private var floatA: Float = 0f
    private var floatB: Float = 0f
    /**
     * Holds a packed size rather than a raw millisecond count.
     */
    private var timestamp: Long = PackedSize.Companion.zero()

    private val startTracker = suspendingNode(ContentRegistry.register(SessionCoroutine(this, null)))
    private val metaState = suspendingNode(ContentRegistry.register(SuspendInvokeLambda3(this, null)))

    private fun measureFocus(): Float = NodeLocals.lookup(this).measure(ActionDispatcher4.getValue())

    override fun flush() {
        startTracker.flush()
        metaState.flush()
    }

    fun updateClock(clockView: ClockView, enabled: Boolean, mode: NodeMode) {
        this.clockView = clockView
        this.enabled = enabled
        // Equal modes skip the launch, so repeated updates that keep the same mode start no new
        // coroutine.
        if (this.mode != mode) {
            this.mode = mode
            scope().launch { clockView.flushSuspendLambda2(null) }
        }
    }

    override fun setTimestamp(v: Long) {
        // The incoming value is stored in its packed-size form.
        timestamp = SizeConversions.toPackedSize(v)
    }

    override fun onPointer(event: PointerEventState, direction: DispatchPass, clockMillis: Long) {
        // Events go to startTracker first and then to metaState, in the same order that flush
        // uses.
        startTracker.onPointer(event, direction, clockMillis)
        metaState.onPointer(event, direction, clockMillis)
    }
}
