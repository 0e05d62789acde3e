/*
 * Layer node that keeps four inputs, swaps them in onUpdate and cancels and relaunches a coroutine
 * job when they change or the node is disposed. holder is built once at construction from those
 * inputs and the current packed value. renderer gets callbacks that point back at this layer.
 * updatePacked writes the packed value that packedOrigin reads.
 */
package app.ui

/**
 * Delegates drawing and the measure and layout callbacks to [renderer], and restarts its job
 * on [onDispose] and whenever [onUpdate] receives a changed input.
 */
internal class PaintedLayer(
    initialPosition: LocationFlow,
    initialSize: ComposeState,
    initialState: MapStateHolder?,
    initialVisible: Boolean,
) : LayoutUtils2Base(), CoroutineScopeHolder {

    var position: LocationFlow = initialPosition
        private set
    var state: ComposeState = initialSize
        private set
    var scopeState: MapStateHolder? = initialState
        private set
    var visible: Boolean = initialVisible
        private set
    /**
     * Null when no job has been launched or when the SDK check failed on the last restart.
     */
    private var job: Job? = null

    /**
     * Declared before holder because the initializer of holder reads it through packedOrigin. It
     * starts at PackedValue.Zero.
     */
    private val packedState = mutableValueOf(PackedValue.Zero)

    /**
     * Its data is computed once from the constructor inputs, so later onUpdate or updatePacked
     * calls do not rebuild it.
     */
    internal val holder: Event3<Position, Vector2> = Event3(
        data = Host.plusSize(position, state, scopeState, packedOrigin()),
        constraints = LayoutUtils2.DEFAULT_CONSTRAINTS,
        sourceHandle = LayoutUtils2.cache(),
    )

    /**
     * Both callbacks wrap this layer, so the renderer calls back into it.
     */
    private val renderer = ConsentCallback(
        AlertListener(
            host = Callback3(this),
            layoutEvent = LongValueSetter(this),
            decorative = true,
        ),
    )

    override fun draw(canvas: Canvas4) {
        canvas.save()
        renderer.draw(canvas)
    }

    override fun onMeasure(values: MeasureInput) = renderer.onMeasure(values)
    override fun onLayout(values: LayoutInput) = renderer.onLayout(values)

    override fun onUpdate(
        position: LocationFlow,
        size: ComposeState,
        state: MapStateHolder?,
        visible: Boolean,
    ) {
        // The old values are saved before they are overwritten, so the check below compares
        // against the previous inputs.
        val oldPosition = this.position
        val oldState = this.state
        val oldScope = this.scopeState
        val oldVisible = this.visible

        this.position = position
        this.state = size
        this.scopeState = state
        this.visible = visible

        // Restart the job only if one of the inputs changed
        if (!Objects2.equals(position, oldPosition) ||
            !Objects2.equals(size, oldState) ||
            !Objects2.equals(state, oldScope) ||
            visible != oldVisible
        ) {
            restartJob()
        }
    }

    override fun onDispose() {
        restartJob()
    }

    private fun restartJob() {
        // The old job is cancelled first, so this layer holds at most one job. If the SDK is not
        // supported, job stays null.
        job?.cancel()
        job = null
        if (!isSdkSupported()) return

        // The task gets this layer and launches in the scope of this layer.
        job = launchWith(scope(), block = LayerJobTask(this, null))
    }

    internal fun updatePacked(value: PackedValue) {
        packedState.value = value
    }

    /**
     * Current value held in [packedState].
     */
    internal fun packedOrigin(): PackedValue = packedState.value
}
