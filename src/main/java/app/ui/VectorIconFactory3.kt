/*
 * Builds a 24 by 24 vector icon once and serves the same RippleSpec on every later call. On the
 * first call it sets up an ImageVectorBuilder and the fill and stroke settings, then traces one
 * path of curves, lines and moves, and adds that path to the builder. The built result is stored
 * in a field that later calls return directly.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object VectorIconFactory3 {
    @JvmField
    var cached: RippleSpec? = null

    /**
     * Builds the icon once and keeps it in [cached].
     */
    @JvmStatic
    fun build(constants: EmptyConstants): RippleSpec {
        // Any stored icon is returned before any building, so the path is built at most once for
        // each time cached is cleared.
        val existing = cached
        if (existing != null) return existing
        // Both the size in dp and the viewport are 24 units, so path coordinates map one to one
        // onto the icon's size.
        val builder = ImageVectorBuilder(
            StringKeys.decode_DEPRECATED("", (SeedSource2.cached() xor 0xFFFFC0EB.toInt()).toShort()),
            FloatDp.constructorValue(24f),
            FloatDp.constructorValue(24f),
            24f, 24f,
        )
        val action = DefaultTimePolicy.color()
        val fill = SolidColor(Color2.Blue.warmUp())
        val palette = PaletteHolder.colorPalette()
        val strokeJoin = JoinStyle.Unset.codeOf()
        // Most segments below use relative coordinates, offsets from the previous point;
        // curveToAbsolute is the one segment given in absolute viewport coordinates.
        val path = b.d(18f, 16.08f)
        path.curveTo(-0.76f, 0f, -1.44f, 0.3f, -1.96f, 0.77f)
        path.moveTo(8.91f, 12.7f)
        path.curveTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
        path.reflectiveCurveTo(-0.04f, -0.47f, -0.09f, -0.7f)
        path.lineTo(7.05f, -4.11f)
        path.curveTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
        path.curveTo(1.66f, 0f, 3f, -1.34f, 3f, -3f)
        path.reflectiveCurveTo(-1.34f, -3f, -3f, -3f)
        path.reflectiveCurveTo(-3f, 1.34f, -3f, 3f)
        path.curveTo(0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
        path.moveTo(8.04f, 9.81f)
        path.curveToAbsolute(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
        path.curveTo(-1.66f, 0f, -3f, 1.34f, -3f, 3f)
        path.reflectiveCurveTo(1.34f, 3f, 3f, 3f)
        path.curveTo(0.79f, 0f, 1.5f, -0.31f, 2.04f, -0.81f)
        path.lineTo(7.12f, 4.16f)
        path.curveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
        path.curveTo(0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
        path.reflectiveCurveTo(2.92f, -1.31f, 2.92f, -2.92f)
        val layout = builder.addPath(
            b.B(path, -1.31f, -2.92f, -2.92f, -2.92f),
            action,
            "",
            fill,
            1f,
            null,
            1f,
            1f,
            palette,
            strokeJoin,
            1f,
        ).build()
        // The icon is stored before it is returned, so the constants argument has no effect on
        // later calls.
        cached = layout
        return layout
    }
}
