/*
 * Extension functions on DrawCommandSink that each forward their receiver, as the first argument,
 * plus all their own arguments unchanged, to a same-named function reached through the
 * DrawCommandSink type name. Each body is a single expression, so it returns whatever that
 * forwarded call returns. The functions share no state and need no call order. The ones marked
 * deprecated still work but make callers see a compiler warning steering them to the direct
 * method.
 */
package app.ui

/**
 * Deprecated forwarder that passes the layout, both floats, the flag and the paint in the same
 * order they arrive.
 */
@Deprecated(message = "Use the direct method on DrawCommandSink, not the extension function")
internal fun DrawCommandSink.drawDeprecatedOutline(
    layout: LayoutInfo,
    first: Float,
    second: Float,
    flag: Boolean,
    paint: PaintHandle,
) = DrawCommandSink.drawDeprecatedOutline(this, layout, first, second, flag, paint)

/**
 * Forwards the canvas, mode, mask and marker as given; the marker may be null and is passed on
 * without any check.
 */
internal fun DrawCommandSink.drawLayer(
    canvas: Canvas2,
    mode: Int,
    mask: Int,
    marker: Any?,
) = DrawCommandSink.drawLayer(this, canvas, mode, mask, marker)

/**
 * Deprecated forwarder taking only a layout and a paint.
 */
@Deprecated(message = "Use the direct method on DrawCommandSink, not the extension function")
internal fun DrawCommandSink.drawDeprecatedBounds(
    layout: LayoutInfo,
    paint: PaintHandle,
) = DrawCommandSink.drawDeprecatedBounds(this, layout, paint)

/**
 * Forwards the two coordinates, mask and marker in that order.
 */
internal fun DrawCommandSink.drawScaled(x: Float, y: Float, mask: Int, marker: Any?) = DrawCommandSink.drawScaled(this, x, y, mask, marker)

/**
 * Deprecated forwarder with the same parameters as drawDeprecatedBounds but calling the Alt
 * target.
 */
@Deprecated(message = "Use the direct method on DrawCommandSink, not the extension function")
internal fun DrawCommandSink.drawDeprecatedBoundsAlt(
    layout: LayoutInfo,
    paint: PaintHandle,
) = DrawCommandSink.drawDeprecatedBoundsAlt(this, layout, paint)

/**
 * Forwards the layout, index, mask and nullable marker unchanged.
 */
internal fun DrawCommandSink.drawClip(
    layout: LayoutInfo,
    index: Int,
    mask: Int,
    marker: Any?,
) = DrawCommandSink.drawClip(this, layout, index, mask, marker)

/**
 * Deprecated forwarder that passes only the two offsets.
 */
@Deprecated(message = "Use the direct method on DrawCommandSink, not the extension function")
internal fun DrawCommandSink.drawOffset(x: Float, y: Float) = DrawCommandSink.drawOffset(this, x, y)

/**
 * Deprecated forwarder with the same parameter list as drawDeprecatedOutline but calling the
 * Origin target.
 */
@Deprecated(message = "Use the direct method on DrawCommandSink, not the extension function")
internal fun DrawCommandSink.drawDeprecatedOrigin(
    layout: LayoutInfo,
    first: Float,
    second: Float,
    flag: Boolean,
    paint: PaintHandle,
) = DrawCommandSink.drawDeprecatedOrigin(this, layout, first, second, flag, paint)

/**
 * topLeft, size, cornerRadius and style arrive as Long values and are passed through as they are,
 * with no unpacking here.
 */
internal fun DrawCommandSink.drawBlock(
    image: ImageHandle,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: Long,
    paint: PaintHandle,
    mask: Int,
    marker: Any?,
) = DrawCommandSink.drawBlock(this, image, topLeft, size, cornerRadius, style, paint, mask, marker)

/**
 * Deprecated forwarder passing a layout and an index.
 */
@Deprecated(message = "Use the direct method on DrawCommandSink, not the extension function")
internal fun DrawCommandSink.drawDeprecatedClip(
    layout: LayoutInfo,
    index: Int,
) = DrawCommandSink.drawDeprecatedClip(this, layout, index)

/**
 * Forwards all seven values in order, with the receiver placed ahead of them.
 */
internal fun DrawCommandSink.drawRoundRect(dx: Float, dy: Float, sx: Float, sy: Float, command: Int, mask: Int, marker: Any?) = DrawCommandSink.drawRoundRect(this, dx, dy, sx, sy, command, mask, marker)
