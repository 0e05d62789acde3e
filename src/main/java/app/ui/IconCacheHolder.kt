/*
 * Builds a 24 by 24 vector image from two closed path outlines with a solid fill and keeps it in a
 * private field. The first call to get pays the build cost, and every later call returns that same
 * instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconCacheHolder {
    private var cached: RippleSpec? = null

    fun get(icons: LayoutConstants3): RippleSpec {
        cached?.let { return it }

        // The viewport and the default size are both 24, so one viewport unit draws as one dp.
        val vector = ImageVectorBuilder(
            name = StringCrypt.decode("", (NameKey.value() xor 0x6b9d).toShort()),
            defaultWidth = FloatDp(24.0f),
            defaultHeight = FloatDp(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).addPath(
            pathData = b.d(12.0f, 22.0f).apply {
                curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                horizontalTo(-4.0f)
                curveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                close()
                // A second subpath starts here; the first one ended with the close() just above.
                moveTo(18.0f, 16.0f)
                verticalTo(-5.0f)
                curveTo(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                lineTo(13.5f, 4.0f)
                curveTo(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                arcTo(-1.5f, 0.67f, -1.5f, 1.5f)
                verticalTo(0.68f)
                curveToAbsolute(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                verticalTo(5.0f)
                reflectiveCurveTo(-1.29f, 1.29f)
                curveTo(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f)
                horizontalTo(13.17f)
                curveTo(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f)
                lineTo(18.0f, 16.0f)
                close()
            }.nodes,
            pathFillType = PathDefaults.fillType(),
            name = "",
            fill = SolidColor(Color2.value()),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = LineCapStyle.standard(),
            strokeLineJoin = LineJoinStyle.standard(),
            strokeLineMiter = 1.0f
        ).build()

        // Storing the result before returning it is what lets the null check at the top return
        // early on later calls.
        cached = vector
        return vector
    }
}
