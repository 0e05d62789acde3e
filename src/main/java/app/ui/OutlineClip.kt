/*
 * Turns a shape into a platform Outline, plus the round-rect or path data used to draw and
 * hit-test it. Callers pass shape, alpha, clip flag, elevation and size to update, which only
 * marks the state dirty. The outline is rebuilt lazily by the next getOutline call or path read.
 * Rects, round rects and general paths each fill different fields (topLeft, size, radius,
 * shapePath), and those fields pick which of draw's three routes runs. Positions and sizes pack
 * two floats into one Long: x or width in the high 32 bits, y or height in the low 32 bits.
 */
package app.ui

import android.graphics.Outline
import android.os.Build

/**
 * Converts a shape into an Android [Outline] and keeps the paths needed to clip to it.
 */
class OutlineClip {
    /**
     * True only while a shape is set and clipping is requested or elevation is positive; while
     * false, getOutline returns null and containsPoint accepts every point.
     */
    var clipEnabled = false

    var shape: HostScope? = null
    var shapePath: Job3? = null // the shape as a path, may be concave
    var touchPath: Job3? = null // scratch path for hit testing
    var roundRect: Quad? = null // used for roundRectPath
    var roundRectPath: Job3? = null // used when radius > 0
    var cachedPath: Job3? = null
    var cannotClip = false // true if canClip should be false
    var clipPath: Job3? = null
    var outlineValid = true // false if the outline can't represent the shape

    var topLeft = Offset.Zero
    var size = FloatPair.Zero
    var radius = 0f

    /**
     * Set by update when the shape or clipEnabled changes; refreshOutline rebuilds only while this
     * is true.
     */
    var dirty = false

    @JvmField
    val outline = Outline().apply { alpha = 1f }

