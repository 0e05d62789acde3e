/*
 * Builds, on first access, a 24-by-24 vector icon with one black-filled path and keeps it in a
 * file-level cache.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

// Built once, then cached.
val GraphicsLayerFactory.Button: ImageVector
    get() {
        // Later reads return the same instance without rebuilding.
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // A size of 24 dp matches the 24-unit viewport, so one path unit draws as one dp.
        val width = Dp.of(24.0f)
        val height = Dp.of(24.0f)
        val name = StringCursorCompat.decodeAntiDiff(
            "",
            (Alpha.seed() xor 0xffff8a77.toInt()).toShort()
        )
        val builder = ImageVectorBuilder(name, width, height, 24.0f, 24.0f, autoMirror = false)
        val fillType = VectorDefaults.fillType()
        val black = ColorValues.Companion.black()
        val fill = SolidFill(black)
        val strokeCap = LineCap.Companion.standard()
        val strokeJoin = LineJoin.Companion.standard()
        val pathBuilder = b.v(7.41f, 15.41f, 12.0f, 10.83f)
        // lineBy moves by offsets from the current point, while lineTo uses absolute viewport
        // coordinates, here (18, 14).
        pathBuilder.lineBy(4.59f, 4.58f)
        pathBuilder.lineTo(18.0f, 14.0f)
        pathBuilder.lineBy(-6.0f, -6.0f)
        val icon = builder.addPath(
            b.p(pathBuilder, -6.0f, 6.0f, 1.41f, 1.41f),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            strokeCap,
            strokeJoin,
            1.0f
        ).build()
        cachedIcon = icon
        return icon
    }

/**
 * Null until the Button getter first runs; this file only ever sets it, never clears it.
 */
private var cachedIcon: ImageVector? = null
