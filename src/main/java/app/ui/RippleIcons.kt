/*
 * Builds a 24 by 24 vector image on first use and keeps it in a static field, so later calls
 * return that same instance. The image holds a ring centred on (12, 12) with an outer radius of 10
 * and an inner radius of 8, plus a small closed shape near the top. The shape has a single fill
 * colour and no stroke.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object RippleIcons {

    /**
     * Null until rippleIcon stores its first built icon.
     */
    @JvmField
    var cached: RippleSpec? = null

    @JvmStatic
    fun rippleIcon(composeTarget: ComposeTarget): RippleSpec {
        // On a cache hit, the method returns at once and skips the whole build.
        val rippleIcon = cached
        if (rippleIcon != null) {
            Objects2.requireNonNull(rippleIcon)
            return rippleIcon
        }
        // The default width and height use the same 24 as the viewport sides, so path coordinates
        // scale one to one at the default size.
        val width = valueOf(24f)
        val height = valueOf(24f)
        val s = (SeedGenerator.next() xor 0xffffb595.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[index] = codec.fromValue((s.toInt() xor index) + codec.toValue(code))
            index++
        }
        val name = String(codes, 0, index)
        val builder =
            ImageVectorBuilder(
                name = name,
                defaultWidth = width,
                defaultHeight = height,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            )
        val fillType = FillTypes.defaultValue()
        val color = ColorDefaults.INSTANCE.fillColor()
        val fill = InlineColor(color)
        val lineCap = LineCaps.INSTANCE.defaultCap()
        val lineJoin = LineJoins.INSTANCE.defaultJoin()
        val path = PathBuilder3()
        // The first closed subpath starts at (11, 7) and steps two units at a time before closing.
        path.moveTo(11.0f, 7.0f)
        path.lineTo(2.0f)
        path.verticalLineBy(2.0f)
        path.lineTo(-2.0f)
        path.close()
        b.t(path, 11.0f, 11.0f, 2.0f, 6.0f)
        path.lineTo(-2.0f)
        path.close()
        // This is the outer circle of radius 10. The first curve runs from the top point (12, 2)
        // to the left point (2, 12). Its control points sit 5.52 units along the tangents, which
        // is about 0.55 of the radius: 12 - 5.52 = 6.48.
        path.moveTo(12.0f, 2.0f)
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.reflectCurve(4.48f, 10.0f, 10.0f, 10.0f)
        path.reflectCurve(10.0f, -4.48f, 10.0f, -10.0f)
        path.horizontalCurve(17.52f, 2.0f, 12.0f, 2.0f)
        path.close()
        // This is the inner circle of radius 8, starting at its bottom point (12, 20). Its control
        // offset of 4.41 is about 0.55 of 8.
        path.moveTo(12.0f, 20.0f)
        path.relativeCurve(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
        path.reflectCurve(3.59f, -8.0f, 8.0f, -8.0f)
        path.reflectCurve(8.0f, 3.59f, 8.0f, 8.0f)
        val icon = builder.addPath(
            pathData = b.B(path, -3.59f, 8.0f, -8.0f, 8.0f),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = lineCap,
            strokeLineJoin = lineJoin,
            strokeLineMiter = 1.0f
        ).build()
        // Storing the icon before returning makes every later call take the early return.
        cached = icon
        Objects2.requireNonNull(icon)
        return icon
    }

}
