/*
 * Drawing and modifier helpers. fill builds a paint request that is either a plain filled paint or
 * a DashEffect built from strokeWidth. trailingCircle lays a shape's path into a canvas and, when
 * not filled, combines it through op with a copy inset by strokeWidth. insetOffset builds that
 * inner shape, shrinking each packed corner radius with alignTo. The border helpers wrap a
 * PaintingStyle in a transform modifier, and the *Default variants swap in
 * ModifierDefaults.default() when their mask bit is set.
 */
package app.ui

import kotlin.math.max

fun Container.pixel(): CallbackHolder2 = emptyCanvas(this)

fun Container.fill(brush: PaintBrush, topLeft: Long, size: Long, filled: Boolean, strokeWidth: Float): CallbackHolder2 {
    // When filled, position and size come from ByteCodec.defaultLower and maxSize, so the topLeft
    // and size arguments only matter for outlines.
    val width = if (filled) ByteCodec.defaultLower() else topLeft
    val center = if (filled) this.maxSize() else size
    val paint = if (filled) Transparent.instance else DashEffect(strokeWidth, 0.0f, 0, 0, null, 30, null)
    return setPaint(PaintRequest(brush, width, center, paint))
}

fun Container.fillOrOutline(brush: PaintBrush, topLeft: Long, size: Long, filled: Boolean, strokeWidth: Float): CallbackHolder2 =
    fill(brush, topLeft, size, filled, strokeWidth)

fun Canvas2.walrusPaint(rect: Quad, strokeWidth: Float, filled: Boolean): Canvas2 = trailingCircle(rect, strokeWidth, filled)

fun emptyCanvas(container: Container): CallbackHolder2 = container.setPaint(SolidColor.none)

fun Canvas2.trailingCircle(rect: Quad, strokeWidth: Float, filled: Boolean): Canvas2 {
    // The canvas is reset first, so its result depends only on rect and the flags, not on earlier
    // paths.
    reset()
    Canvas2.drawPathInto(this, rect, null, 2, null)

    if (!filled) {
        val scaled = PathUtilsKt2.newPathWrapper()
        Canvas2.drawPathInto(scaled, insetOffset(strokeWidth, rect), null, 2, null)
        op(this, scaled, ChannelMode.unsetMode)
    }

    return this
}

// Shrinks both packed float halves of the radius by the inset, clamped at zero.
fun alignTo(radius: Long, inset: Float): Long {
    // Example: halves 10f and 3f with inset 4f become 6f and 0f, because 3 - 4 is clamped to zero.
    val x = max(0.0f, Float.fromBits((radius shr 32).toInt()) - inset)
    val y = max(0.0f, Float.fromBits((radius and 0xffffffffL).toInt()) - inset)
    return RadiusPair.of((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
}

fun cornerInset(radius: Long, inset: Float): Long = alignTo(radius, inset)

fun insetOffset(inset: Float, rect: Quad): Quad {
    // The inner bounds run from (inset, inset) to right and bottom minus inset; for right 100,
    // bottom 50 and inset 4 that gives 4,4 to 96,46.
    val d1 = rect.right() - inset
    val d2 = rect.bottom() - inset
    val round = alignTo(rect.locationVector, inset)
    val x = alignTo(rect.center, inset)
    val y = alignTo(rect.location, inset)
    val z = alignTo(rect.rect, inset)
    return Quad(inset, inset, d1, d2, round, x, z, y, null)
}

fun Modifier3.transformModifier(width: Float, brush: PaintBrush, shape: ArrangementSpec): Modifier3 = transform(PaintingStyle(width, brush, shape, null))

fun Modifier3.solidBorder(width: Float, color: Long, shape: ArrangementSpec): Modifier3 =
    transformModifier(width, ColorBrush(color, null), shape)

fun solidBorderDefault(bundle: Modifier3, width: Float, color: Long, shape: ArrangementSpec, mask: Int, marker: Any?): Modifier3 =
    bundle.solidBorder(width, color, if ((mask and 4) != 0) ModifierDefaults.default() else shape)

fun applyStyle(bundle: Modifier3, state: StrokeSpec, token: ArrangementSpec): Modifier3 = bundle.transformModifier(state.left, state.overflow, token)

fun applyStyleDefault(bundle: Modifier3, state: StrokeSpec, token: ArrangementSpec, mask: Int, marker: Any?): Modifier3 =
    applyStyle(bundle, state, if ((mask and 2) != 0) ModifierDefaults.default() else token)
