/*
 * Defines a 24 by 24 vector icon as an extension property on IconSet. The first read builds the
 * icon from three filled sub-paths and stores it in a file-level cache. Every later read returns
 * that stored instance without rebuilding.
 */
package app.ui

/**
 * Holds the built icon, and is null until the getter first runs.
 */
private var iconHolder10Cache: VectorIcon? = null

val IconSet.IconHolder10: VectorIcon
    get() {
        val cachedIcon = iconHolder10Cache
        if (cachedIcon != null) {
            return cachedIcon
        }
        val width = Dimension(24.0f)
        val height = Dimension(24.0f)
        val key = (ShiftKeys.current() xor 0x170c).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val shift = GlyphShift.forCode(ch)
            codes[count] = shift.fromCode(shift.toCode(ch) - (key + key + count))
            count++
        }
        val name = String(codes, 0, count)
        // The viewport of 24 by 24 matches the declared width and height, so path coordinates map
        // one to one onto the icon's size.
        val builder = VectorIconBuilder(name, width, height, 24.0f, 24.0f, autoMirror = false)
        val fillRule = FillRule.defaultRule()
        val fill = SolidFill(ColorValue.Solid)
        val cap = StrokeCapStyle.Standard
        val join = StrokeJoinStyle.Standard
        // The path has three closed shapes. The first is a square from (3,3) to (21,21) with
        // corners of radius 2. The second is a near-circle centred at (12,9.5) with radius 3.5.
        // The third is a band from y 15 to 19 with a curved top. The last two are traced in the
        // opposite direction to the square.
        val path = PathCommands()
        path.moveTo(19.0f, 3.0f)
        path.horizontalLineTo(5.0f)
        path.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
        path.verticalLineToRelative(14.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(14.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.verticalLineTo(5.0f)
        path.curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
        path.close()
        path.moveTo(12.0f, 6.0f)
        path.curveToRelative(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
        path.curveToRelative(0.0f, 1.93f, -1.57f, 3.5f, -3.5f, 3.5f)
        path.reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f)
        path.curveTo(8.5f, 7.57f, 10.07f, 6.0f, 12.0f, 6.0f)
        path.close()
        path.moveTo(19.0f, 19.0f)
        path.horizontalLineTo(5.0f)
        path.verticalLineToRelative(-0.23f)
        path.curveToRelative(0.0f, -0.62f, 0.28f, -1.2f, 0.76f, -1.58f)
        path.curveTo(7.47f, 15.82f, 9.64f, 15.0f, 12.0f, 15.0f)
        path.reflectiveCurveToRelative(4.53f, 0.82f, 6.24f, 2.19f)
        path.curveToRelative(0.48f, 0.38f, 0.76f, 0.97f, 0.76f, 1.58f)
        path.verticalLineTo(19.0f)
        path.close()
        val icon = builder.addPath(
            path.nodes, fillRule, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f
        ).build()
        iconHolder10Cache = icon
        return icon
    }
