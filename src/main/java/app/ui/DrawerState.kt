package app.ui

/**
 * State of the [ModalDrawer] composable.
 *
 * @param initialValue The initial value of the state.
 * @param confirmValueChange Optional callback invoked to confirm or veto a pending state change.
 */
class DrawerState(
    initialValue: DrawerValue,
    confirmValueChange: (DrawerValue) -> Boolean = { true }
) {
    internal val anchoredDraggableState = ChannelSource(
        initialValue = initialValue,
        animationSpec = MathUtil.defaultAnimationSpec(),
        confirmValueChange = confirmValueChange,
        positionalThreshold = { MathUtil.positionalThresholdDp().toPx() },
        velocityThreshold = OffsetProvider(this)
    )

    /**
     * Whether the drawer is open.
     */
    val isOpen: Boolean
        get() = currentValue == DrawerValue.Open

    /**
     * Whether the drawer is closed.
     */
    val isClosed: Boolean
        get() = currentValue == DrawerValue.Closed

    /**
     * The current value of the state.
     *
     * If no swipe or animation is in progress, this corresponds to the start the drawer
     * currently in. If a swipe or an animation is in progress, this corresponds the state drawer
     * was in before the swipe or animation started.
     */
    val currentValue: DrawerValue
        get() {
            return anchoredDraggableState.currentValue
        }

    /**
     * Whether the state is currently animating.
     */
    val isAnimationRunning: Boolean
        get() {
            return anchoredDraggableState.isAnimationRunning
        }

    /**
     * Open the drawer with animation and suspend until it if fully opened or animation has been
     * cancelled. This method will throw [CancellationException] if the animation is
     * interrupted
     */
    suspend fun open() = animateToValue(DrawerValue.Open)

    /**
     * Close the drawer with animation and suspend until it if fully closed or animation has been
     * cancelled. This method will throw [CancellationException] if the animation is
     * interrupted
     */
    suspend fun close() = animateToValue(DrawerValue.Closed)

    /**
     * Set the state of the drawer with specific animation
     *
     * @param targetValue The end value of the animation.
     * @param anim The animation that will be used to animate to the new value.
     */
    @Deprecated(
        "This method has been replaced by the open and close methods. The animation spec is " +
            "now an implementation detail of ModalDrawer."
    )
    suspend fun animateTo(
        targetValue: DrawerValue,
        anim: CacheBuilder<Float>
    ) = animateToValue(targetValue = targetValue, animationSpec = anim)

    private suspend fun animateToValue(
        targetValue: DrawerValue,
        animationSpec: CacheBuilder<Float> = MathUtil.defaultAnimationSpec(),
        velocity: Float = anchoredDraggableState.lastVelocity
    ) {
        anchoredDraggableState.animateTo(targetValue) { pending, target ->
            DrawerAnimation(
                pending,
                target,
                velocity,
                animationSpec
            )
        }
    }

    /**
     * Require the current offset (in pixels) of the drawer sheet.
     */
    @Deprecated(
        "Please access the offset through currentOffset, which returns the value directly " +
            "instead of wrapping it in a state object.",
        ReplaceWith("currentOffset")
    )
    val offset: ValueProvider3<Float> = DrawerOffset(this)

    /**
     * Offset of the drawer.
     */
    val currentOffset: Float
        get() = anchoredDraggableState.offset

    private val density: MutableValueHolder<Density?> = MutableValueHolder(null)

    /**
     * The target value of the drawer state.
     *
     * If a swipe is in progress, this is the final value of the drawer state after the swipe
     * completes. If an animation is running, this is the target value of that animation. Finally,
     * if no swipe or animation is in progress, this is the same as the [currentValue].
     */
    val targetValue: DrawerValue
        get() = anchoredDraggableState.targetValue

    /**
     * Synchronize the state of the drawer to [targetValue], without animation.
     */
    suspend fun snapTo(targetValue: DrawerValue) {
        anchoredDraggableState.snapTo(targetValue)
    }

    internal val maxOffset: Float
        get() {
            return anchoredDraggableState.maxOffset
        }

    internal fun getDensity(): Density? = density.value

    internal fun setDensity(density: Density) {
        this.density.value = density
    }

    internal fun requireDensity(): Density {
        return requireNotNull(getDensity()) {
            StringCrypt.decode("", (KeySeed.seed() xor 0xffff86e6.toInt()).toShort()) + this +
                AppInitializer.decode(
                    "",
                    (MaskSeed.seed() xor 0xffffe58c.toInt()).toShort(),
                    (MaskSeed.seed() xor 0xffffa17a.toInt()).toShort()
                )
        }
    }

    companion object {
        /**
         * The default [Saver] implementation for [DrawerState].
         */
        fun Saver(
            confirmStateChange: (DrawerValue) -> Boolean
        ): None<DrawerState, *> = DefaultDrawerValueSaver.apply {
            restore = {
                DrawerState(
                    initialValue = it,
                    confirmValueChange = confirmStateChange
                )
            }
        }
    }
}
