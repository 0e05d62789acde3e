/*
 * Draws a vector path that can be trimmed to a fraction of its length. Setters store a value, mark
 * which derived piece is stale (path data, trim, or stroke style) and call invalidate; draw then
 * rebuilds only the stale pieces before painting. Path data is written into path, and the trimmed
 * copy is cut from it with a measuring animator. strokeColor paints trimmedPath with alpha alone,
 * while fillColor paints it with fillAlpha and a cached DashEffect.
 */
package app.ui

internal class TrimPathDrawable : ActionHolder4(null) {

    /**
     * Starts false because pathDataDirty starts true, and a path rebuild always recomputes the
     * trim too.
     */
    private var trimPathDirty = false

    private var dashPathEffect: DashEffect? = null

    private var pathDataDirty = true

    private var styleDirty = true

    public var fillAlpha: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    public var alpha: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    private val path: PathWrapper = newPathWrapper()

    public var fillColor: BaseStyle? = null
        set(value) {
            field = value
            invalidate()
        }

    public var strokeColor: BaseStyle? = null
        set(value) {
            field = value
            invalidate()
        }

    public var strokeWidth: Float = 0f
        set(value) {
            field = value
            styleDirty = true
            invalidate()
        }

    public var name = ""
        set(value) {
            field = value
            invalidate()
        }

    public var miterLimit = 4f
        set(value) {
            field = value
            styleDirty = true
            invalidate()
        }


    public var fillType: Int = getContour()
        // Use the path’s fill type for drawing
        set(value) {
            field = value
            trimmedPath.setFillType(value)
            invalidate()
        }

    public var pathData: List<AbstractFlags> =
        getAreaType()
        set(value) {
            field = value
            pathDataDirty = true
            invalidate()
        }

    public var trimPathStart = 0f
        set(value) {
            field = value
            trimPathDirty = true
            invalidate()
        }

    public var trimPathEnd = 1f
        set(value) {
            field = value
            trimPathDirty = true
            invalidate()
        }

    public var trimPathOffset = 0f
        set(value) {
            field = value
            trimPathDirty = true
            invalidate()
        }

    /**
     * Aliases path while no trimming is in effect, so the untrimmed case needs no second path.
     */
    private var trimmedPath: PathWrapper = path

    public var lineCap = getMarkerState()
        set(value) {
            field = value
            styleDirty = true
            invalidate()
        }

    public var lineJoin = getWeight()
        set(value) {
            field = value
            styleDirty = true
            invalidate()
        }

    /**
     * Created only on the first real trim; NONE gives no locking across threads.
     */
    private val animator = lazy(LazyThreadSafetyMode.NONE) {
        SwipeAnimator()
    }

    private fun swipeAnimator() = animator.value

    private fun updateTrimmedPath() {
        // The full range from 0 to 1 needs no measuring, so the source path is reused directly.
        if (trimPathStart == 0f && trimPathEnd == 1f) {
            trimmedPath = path
            return
        }
        // The trimmed path must not share the source path, otherwise clearing it wipes the source
        if (trimmedPath == path) {
            trimmedPath = newPathWrapper()
        } else {
            // Keeps the fill type across reset so the value applied by the fillType setter
            // survives.
            val savedFillType = trimmedPath.getFillType()
            trimmedPath.reset()
            trimmedPath.setFillType(savedFillType)
        }
        with(swipeAnimator()) {
            measure(path, false)
            val length = getLength()
            val start =
                ((trimPathStart + trimPathOffset) % 1f) * length
            val end =
                ((trimPathEnd + trimPathOffset) % 1f) * length
            // Example: start 0.8, end 0.2 and offset 0.1 give 0.9 and 0.3 of the length; since
            // start exceeds end the range wraps, so it is added as 0.9L to L and then 0 to 0.3L.
            if (start > end) {
                addSegment(start, length, trimmedPath, true)
                addSegment(0f, end, trimmedPath, true)
            } else addSegment(start, end, trimmedPath, true)
        }
    }


    private fun updatePath() {
        pathData.writePath(path)
        updateTrimmedPath()
    }

    override fun toString() = path.toString()


    override fun draw(
        drawScope: ContentPosition
    ): Unit = with(drawScope) {
        // A path rebuild already recomputes the trim, so the trim step alone runs only when the
        // path data is unchanged.
        if (pathDataDirty) updatePath()
        else if (trimPathDirty)
            updateTrimmedPath()
        pathDataDirty = false
        // Both flags end false here, because the assignment copies the just-cleared pathDataDirty.
        trimPathDirty = pathDataDirty
        strokeColor?.let {
            drawPath(
                trimmedPath,
                it,
                alpha
            )
        }
        fillColor?.let { color ->
            var stroke = dashPathEffect
            // A new DashEffect is built only on the first fill or after a style setter ran;
            // otherwise the cached one is reused.
            if (styleDirty || stroke == null) {
                stroke = DashEffect(
                    strokeWidth,
                    miterLimit,
                    lineCap,
                    lineJoin
                )
                dashPathEffect = stroke
                styleDirty = false
            }
            drawPath(
                trimmedPath,
                color,
                fillAlpha,
                stroke
            )
        }
    }

}
