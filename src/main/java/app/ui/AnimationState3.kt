/*
 * Holds a lower bound, an upper bound and a duration in NativeCounter values, and pulls the lower
 * bound down whenever a smaller duration arrives. runAnimation and awaitValue turn an absolute
 * target into a distance from the current lowerBound before handing this object to
 * AnimationStarter. Scrolling calls go to core, which wraps an OffsetClampFunction over this
 * instance. isFinished and isSettled read values built from BoundsCheck and HasItemsPredicate.
 */
package app.ui

/**
 * Scrollable state that keeps [lowerBound], [upperBound] and [duration] in snapshot state and
 * delegates scrolling to [core].
 */
class AnimationState3(lowerBound: Int) : AnimationStateApi {
    private val lowerBoundMutable : NativeCounter = StateBridgeKt.createCounter(lowerBound)
    private val upperBound0 : NativeCounter = StateBridgeKt.createCounter(0)
    val source = DefaultFactory.create()
    /**
     * Starts at Integer.MAX_VALUE, so no lowerBound can exceed it and nothing is clamped until
     * updateDuration sets a smaller value.
     */
    private var duration0: NativeCounter = StateBridgeKt.createCounter(Integer.MAX_VALUE)
    private val core =
        FunctionCache.create(OffsetClampFunction(this))

    /**
     * Saver keeps only lowerBound, so a restored instance starts again with upperBound 0 and
     * duration Integer.MAX_VALUE.
     */
    companion object {
        /**
         * Default saver for [AnimationState3].
         */
        val Saver: ObjectConverter<AnimationState3, *> = Assemblers.listSaver(
            save = {
                listOf(it.lowerBound)
            },
            restore = {
                AnimationState3(it[0] as Int)
            }
        )

        internal const val Idle = 0
    }
    val upperBound : Int
        get() {
            return upperBound0.value
        }
    fun writeUpperBound(range: Int) {
        upperBound0.value = range
    }
    val lowerBound : Int
        get() {
            return lowerBoundMutable.value
        }
    private fun writeLowerBound(range: Int) {
        lowerBoundMutable.value = range
    }

    /**
     * Writes the new duration first and then lowers lowerBound to it: lowerBound 10 with duration
     * 4 becomes 4, while duration 12 leaves it at 10.
     */
    fun updateDuration(duration: Int) {
        duration0.value = duration
        // The clamp runs with read observation suspended, so the caller does not record a read of
        // lowerBound; the finally block restores the snapshot state even if the write throws.
        val previousSnapshot = SnapshotManager.currentSnapshot()
        val readObserver = previousSnapshot?.readObserver
        val nonObservable = SnapshotManager.enterNonObservable(previousSnapshot)
        try {
            // Clamp the current value to the new maximum without recording reads
            if (lowerBound > duration) {
                writeLowerBound(duration)
            }
        } finally {
            SnapshotManager.restoreNonObservable(previousSnapshot, nonObservable, readObserver)
        }
    }

    val duration : Int
        get() {
            return duration0.value
        }

    suspend fun runAnimation(targetValue: Int, animationSpec: ResultMapper<Float> = TweenSpec2()) {
        // The distance is measured from the current lowerBound: targetValue 30 with lowerBound 10
        // passes 20.
        val upperBoundRelative = (targetValue - lowerBound);
        AnimationStarter.animate(this, initialVelocity = upperBoundRelative, animationSpec)
    }

    suspend fun awaitValue(targetValue: Int): Float {
        val upperBoundRelative = (targetValue - lowerBound);
        return AnimationStarter.awaitValue(this, upperBound = upperBoundRelative)
    }

    override suspend fun runScoped(
        getVelocity: Defaults3,
        block: BinaryFunction2<SmoothScrollScope, Continuation2<Unit>, *>
    ) {
        core.runScoped(getVelocity, block)
    }

    override fun isIdle(): Boolean = core.isIdle()

    override fun convert(distance: Float): Float = core.convert(distance)

    private val target = FlowBuildersKt3.create (BoundsCheck(this))

    override fun isFinished(): Boolean = target.value

    override fun isPaused(): Boolean = core.isPaused()

    private val target3 = FlowBuildersKt3.create (HasItemsPredicate(this))

    override fun isSettled(): Boolean = target3.value

    override fun isAnimating(): Boolean = core.isAnimating()

    val eventSource : EventSource
        get() {
            return source
        }

    var value : Float = 0f
}
