/*
 * Builds a 24 by 24 vector icon spec from one fixed path on the first call, then returns that
 * cached spec on every later call.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object IconCache19 {
    /**
     * Null until the first buildSpec call stores the built spec here.
     */
    private var cachedSpec: RippleSpec? = null
    fun buildSpec(builderScope: IconBuilderScope): RippleSpec {
        // The viewport is 24 by 24 units, the same as the width and height, so path coordinates
        // map one unit per dp.
        return cachedSpec ?: ImageVectorBuilder(
            CacheUtils.decodeString("", (SeededRandom.nextInt() xor 0xfffff5b1.toInt()).toShort()), FloatDp.constructorValue(24.0f),
            FloatDp.constructorValue(24.0f),
            24.0f, 24.0f, autoMirror = false
        ).addPath(
            (b.d(12.0f, 22.0f).apply {
                // First subpath starts at (12,22), adds a curve and a 4-unit horizontal line, then
                // closes into a small shape.
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                horizontalLineToRelative(-4f)
                curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                close()
                // Second subpath starts at (18,16) and ends with a 16-unit horizontal base before
                // closing.
                moveTo(18f, 16f)
                verticalLineToRelative(-5f)
                curveToRelative(0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                relativeMoveTo(13.5f, 4f)
                curveToRelative(0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                reflectiveQuadToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
                verticalLineToRelative(0.68f)
                curveTo(7.63f, 5.36f, 6f, 7.92f, 6f, 11f)
                verticalLineToRelative(5f)
                lineToRelative(-2f, 2f)
                verticalLineToRelative(1f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(-1f)
                lineToRelative(-2f, -2f)
                close()
            }.nodes()), TextUtilsKt2.defaultColor(), "", InlineColor(Color2.Default.packed()), 1.0f, null, 1.0f, 1.0f,
            StatusCode2.Default.value(), ContentKind.Default.kind(), 1.0f
        ).build().apply { cachedSpec = this }
    }
}
