/*
 * Tracks the measured start and end edges and anchors of one slot, whose kind and w by h bounds
 * decide which side a query position sees. State arrives in one of two ways: attach binds each
 * Anchor3 through LayoutHelper and records the placed Anchor2 and its size in the callback, while
 * setTargets measures targets directly and clears the placed anchors. bind marks index 0, installs
 * anchorFn and attaches what it returns for index 0. edgeAt and computeTuple read this state,
 * answering bottom queries from the start side and others from the end side at the far corner.
 */
package app.ui

data class PageSlot(val kind: EdgeKind, val w: Int, val h: Int) {

    val label: String

    /**
     * Start edge, set by attach's callback or by setTargets; read by edgeAt and computeTuple.
     */
    private var startEdge: Edge? = null
    /**
     * Placed start anchor from attach's callback; setTargets clears it, and computeTuple passes it
     * on only while anchorFn is null.
     */
    private var startAnchor: Anchor2? = null
    private var endEdge: Edge? = null
    private var endAnchor: Anchor2? = null

    /** Resolves the start or end anchor for the bound index; set by [bind]. */
    private var anchorFn: ((isStart: Boolean, x: Int) -> Anchor3?)? = null
    var extent = 0
    private var endAnchor3: Anchor3? = null
    /**
     * Fallback start anchor for computeTuple when anchorFn is absent or returns null.
     */
    private var startAnchor3: Anchor3? = null

    /** -1 means not yet bound. */
    var index: Int = -1

    /** The bound [index]; throws while it is still unset. */
    val boundIndex: Int
        get() {
            val i = index
            if (i == -1) {
                throw IllegalStateException(label)
            }
            return i
        }

    init {
        label = ""
    }

    /**
     * Bottom queries give the start edge for DOUBLE and SINGLE; only SINGLE gives the end edge, at
     * x + 1 >= w and y >= h, so with w=3, h=2 the point (2, 2) gets it and (1, 2) gets null.
     */
    fun edgeAt(isBottom: Boolean, x: Int, y: Int): Edge? {
        return when (kind) {
            EdgeKind.DOUBLE -> if (isBottom) startEdge else null
            EdgeKind.SINGLE -> when {
                isBottom -> startEdge
                x + 1 >= w && y >= h -> endEdge
                else -> null
            }
            else -> null
        }
    }

    fun attach(vertical: Orientation, start: Anchor3?, end: Anchor3?, slotConfig: Long) {
        // The config takes the axis, zero offsets and normalization, in that order, before either
        // anchor is bound.
        val axis = if (vertical.isHorizontal()) Axis2.HORIZONTAL else Axis2.VERTICAL
        var config = slotConfig.withAxis(axis)
        config = config.withOffsets(0, 0)
        config = config.normalize(axis)
        // A null anchor skips its side, leaving that side's earlier edge and anchors unchanged.
        if (start != null) {
            LayoutHelper.bind(start, vertical, config) { placed ->
                startEdge = LayoutHelper.sizeOf(placed, vertical)
                startAnchor = placed
            }
            startAnchor3 = start
        }
        if (end != null) {
            LayoutHelper.bind(end, vertical, config) { placed ->
                endEdge = LayoutHelper.sizeOf(placed, vertical)
                endAnchor = placed
            }
            endAnchor3 = end
        }
    }

    /** Installs [anchorFn] and attaches the anchors it returns for index 0. */
    fun bind(vertical: Orientation, slotConfig: Long, anchorFn: (Boolean, Int) -> Anchor3?) {
        // Setting index to 0 here keeps boundIndex from throwing when computeTuple later calls
        // anchorFn.
        index = 0
        this.anchorFn = anchorFn
        attach(
            vertical = vertical,
            start = anchorFn.invoke(true, 0),
            end = anchorFn.invoke(false, 0),
            slotConfig = slotConfig,
        )
    }

    /** Builds the start or end neighbour, or null when there is no anchor for that side. */
    fun computeTuple(isBottom: Boolean, x: Int, y: Int): Neighbour? {
        return when (kind) {
            EdgeKind.DOUBLE, EdgeKind.SINGLE -> {
                val anchor: Anchor3?
                val edge: Edge?
                val sub: Anchor2?
                if (isBottom) {
                    // With anchorFn installed it is asked again for boundIndex; a null answer
                    // falls back to the stored Anchor3.
                    anchor = anchorFn?.invoke(true, boundIndex) ?: startAnchor3
                    edge = startEdge
                    sub = if (anchorFn == null) startAnchor else null
                } else {
                    // The end anchor exists only at x >= w - 1 and y >= h; with w=4, h=2, (3, 2)
                    // qualifies and (2, 2) does not.
                    anchor = if (x >= w - 1 && y >= h) {
                        anchorFn?.invoke(false, boundIndex) ?: endAnchor3
                    } else null
                    edge = endEdge
                    sub = if (anchorFn == null) endAnchor else null
                }
                if (anchor == null) return null
                // An anchor without a stored edge makes the !! throw NullPointerException.
                Neighbour(anchor, sub, edge!!)
            }
            else -> null
        }
    }

    /** Measures the given targets and stores their sizes as the start and end edges. */
    fun setTargets(t1: Target2?, t2: Target2?, isHorizontal: Boolean, config: Long) {
        val orientation = if (isHorizontal) Axis2.HORIZONTAL else Axis2.VERTICAL
        val layoutConfig = config.withAxis(orientation)
        if (t1 != null) {
            // The span is capped by the config's maxSpan on the chosen axis, and the offset is
            // then derived from that span.
            val seg = LayoutHelper.spanOf(t1, isHorizontal, layoutConfig.maxSpan())
            val off = LayoutHelper.offsetOf(t1, isHorizontal, seg)
            startEdge = Edge(seg, off)
            // A target that is not an Anchor3 leaves the fallback anchor null.
            startAnchor3 = t1 as? Anchor3
            startAnchor = null
        }
        if (t2 != null) {
            val seg = LayoutHelper.spanOf(t2, isHorizontal, layoutConfig.maxSpan())
            val off = LayoutHelper.offsetOf(t2, isHorizontal, seg)
            endEdge = Edge(seg, off)
            endAnchor3 = t2 as? Anchor3
            endAnchor = null
        }
    }
}
