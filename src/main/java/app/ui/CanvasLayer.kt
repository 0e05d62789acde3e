/*
 * A modifier node draws through a draw result that its owner produces. The node builds that result
 * lazily on the first draw and reuses it. Every lifecycle callback and each change of draw block
 * calls invalidate. Invalidation clears the owner's layer and the initialized flag, so the next
 * draw builds the result again. The layer getter hands out one LayerHolder that persists across
 * invalidations, and onDetach and invalidate release it.
 */
package app.ui

class CanvasLayer(
    private val owner: CanvasOwner,
    private var drawBlock: ((CanvasOwner) -> CallbackHolder2)?
) : ModifierNodeBase(), DrawableNode, SidecarOwner, ResultSource {

    /**
     * Set only after ensureLayer has obtained a non-null layer, and reset only by invalidate.
     */
    private var initialized = false
    private var layerHolder: LayerHolder? = null

    init {
        owner.setParams(this)
        owner.setContextProvider(LayerContextProvider(this))
    }

    override val density: Density get() = FocusOwner.density(this)

    override val layoutDirection: LayoutDirection2 get() = FocusOwner.direction(this)

    override val size: Long get() = SizeConversions.toSize(FocusOwner.measure(this, ValueSupplier.of(128)).getSize_YbymL2g())

    override fun draw(canvas: Canvas4) {
        ensureLayer(canvas).getDraw().invoke(canvas)
    }

    override fun onDetach() {
        super.onDetach()
        layerHolder?.release()
    }

    override fun onDestroy() {
        invalidate()
    }

    override fun onPause() {
        invalidate()
    }

    override fun onResume() {
        invalidate()
    }

    override fun onDetachOwner() {
        invalidate()
    }

    /**
     * The holder is released but kept, so the layer getter reuses the same instance afterwards.
     */
    override fun invalidate() {
        layerHolder?.release()
        initialized = false
        owner.setLayer(null)
        NodeInvalidator.detach(this)
    }

    fun getDrawBlock() = drawBlock

    /**
     * Invalidating here makes the next draw build its result with the new block.
     */
    fun setDrawBlock(value: (CanvasOwner) -> CallbackHolder2) {
        drawBlock = value
        invalidate()
    }

    /**
     * Creates the holder on first access and attaches a context whenever the holder has no owner.
     */
    val layer: LayerContext
        get() {
            var holder = layerHolder
            if (holder == null) {
                holder = LayerHolder()
                layerHolder = holder
            }
            if (holder.getOwner() == null) {
                holder.setOwner(FocusOwner.context(this))
            }
            return holder
        }

    // Builds the draw result once and reuses it until the next invalidation
    private fun ensureLayer(canvas: Canvas4): CallbackHolder2 {
        if (!initialized) {
            // Clearing first means the check below passes only if attach or the sidecar
            // registration supplied a fresh layer.
            owner.setLayer(null)
            owner.attach(canvas)
            SidecarRegistrar.attach(this, ActivityHelper(this, owner))
            // The throw leaves initialized false, so the next draw attempts the whole setup again.
            if (owner.getLayer() == null) {
                throw ThrowableFactory.create(StringDecoder4.decode("", (SeedSource2.next() xor 0xffffd8db.toInt()).toShort(), (SeedSource2.next() xor 0xffffb7a9.toInt()).toShort()))
            }
            initialized = true
        }
        val layer = owner.getLayer()!!
        return layer
    }
}
