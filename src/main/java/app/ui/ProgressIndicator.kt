/*
 * Scrolls its child horizontally like a marquee. measure lays the child out at full width inside a
 * narrower box, and draw clips to that box and paints the child once or twice, the second copy
 * shifted by child width plus a gap, depending on the animated progress value. The measured widths
 * sit in positionState (container) and valueCounter (child), which draw reads on every frame.
 * updateParameters and onAttach restart the animation job, while cancel stops it and hands the
 * drawing handle back to its pool.
 */
package app.ui

@KeepClass
class ProgressIndicator(
    private var totalSteps: Int,
    cycleMs: Int,
    private var cycleCount: Int,
    private var stepCount: Int,
    style: KeyProvider2,
    private var speed: Float,
) : AnimationRunner(), DrawNode, PageSource, Flag {
    private var job: AnimationJob? = null
    private var scopeHandle: ScopeHandle? = null
    /**
     * Holds the container width chosen in measure; draw uses it as the clip width and in the
     * wrap-around tests.
     */
    private val positionState: NativeCounter = Defaults.createCounter(0)
    private val valueCounter: NativeCounter = Defaults.createCounter(0)
    private val isRunning: MutableValue<Boolean> = Constants2.create(false)
    private val styleState: MutableValue<KeyProvider2> = Constants2.create(style)
    private var isRunningValue: Boolean
        get() = isRunning.getValue()
        set(value) {
            isRunning.setValue(value)
        }
    private var position: Int
        get() {
            return positionState.getValue()
        }
        set(value) {
            positionState.setValue(value)
        }
    private var rotationValue: Int
        get() {
            return valueCounter.getValue()
        }
        set(value) {
            valueCounter.setValue(value)
        }
    private val sizeState: MutableValue<IntWrapper> = Constants2.create(IntWrapper.wrap(cycleMs))
    private val progressFlow: AnimatedValue<Float, VectorValue> = AnimatedValues.create(0.0f)
    /**
     * Derived from the style and this node; read through gapSize as the extra spacing between the
     * two copies of the child.
     */
    private val valueFlow: ValueProvider3<Int> = Constants2.createDerived(DeferredIntValue(style, this))
    private val gapSize: Int
        get() {
            return valueFlow.getValue()
        }
    val styleValue: KeyProvider2
        get() {
            return styleState.getValue()
        }

    /**
     * The old job is cancelled before a new one starts, so only the newest loop keeps running; the
     * previous job is still handed to AnimationLoopTask, and nothing starts while detached.
     */
    private fun restartAnimation() {
        val job = job
        if (job != null) {
            job.cancel()
        }
        if (isAttached) {
            this.job = CoroutineBuilders.start(coroutineScope, block = AnimationLoopTask(job, this, null))
        }
    }

    private suspend fun runAnimation() {
        // A non-positive totalSteps means no animation runs at all.
        if (totalSteps <= 0) {
            return
        }
        CoroutineBuilders.runWith(MotionContext.INSTANCE, AnimationBody(this, null))
    }

    override fun draw(drawScope: Canvas4) {
        // offset is the progress value carrying the direction sign from speedSign, and it becomes
        // the left edge of the clip.
        val offset = progressFlow.current() * speedSign()
        val showStart = if (speedSign() == 1.0f) {
            progressFlow.current() < rotationValue
        } else {
            progressFlow.current() < position
        }
        // With a positive sign, child width 300, container width 200 and gap 50: at progress 100
        // only the first copy shows (100 < 300, and 100 is not above 150), while at 200 both show,
        // the second shifted by 350.
        val showEnd = if (speedSign() == 1.0f) {
            progressFlow.current() > rotationValue + gapSize - position
        } else {
            progressFlow.current() > gapSize
        }
        val drawOffset = if (speedSign() == 1.0f) {
            (rotationValue + gapSize).toFloat()
        } else {
            (-rotationValue - gapSize).toFloat()
        }
        // size packs two floats into a Long; the low 32 bits are reinterpreted as the height.
        val height = Float.fromBits((drawScope.size and 0xffffffffL).toInt())
        val dstSize = scopeHandle
        if (dstSize != null) {
            // Records the content into the handle at child width by rounded-up height, packed with
            // the width in the high 32 bits and the height in the low 32.
            drawScope.drawWithHandle(
                dstSize,
                Position.of((rotationValue.toLong() shl 32) or (MathOps.ceilToInt(height).toLong() and 0xffffffffL)),
                ContentRecorder(drawScope)
            )
        }
        val clipRight = offset + position
        val clipBottom = Float.fromBits((0xffffffffL and drawScope.size).toInt())
        val clipOp = ClipMode.Companion.intersect()
        val context = drawScope.drawContext
        val previousSize = context.size
        // The save pairs with the restore in finally, and each translate is undone in its own
        // finally, so the clip and shifts are reverted even if drawing throws.
        context.canvas.save()
        try {
            context.transform.clipRect(offset, 0.0f, clipRight, clipBottom, clipOp)
            val handle = scopeHandle
            if (handle != null) {
                if (showStart) {
                    LayerDrawing.draw(drawScope, handle)
                }
                if (showEnd) {
                    drawScope.drawContext.transform.translate(drawOffset, 0.0f)
                    try {
                        LayerDrawing.draw(drawScope, handle)
                    } finally {
                        drawScope.drawContext.transform.translate(-drawOffset, -0.0f)
                    }
                }
            } else {
                if (showStart) {
                    drawScope.drawContent()
                }
                if (showEnd) {
                    drawScope.drawContext.transform.translate(drawOffset, 0.0f)
                    try {
                        drawScope.drawContent()
                    } finally {
                        drawScope.drawContext.transform.translate(-drawOffset, -0.0f)
                    }
                }
            }
        } finally {
            DrawStateOps.restore(context, previousSize)
        }
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicTarget, height: Int): Int {
        return measurable.maxWidthFor(Int.MAX_VALUE)
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicTarget, height: Int): Int {
        // Reporting zero lets the parent shrink this node freely, because the child is clipped
        // rather than squeezed.
        return 0
    }

    override fun measure(scope: SizingScope, measurable: SizingTarget, constraints: Long): SizingResult {
        // The child is measured with an unbounded max width so it keeps its full width; only this
        // node's own width is constrained.
        val placeable = measurable.measure(ConstraintOps.copy(constraints, maxWidth = Int.MAX_VALUE))
        position = ConstraintMath.constrainWidth(constraints, placeable.width)
        rotationValue = placeable.width
        return scope.layout(position, placeable.height, placementBlock = PlacementBlock(placeable, this))
    }

    override fun minIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicTarget, width: Int): Int {
        return measurable.minHeightFor(width)
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicTarget, width: Int): Int {
        return measurable.maxHeightFor(Int.MAX_VALUE)
    }

    override fun onTick(state: FocusInfo) {
        isRunningValue = state.hasFocus
    }

    /**
     * Style and chunkSize are applied on every call; the animation restarts only when totalSteps,
     * cycleCount, stepCount or speed differs, with speed compared through FlagUtils2.equal.
     */
    fun updateParameters(totalSteps: Int, chunkSize: Int, cycleCount: Int, stepCount: Int, style: KeyProvider2, speed: Float) {
        this@ProgressIndicator.setStyle(style)
        this@ProgressIndicator.setStepCount(chunkSize)
        val noChange = totalSteps == this@ProgressIndicator.totalSteps
                && cycleCount == this@ProgressIndicator.cycleCount
                && stepCount == this@ProgressIndicator.stepCount
                && FlagUtils2.equal(this@ProgressIndicator.speed, speed)
        if (noChange) return
        this@ProgressIndicator.totalSteps = totalSteps
        this@ProgressIndicator.cycleCount = cycleCount
        this@ProgressIndicator.stepCount = stepCount
        this@ProgressIndicator.speed = speed
        this@ProgressIndicator.restartAnimation()
    }

    fun setStyle(value: KeyProvider2) {
        styleState.setValue(value)
    }

    /**
     * Clears both fields after stopping the loop and releasing the handle, so a later onAttach
     * starts from nothing.
     */
    override fun cancel() {
        job?.cancel()
        job = null
        val handle = scopeHandle
        if (handle != null) {
            FocusOwner.dispose(this).release(handle)
            scopeHandle = null
        }
    }

    override fun onAttach() {
        val handle = scopeHandle
        // Any leftover handle is released before a new one is obtained, and restartAnimation runs
        // last so the loop begins with a handle in place.
        val pool = FocusOwner.dispose(this)
        if (handle != null) {
            pool.release(handle)
        }
        scopeHandle = pool.obtain()
        restartAnimation()
    }

    fun setStepCount(value: Int) {
        sizeState.setValue(IntWrapper.wrap(value))
    }

    fun currentStepCount(): Int {
        return sizeState.getValue().unwrap()
    }

    private fun speedSign(): Float {
        // The sign of speed times the layout direction: speed -2 under RTL gives 1, speed 3 under
        // RTL gives -1, zero speed gives 0, and any direction other than LTR or RTL throws.
        val sign = Math.signum(this@ProgressIndicator.speed)
        val direction = FocusOwner.of(this@ProgressIndicator)
        val dirMultiplier = when (direction) {
            Direction2.LTR -> 1.0f
            Direction2.RTL -> -1.0f
            else -> throw IllegalKindException()
        }
        return sign * dirMultiplier
    }
}
