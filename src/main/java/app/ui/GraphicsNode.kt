/*
 * Draws an outline stroke for a layout node through a draw-cache node built once from a
 * CacheBuilder over this object. The elevation, style and tint setters invalidate that node only
 * when the value actually changes. One private builder handles round-rect outlines, drawing
 * directly when all corners match and otherwise through a cached path. The other, unless clipping,
 * renders the stroke of an arbitrary path into a reused offscreen image and attaches it as a
 * masked image. A lazily created CanvasState holds the reused path, image, canvas and draw scope.
 */
package app.ui

import kotlin.math.ceil

class GraphicsNode(
    elevation: Float,
    style: Style2,
    tint: ZeroSpacing,
) : Object12() {
    var cache: CanvasState? = null
    var elevation: Float = elevation
        set(value) {
            // compareTo treats NaN as equal to NaN and 0f as differing from -0f, unlike a plain
            // float comparison.
            if (field.compareTo(value) != 0) {
                field = value
                node.invalidate()
            }
        }
    var style: Style2 = style
        set(value) {
            if (field != value) {
                field = value
                node.invalidate()
            }
        }
    var tint: ZeroSpacing = tint
        set(value) {
            if (field != value) {
                field = value
                node.invalidate()
            }
        }
    val node: BaseAction = delegate(drawCacheNode(CacheBuilder(this)))

    private fun createPaintedDrawModifier(
        state: LayoutStateNode,
        style: Style2,
        element: PageRef,
        topLeft: Long,
        borderSize: Long,
        clip: Boolean,
        strokeWidth: Float,
    ): DrawMode {
        // With equal corners the top-left radius describes every corner, so no path is built and
        // no cache is needed.
        if (isUniform(element.roundRect)) {
            val cornerRadius = element.roundRect.topLeftRadius
            val stroke = StrokeStyle(strokeWidth)
            return state.addDrawModifier(
                RoundRectDrawer(clip, style, cornerRadius, strokeWidth / 2, strokeWidth, topLeft, borderSize, stroke)
            )
        }

        // The cache is created on first need and reused; its path is refilled for each call.
        if (cache == null) {
            cache = CanvasState()
        }
        val pathCache = cache!!
        val outlinePath = buildRoundRectPath(pathCache.obtainPath(), element.roundRect, strokeWidth, clip)
        return state.addDrawModifier(BorderDrawer(outlinePath, style))
    }

    private fun createOutlineDrawModifier(
        layoutState: LayoutStateNode,
        style: Style2,
        pageRef: PageRefWrapper,
        clip: Boolean,
        elevation: Float,
    ): DrawMode {
        // Clipping draws straight from the outline path, without any offscreen image.
        if (clip) {
            return layoutState.addDrawModifier(ClipDrawer(pageRef, style))
        }

        // Solid colors render as an alpha mask at full opacity, with the color reapplied through
        // the tint filter passed to MaskedImageDrawer; other brushes need a full-color image.
        val hasTint = style is InlineColor
        val config: ImageFormat
        val colorFilter: TintFilter?
        if (hasTint) {
            config = ImageFormat.AlphaMask
            colorFilter = TintFilter.tint((style as InlineColor).color.copy(alpha = 1f))
        } else {
            config = ImageFormat.Default
            colorFilter = null
        }
        val bounds = pageRef.path.getBounds()
        if (cache == null) {
            cache = CanvasState()
        }
        val pathCache = cache!!
        // Area of the bounds that lies outside the outline
        val maskPath = pathCache.obtainPath()
        maskPath.reset()
        maskPath.addRect(bounds)
        maskPath.combine(maskPath, pageRef.path, PathCombineMode.Difference)
        // The image size is the bounds rounded up, width in the high 32 bits and height in the
        // low: bounds 10.2 by 4.5 give 11 by 5.
        val width = ceil(bounds.right - bounds.left).toInt()
        val packedSize = PackedSize.of(
            (ceil(bounds.bottom - bounds.top).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
        )
        val borderCache = cache!!
        var image = borderCache.image
        var canvas = borderCache.canvas
        // An image in the default format can hold either kind of content
        val compatibleConfig = image?.config == ImageFormat.Default || config == image?.config
        // The cached image is replaced when missing, smaller than the layout size in either
        // dimension, or an alpha mask when a default-format image is needed.
        if (image == null || canvas == null ||
            Float.fromBits((layoutState.size shr 32).toInt()) > image.width ||
            Float.fromBits((layoutState.size and 0xffffffffL).toInt()) > image.height ||
            !compatibleConfig
        ) {
            image = createImageBuffer((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt(), config)
            borderCache.image = image
            canvas = createCanvas(image)
            borderCache.canvas = canvas
        }
        var drawScope = borderCache.drawScope
        if (drawScope == null) {
            drawScope = OffscreenDrawScope()
            borderCache.drawScope = drawScope
        }
        val drawSize = SizeConversions.toSize(packedSize)
        val direction = layoutState.direction
        // The scope's current parameters are saved so it can be pointed at the offscreen canvas
        // and put back after drawing.
        val previousParams = drawScope.drawParams
        val previousDensity = previousParams.density
        val previousDirection = previousParams.direction
        val previousCanvas = previousParams.canvas
        val previousSize = previousParams.size
        val params = drawScope.drawParams
        params.density = layoutState
        params.direction = direction
        params.canvas = canvas
        params.size = drawSize
        canvas.save()
        // Clears whatever an earlier use left in the reused image.
        drawScope.drawRect(color = ColorValue.Default, size = drawSize, blendMode = PaintMode.Clear)
        // Shifts drawing so the top-left corner of the bounds lands at the image origin.
        val offsetX = -bounds.left
        val offsetY = -bounds.top
        drawScope.drawContext.transform.translate(offsetX, offsetY)
        try {
            // The stroke is twice the elevation wide and centered on the path; once the mask
            // clears everything outside the outline, a band one elevation wide remains inside.
            drawScope.drawPath(path = pageRef.path, brush = style, style = StrokeStyle(elevation * 2))
            // Scale up by one pixel so the mask also clears the anti-aliased edge
            val scaleX = (Float.fromBits((drawScope.size shr 32).toInt()) + 1f) /
                    Float.fromBits((drawScope.size shr 32).toInt())
            // For a 100-pixel side the scale is 101/100 = 1.01, applied about the center.
            val scaleY = (Float.fromBits((drawScope.size and 0xffffffffL).toInt()) + 1f) /
                    Float.fromBits((drawScope.size and 0xffffffffL).toInt())
            val pivot = drawScope.center
            val context = drawScope.drawContext
            val savedSize = context.size
            context.canvas.save()
            try {
                context.transform.scale(scaleX, scaleY, pivot)
                drawScope.drawPath(path = maskPath, brush = style, blendMode = PaintMode.Clear)
            } finally {
                context.canvas.restore()
                context.size = savedSize
            }
        } finally {
            // The translation is undone even if drawing throws.
            drawScope.drawContext.transform.translate(-offsetX, -offsetY)
        }
        canvas.restore()

        val restoredParams = drawScope.drawParams
        restoredParams.density = previousDensity
        restoredParams.direction = previousDirection
        restoredParams.canvas = previousCanvas
        restoredParams.size = previousSize
        image.prepare()

        // The filter is null for non-color brushes, so the image is drawn as rendered.
        return layoutState.addDrawModifier(MaskedImageDrawer(bounds, image, packedSize, colorFilter))
    }
}
