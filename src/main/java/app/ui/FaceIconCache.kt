/*
 * Builds a 24 by 24 dp vector icon once and keeps it in cachedIcon, so every later call to
 * faceIcon returns the same ImageVector instead of building a new one. On the first call it
 * derives the icon's name from a seeded code-point loop and creates an ImageVectorBuilder with a
 * matching 24 by 24 viewport. It then adds one filled path made of three subpaths and stores the
 * built icon before returning it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object FaceIconCache {
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun faceIcon(imagevectorbuilder: BuilderScope): ImageVector {
        if (cachedIcon != null) {
            val img2 = cachedIcon!!
            return img2
        } else {
            val width = FloatDp.constructorValue(24f)
            val height = FloatDp.constructorValue(24f)
            // Decodes the icon name code point by code point.
            val seed = (IconSeed.value() xor 0xffffdcdd.toInt()).toShort()
            val step = (IconSeed.value() xor 0xffff8473.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.of(code)
                codes[index] = codec.fromValue(((index * step) xor seed.toInt()) + codec.toValue(code))
                index++
            }
            // index counts the code points actually written, so the name takes only that many
            // entries of codes.
            val iconName = String(codes, 0, index)
            val imgBuilder = ImageVectorBuilder(
                name = iconName,
                defaultWidth = width,
                defaultHeight = height,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            )
            // Fill type, fill colour, cap and join all use library defaults. Because stroke is
            // null below, only the fill and the fill type affect drawing.
            val fillType = PathDefaults.defaultFillType()
            val blackPainter = SolidFill(ColorValue.Companion.defaultColor())
            val strokeCap = StrokeCaps.Companion.defaultCap()
            val strokeJoin = StrokeJoins.Companion.defaultJoin()

            // The path holds three subpaths, starting at (7, 18), at moveTo (1, 3) and at moveTo
            // (17, 18). The first two end in close, and the third is passed on open, with four
            // more values, to b.B.
            val path = b.d(7.0f, 18.0f)

            path.curveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.lineTo(5.9f, 22.0f, 7.0f, 22.0f)
            path.arcTo(2.0f, -0.9f, 2.0f, -2.0f)
            path.arcTo(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()

            path.moveTo(1.0f, 3.0f)
            path.curveTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.horizontalLineTo(1.0f)
            path.moveToRelative(3.6f, 7.59f)
            path.moveToRelative(-1.35f, 2.44f)
            path.reflectiveCurveTo(4.52f, 15.37f, 5.48f, 17.0f, 7.0f, 17.0f)
            path.horizontalLineTo(11.0f)
            path.curveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.arcTo(-0.45f, -1.0f, -1.0f, -1.0f)
            path.lineToRelative(7.0f, 15.0f)
            path.moveToRelative(1.1f, -2.0f)
            path.horizontalLineTo(7.45f)
            path.curveTo(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f)
            path.moveToRelative(3.58f, -6.49f)
            path.curveTo(0.37f, -0.66f, -0.11f, -1.48f, -0.87f, -1.48f)
            path.lineToRelative(5.21f, 4.0f)
            path.moveToRelative(-0.67f, -1.43f)
            path.curveTo(-0.16f, -0.35f, -0.52f, -0.57f, -0.9f, -0.57f)
            path.lineToRelative(2.0f, 2.0f)
            path.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.close()

            path.moveTo(17.0f, 18.0f)
            path.curveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.arcTo(0.89f, 2.0f, 1.99f, 2.0f)
            path.arcTo(2.0f, -0.9f, 2.0f, -2.0f)

            val result = imgBuilder.addPath(
                nodes = b.B(path, -0.9f, -2.0f, -2.0f, -2.0f),
                pathFillType = fillType,
                name = "",
                fill = blackPainter,
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = strokeCap,
                strokeLineJoin = strokeJoin,
                strokeLineMiter = 1f
            ).build()
            // The icon is stored before it is returned, so the next call takes the cached branch.
            cachedIcon = result
            return result
        }
    }
}
