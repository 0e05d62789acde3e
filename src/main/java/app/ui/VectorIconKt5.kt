/*
 * Builds a 24 by 24 vector icon once and keeps it in a top-level variable, so later reads return
 * the same instance. The path holds two small circles, an outer ring of radius 10, and an inner
 * outline with a curved upper edge. It is filled with a solid color and has no stroke.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Shared by every IconGroup receiver, because the variable is top-level and not tied to the
 * receiver.
 */
var cachedIcon: ImageVector? = null

val IconGroup.VectorIconKt5: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        // The viewport matches the 24 dp default size, so path coordinates map one to one onto dp.
        val builder = ImageVectorBuilder(
            name = DecodeD.decode("", (SlotStore.slotKey() xor 0xffff9ff5.toInt()).toShort()),
            defaultWidth = FloatDp.constructorValue(24.0f),
            defaultHeight = FloatDp.constructorValue(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )

        // Starts at the top of a circle of radius 1.25 centered at (9, 13). The curve and three
        // reflected curves trace its four quarters back to the start.
        val builder2 = b.d(9.0f, 11.75f)
        builder2.curveToRelative(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
        builder2.reflectiveCurveToRelative(0.56f, 1.25f, 1.25f, 1.25f)
        builder2.reflectiveCurveToRelative(1.25f, -0.56f, 1.25f, -1.25f)
        builder2.reflectiveCurveToRelative(-0.56f, -1.25f, -1.25f, -1.25f)
        builder2.close()
        // Repeats the same circle centered at (15, 13).
        builder2.moveTo(15.0f, 11.75f)
        builder2.curveToRelative(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
        builder2.reflectiveCurveToRelative(0.56f, 1.25f, 1.25f, 1.25f)
        builder2.reflectiveCurveToRelative(1.25f, -0.56f, 1.25f, -1.25f)
        builder2.reflectiveCurveToRelative(-0.56f, -1.25f, -1.25f, -1.25f)
        builder2.close()
        // Outer circle of radius 10 centered at (12, 12), traced from its top point (12, 2) toward
        // the left.
        builder2.moveTo(12.0f, 2.0f)
        builder2.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        builder2.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        builder2.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        builder2.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        builder2.close()
        // Inner outline starting at the bottom of a radius 8 circle and running opposite to the
        // outer circle, which leaves a hole under both the nonzero and even-odd fill rules.
        builder2.moveTo(12.0f, 20.0f)
        builder2.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
        // The outline leaves the circle at (4.05, 11.14), rises to (9.26, 5.77), dips to (17.42,
        // 10) and rejoins near (20, 12), so the top of the inner area has a curved edge.
        builder2.curveToRelative(0.0f, -0.29f, 0.02f, -0.58f, 0.05f, -0.86f)
        builder2.curveToRelative(2.36f, -1.05f, 4.23f, -2.98f, 5.21f, -5.37f)
        builder2.curveTo(11.07f, 8.33f, 14.05f, 10.0f, 17.42f, 10.0f)
        builder2.curveToRelative(0.78f, 0.0f, 1.53f, -0.09f, 2.25f, -0.26f)
        builder2.curveToRelative(0.21f, 0.71f, 0.33f, 1.47f, 0.33f, 2.26f)
        builder2.curveToRelative(0.0f, 4.41f, -3.59f, 8.0f, -8.0f, 8.0f)
        builder2.close()

        // The stroke is null, so the stroke width, cap, join and miter values here have no visible
        // effect.
        val result = builder.addPath(
            paths = builder2.nodes,
            pathFillType = VectorDefaults.defaultFillType(),
            name = "",
            fill = SolidColor(Color2.warmUp()),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = ColorPalette.defaultSize(),
            strokeLineJoin = ContentKind.textAlign(),
            strokeLineMiter = 1.0f
        ).build()

        // Storing the result before returning lets every later read skip rebuilding the path.
        cachedIcon = result

        return cachedIcon!!
    }
