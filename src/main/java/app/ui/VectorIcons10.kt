/*
 * Builds a 24 by 24 vector icon on first access and caches it in a file-level field, so later
 * accesses return the same instance. The drawing is a solid black fill of two subpaths. The first
 * is a closed circle of radius 10 around (12, 12); the second is a plus-shaped outline with
 * rounded arm ends.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the getter first runs; nothing resets it.
 */
private var _alertCircleOutlined: RippleSpec? = null

val BuilderScope.alertCircleOutlined: RippleSpec
    get() {
        val cached = _alertCircleOutlined
        if (cached != null) {
            return cached
        }
        val builder = ImageVectorBuilder2(
            name = StringCipher2.decode("", (CipherKey2.value() xor 0x2b4d).toShort()),
            defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
            autoMirror = false,
        )
        val pathBuilder = b.d(12.0f, 2.0f)
        // Starting at (12,2), this curve and the three reflective curves pass through (2,12),
        // (12,22) and (22,12) back to the start, tracing a circle of radius 10.
        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        pathBuilder.close()
        // The plus outline begins at (16,13). Its arms are 2 units wide, spanning 11 to 13, and
        // reach 7 and 17 on both axes.
        pathBuilder.moveTo(16.0f, 13.0f)
        pathBuilder.horizontalLineToRelative(-3.0f)
        pathBuilder.verticalLineToRelative(3.0f)
        // Each curve pair with 0.55 control offsets rounds an arm tip with radius 1; for example,
        // (13,16) goes to (12,17) and then to (11,16).
        pathBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
        pathBuilder.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
        pathBuilder.verticalLineToRelative(-3.0f)
        pathBuilder.lineTo(8.0f, 13.0f)
        pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
        pathBuilder.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
        pathBuilder.horizontalLineToRelative(3.0f)
        pathBuilder.lineTo(11.0f, 8.0f)
        pathBuilder.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
        pathBuilder.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
        pathBuilder.verticalLineToRelative(3.0f)
        pathBuilder.horizontalLineToRelative(3.0f)
        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
        val icon = builder.addPath(
            pathData = b.B(pathBuilder, -0.45f, 1.0f, -1.0f, 1.0f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color2.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCapStyle.Default,
            strokeLineJoin = StrokeJoinStyle.Default,
            strokeLineMiter = 1.0f,
        ).build()
        // Stored before returning, so later reads skip the builder.
        _alertCircleOutlined = icon
        return icon
    }
