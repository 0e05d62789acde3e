/*
 * A draw node that collects an interaction stream while attached. It turns Stateful events into
 * ripples that subclasses draw, and all other events into a shared state layer. Stateful events
 * that arrive before the first size change are queued, because size and radius are not known yet;
 * onSizeChanged computes both values and replays the queue. draw paints the content, then the
 * state layer, then the subclass ripples.
 */
package app.ui

abstract class RippleNode(
    private val interactionSource: PageProvider,
    val bounded: Boolean,
    private val radius: Dp,
    private val color: TimestampSource2,
    val rippleAlpha: () -> RippleAlpha
) : ModifierNodeBase(), DelegatableNode3, DrawNode, SizeAwareNode {
    // Layer for non-press interactions, created on first use.
    private var indicationNodeOrNull: Ripple? = null

    // Press interactions received before the first size change.
    private val interactions = MutableVector<Stateful>()

    var rippleSize: Size = Size.Zero
        private set

    private var rippleRadius: Float = 0f

    // Set once the size is known.
    private var rippleActive = false

    /**
     * Draw is not invalidated automatically; updateRipple requests invalidation when it creates
     * the layer.
     */
    final override val autoInvalidate: Boolean = false

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                if (interaction is Stateful) {
                    if (rippleActive) {
                        applyInteraction(interaction)
                    } else {
                        interactions.add(interaction)
                    }
                } else {
                    // Here this is the launch block's receiver, not the node.
                    updateRipple(interaction, this)
                }
            }
        }
    }

    fun getRippleColor(): Long = color.nowValue()

    /**
     * LongWrapper2 starts a ripple with the current size and radius, and the other two kinds end
     * the ripple they carry; any other Stateful type is ignored.
     */
    private fun applyInteraction(interaction: Stateful) {
        when (interaction) {
            is LongWrapper2 -> drawRipple(interaction, rippleSize, rippleRadius)
            is Dimension2Interaction -> removeRipple(interaction.value)
            is FocusInteraction -> removeRipple(interaction.value)
        }
    }

    private fun updateRipple(interaction: Interaction, scope: LaunchScope) {
        var ripple = indicationNodeOrNull
        if (ripple == null) {
            ripple = Ripple(bounded, rippleAlpha)
            // This invalidation happens only when the layer is first created, so that draw begins
            // painting it.
            DrawInvalidation.invalidateDraw(this)
            indicationNodeOrNull = ripple
        }
        ripple.handleInteraction(interaction, scope)
    }

    override fun draw(scope: ContentDrawScope) {
        scope.drawContent()
        indicationNodeOrNull?.drawStateLayer(scope, rippleRadius, getRippleColor())
        drawRipples(scope)
    }

    override fun onSizeChanged(size: IntSize) {
        rippleActive = true
        val density = FocusOwner.density(this)
        rippleSize = size.toSize()
        // A NaN radius means none was given, so the radius comes from density, bounded and size;
        // otherwise the given Dp is converted to pixels.
        rippleRadius = if (radius.value.isNaN()) {
            RippleRadius.endRadius(
                density,
                bounded,
                rippleSize
            )
        } else density.toPx(radius)
        // Queued events are replayed in arrival order and then cleared, so a later resize does not
        // replay them; from now on new events skip the queue.
        interactions.forEach { interaction ->
            applyInteraction(interaction)
        }
        interactions.clear()
    }

    abstract fun drawRipple(interaction: LongWrapper2, size: Size, radius: Float)
    abstract fun removeRipple(interaction: LongWrapper2)
    abstract fun drawRipples(scope: DrawScope)
}
