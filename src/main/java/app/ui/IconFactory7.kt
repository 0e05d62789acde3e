/*
 * Builds a 24 by 24 dp arrow-up vector from one solid black path the first time it is read. It
 * stores the result in a file-level field so later reads return that same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first arrowUp read finishes building the vector.
 */
private var _arrowUp: ImageVector? = null

public val ImageVector.Companion.arrowUp: ImageVector
    get() {
        val cached = _arrowUp
        if (cached != null) {
            return cached
        }
        val builder = Builder(name =
            DigestHelper.decode("", (Seeds.nextState() xor 0xffffee9a.toInt()).toShort(),
                (Seeds.nextState() xor 0xfffffc1b.toInt()).toShort()), defaultWidth =
            24.0.dp, defaultHeight = 24.0.dp, viewportWidth =
            24.0f, viewportHeight = 24.0f)
        // The viewport is 24 units square, so these path coordinates map one to one onto the 24 dp
        // default size.
        val pathBuilder = b.v(7.41f, 15.41f, 12.0f, 10.83f)
        pathBuilder.lineToRelative(4.59f, 4.58f)
        pathBuilder.lineTo(18.0f, 14.0f)
        pathBuilder.lineToRelative(-6.0f, -6.0f)
        // build is called once, and its result is cached before it is returned, so later reads
        // take the early return above.
        return builder.addPath(pathData = b.p(pathBuilder, -6.0f, 6.0f, 1.41f, 1.41f),
            pathFillType = DefaultFillType, name = "", fill = SolidColor(Color.Black), fillAlpha = 1.0f,
            stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 1.0f).build().also { built ->
            _arrowUp = built
        }
    }
