/*
 * Defines a 24 by 24 vector icon as an extension property on IconSet, built on first read and
 * cached in a file-private variable. The getter assembles an outline and two small filled bars,
 * then stores the built result for later reads.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the first read of List; once the getter assigns it, later reads return this
 * same instance without rebuilding.
 */
private var _List: RippleSpec? = null

/**
 * Icon built on first access and cached afterwards.
 */
val IconSet.List: RippleSpec
    get() {
        if (_List != null) {
            return _List!!
        }
        // Viewport and size are both 24, so path coordinates map one to one onto the 24 dp icon.
        val builder = RippleSpec.Builder(
            StringCipher.decrypt("", (StringKey.value() xor 0x5f3f).toShort()),
            24.0.dp, 24.0.dp, 24f, 24f, autoMirror = false
        )
        val pathBuilder = b.d(12f, 2f)
        pathBuilder.curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
        pathBuilder.quadTo(4.48f, 10f, 10f, 10f)
        pathBuilder.quadTo(10f, -4.48f, 10f, -10f)
        pathBuilder.reflectiveQuadTo(17.52f, 2f, 12f, 2f)
        pathBuilder.close()
        // Second subpath traces a 2 by 6 rectangle spanning x 11 to 13 and y 11 to 17.
        pathBuilder.moveTo(13f, 17f)
        pathBuilder.horizontalLineToRelative(-2f)
        pathBuilder.verticalLineToRelative(-6f)
        pathBuilder.horizontalLineToRelative(2f)
        pathBuilder.verticalLineToRelative(6f)
        pathBuilder.close()
        // Third subpath traces a 2 by 2 square spanning x 11 to 13 and y 7 to 9, above the
        // rectangle.
        pathBuilder.moveTo(13f, 9f)
        pathBuilder.horizontalLineToRelative(-2f)
        pathBuilder.lineTo(11f, 7f)
        pathBuilder.horizontalLineToRelative(2f)
        pathBuilder.verticalLineToRelative(2f)
        pathBuilder.close()
        // Fill is the Default palette colour at full alpha and stroke is null, so the stroke
        // settings draw nothing.
        _List = builder.addPath(
            pathData = pathBuilder.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidFill(Palette.Default),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f
        ).build()

        return _List!!
    }
