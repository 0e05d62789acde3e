/*
 * Builds a 24 by 24 vector icon from three subpaths once, then stores it in the top-level
 * cachedIcon so later reads of the icon property return that same instance.
 */
package app.ui

/**
 * Icon built on first access and kept for later calls.
 */
@JvmField
var cachedIcon: ImageVector? = null

val IconBuilderScope.icon: ImageVector
    get() {
        // Any non-null cached value is returned at once, so assigning null to cachedIcon makes the
        // next read build the icon again.
        cachedIcon?.let { return it }

        // Icon name decoded at run time
        val nameKeyA = (IconNameSeed.value() xor -0x4e12).toShort().toInt()
        val nameKeyB = (IconNameSeed.value() xor -0x4d97).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.forCode(code)
            codes[count] = codec.encode((count * nameKeyB xor nameKeyA) + codec.decode(code))
            count++
        }

        // A size of 24.dp over a 24-unit viewport maps one path unit to one dp.
        val builder = ImageVectorBuilder(
            name = String(codes, 0, count),
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        )
        val fillType = PathDefaults.fillType()
        val fill = SolidFill(ColorPalette.value())
        val cap = CapStyle.standard()
        val join = JoinStyle.standard()

        val path = PathBuilder()
        // Rounded square
        path.moveTo(19f, 3f)
        path.horizontalLineTo(5f)
        path.curveTo(3.9f, 3f, 3f, 3.9f, 3f, 5f)
        path.verticalLineToRelative(14f)
        path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
        path.horizontalLineToRelative(14f)
        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        path.verticalLineTo(5f)
        path.curveTo(21f, 3.9f, 20.1f, 3f, 19f, 3f)
        path.close()

        // Circle
        path.moveTo(12f, 6f)
        path.curveToRelative(1.93f, 0f, 3.5f, 1.57f, 3.5f, 3.5f)
        path.curveToRelative(0f, 1.93f, -1.57f, 3.5f, -3.5f, 3.5f)
        path.reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f)
        path.curveTo(8.5f, 7.57f, 10.07f, 6f, 12f, 6f)
        path.close()

        // Bottom shape
        path.moveTo(19f, 19f)
        path.horizontalLineTo(5f)
        path.verticalLineToRelative(-0.23f)
        path.curveToRelative(0f, -0.62f, 0.28f, -1.2f, 0.76f, -1.58f)
        path.curveTo(7.47f, 15.82f, 9.64f, 15f, 12f, 15f)
        path.reflectiveCurveToRelative(4.53f, 0.82f, 6.24f, 2.19f)
        path.curveToRelative(0.48f, 0.38f, 0.76f, 0.97f, 0.76f, 1.58f)
        path.verticalLineTo(19f)
        path.close()

        return builder.addPath(path.nodes, fillType, "", fill, 1f, null, 1f, 1f, cap, join, 1f)
            .build().also { cachedIcon = it }
    }