    /**
     * Applies the outline shape to [canvas] using its most efficient path representation.
     */
    fun draw(canvas: DrawCommandSink) {
        // Reading path runs refreshOutline first, so the radius and bounds below are current; path
        // is non-null only after applyPath ran.
        val path = path
        if (path != null) {
            canvas.draw(path)
        } else if (radius > 0f) {
            var roundRectPath = roundRectPath
            val roundRect = roundRect
            // The cached path is rebuilt only when missing or stale; e.g. topLeft (0,0), size
            // (100,50) and radius 8 give a round rect 0,0,100,50 that later draws reuse.
            if (roundRectPath == null || !roundRectMatches(roundRect, topLeft, size, radius)) {
                val left = Float.fromBits((topLeft.packedValue shr 32).toInt())
                val top = Float.fromBits((topLeft.packedValue and 0xffffffffL).toInt())
                val right = Float.fromBits((size.packedValue shr 32).toInt()) + left
                val bottom = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) + top
                val cornerBits = radius.toRawBits().toLong()
                val rrect = RectKt.makeRoundRect(
                    left,
                    top,
                    right,
                    bottom,
                    CornerRadius2((cornerBits shl 32) or (cornerBits and 0xffffffffL)),
                )
                // An existing path is reset and refilled rather than replaced, so repeated
                // rebuilds don't allocate.
                roundRectPath = roundRectPath?.apply { reset() } ?: newPathWrapper()
                roundRectPath.addRoundRect(rrect)
                this.roundRect = rrect
                this.roundRectPath = roundRectPath
            }
            canvas.draw(roundRectPath)
        } else {
            val left = Float.fromBits((topLeft.packedValue shr 32).toInt())
            val top = Float.fromBits((topLeft.packedValue and 0xffffffffL).toInt())
            val right = Float.fromBits((size.packedValue shr 32).toInt()) + left
            val bottom = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) + top
            canvas.drawRect(left, top, right, bottom)
        }
    }

    /**
     * False when the outline can't be used for clipping and [path] has to be used instead.
     */
    fun canClip(): Boolean {
        return !cannotClip
    }

    /**
     * This is null if clipping is off or the outline isn't valid.
     */
    fun getOutline(): Outline? {
        refreshOutline()
        return if (clipEnabled && outlineValid) {
            outline
        } else {
            null
        }
    }

    fun isDirty(): Boolean {
        return dirty
    }

    /**
     * offset packs x in the high 32 bits and y in the low 32 bits.
     */
    fun containsPoint(offset: Long): Boolean {
        // early exit when this modifier isn't meant to clip
        if (!clipEnabled) return true

        // early exit if there's no shape
        val shape = shape ?: return true

        return shape.pointHitsPath(
            Float.fromBits((offset shr 32).toInt()),
            Float.fromBits((offset and 0xffffffffL).toInt()),
            touchPath,
            clipPath,
        )
    }

    /**
     * Returns true only when the shape reference changed. Example: a shape with clip false and
     * elevation 4 still turns clipEnabled on, because positive elevation alone needs an outline.
     */
    fun update(
        shape: HostScope?,
        alpha: Float,
        clip: Boolean,
        elevation: Float,
        size: FloatPair,
    ): Boolean {
        outline.alpha = alpha
        var shapeChanged = false
        // Kotlin != uses equals, so an equal shape instance counts as unchanged and doesn't mark
        // the outline dirty.
        if (this.shape != shape) {
            this.shape = shape
            dirty = true
            shapeChanged = true
        }
        this.size = size
        val wantsClip = shape != null && (clip || elevation > 0f)
        if (clipEnabled != wantsClip) {
            clipEnabled = wantsClip
            dirty = true
        }
        return shapeChanged
    }

    val path: Job3?
        get() {
            refreshOutline()
            return shapePath
        }

    /**
     * Derived fields are cleared before a branch is chosen. For example, switching from a round
     * rect to a rect leaves radius at 0, so draw takes the plain-rectangle route.
     */
    private fun refreshOutline() {
        if (dirty) {
            topLeft = Offset.Zero
            radius = 0f
            shapePath = null
            dirty = false
            cannotClip = false
            val shape = shape
            // A width or height that is zero, negative or NaN fails the > 0 test, and the outline
            // is emptied.
            if (
                shape == null ||
                    !clipEnabled ||
                    !(Float.fromBits((size.packedValue shr 32).toInt()) > 0f) ||
                    !(Float.fromBits((size.packedValue and 0xffffffffL).toInt()) > 0f)
            ) {
                outline.setEmpty()
            } else {
                outlineValid = true
                // A shape of any other type leaves the Outline object as it was.
                if (shape is PageSource2) {
                    applyRect(shape.rect())
                } else if (shape is PageKey2) {
                    applyRoundRect(shape.quad())
                } else if (shape is PageRefWrapper) {
                    applyPath(shape.path())
                }
            }
        }
    }

    /**
     * The cached round rect is reused only if RectKt.isRoundRect accepts it. Its four edges must
     * exactly equal the bounds from topLeft and size, and the high half of its packed radius must
     * equal radius.
     */
    private fun roundRectMatches(
        roundRect: Quad?,
        topLeft: Offset,
        size: FloatPair,
        radius: Float,
    ): Boolean {
        if (roundRect == null || !RectKt.isRoundRect(roundRect)) return false
        val left = Float.fromBits((topLeft.packedValue shr 32).toInt())
        val top = Float.fromBits((topLeft.packedValue and 0xffffffffL).toInt())
        val right = Float.fromBits((size.packedValue shr 32).toInt()) + left
        val bottom = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) + top
        return (
            ((roundRect.left() == left) &&
                (roundRect.top() == top) &&
                (roundRect.right() == right) &&
                (roundRect.bottom() == bottom))
        ) &&
            Float.fromBits((roundRect.packedRadius() shr 32).toInt()) == radius
    }

    /**
     * When RectKt.isRoundRect rejects the shape, it is written into the reusable cachedPath and
     * handed to applyPath.
     */
    private fun applyRoundRect(roundRect: Quad) {
        val radius = Float.fromBits((roundRect.packedRadius() shr 32).toInt())
        topLeft = Offset(
            (roundRect.left().toRawBits().toLong() shl 32) or
                (roundRect.top().toRawBits().toLong() and 0xffffffffL)
        )
        size = FloatPair(
            (roundRect.width().toRawBits().toLong() shl 32) or
                (roundRect.height().toRawBits().toLong() and 0xffffffffL)
        )
        if (RectKt.isRoundRect(roundRect)) {
            // Outline bounds are integers, so each edge is rounded; a left edge of 10.5 becomes
            // 11.
            this.outline.setRoundRect(
                Math.round(roundRect.left()),
                Math.round(roundRect.top()),
                Math.round(roundRect.right()),
                Math.round(roundRect.bottom()),
                radius,
            )
            this.radius = radius
        } else {
            val path = cachedPath ?: newPathWrapper().also { cachedPath = it }
            path.reset()
            path.addRoundRect(roundRect)
            applyPath(path)
        }
    }

    /**
     * Width and height are derived as right minus left and bottom minus top. topLeft and size keep
     * exact floats for draw, while the outline gets rounded edges.
     */
    private fun applyRect(rect: LayoutInfo) {
        topLeft = Offset(
            (rect.left().toRawBits().toLong() shl 32) or
                (rect.top().toRawBits().toLong() and 0xffffffffL)
        )
        size = FloatPair(
            ((rect.right() - rect.left()).toRawBits().toLong() shl 32) or
                ((rect.bottom() - rect.top()).toRawBits().toLong() and 0xffffffffL)
        )
        outline.setRect(
            Math.round(rect.left()),
            Math.round(rect.top()),
            Math.round(rect.right()),
            Math.round(rect.bottom()),
        )
    }

    /**
     * shapePath is set on every branch, so draw and the path getter use the path even when the
     * outline can't represent it.
     */
    private fun applyPath(path: Job3) {
        val sdk = Build.VERSION.SDK_INT
        // On API 28 and below a non-convex path empties the outline and sets outlineValid false,
        // so getOutline returns null.
        if (sdk <= 28 && !path.isConvex) {
            outlineValid = false
            outline.setEmpty()
            cannotClip = true
        } else {
            if (sdk >= 30) {
                Marker25.applyPath(outline, path)
            } else {
                // Below API 30 the native path is needed by setConvexPath; any other path type
                // throws here.
                if (path !is AndroidPath) {
                    throw UnsupportedOperationException(
                        StringCipher.decode(
                            "",
                            (CipherKey.value() xor 0xffffe989.toInt()).toShort(),
                            (CipherKey.value() xor 0xffffe1aa.toInt()).toShort(),
                        )
                    )
                }
                outline.setConvexPath(path.nativePath())
            }
            cannotClip = !outline.canClip()
        }
        this.shapePath = path
    }
}
