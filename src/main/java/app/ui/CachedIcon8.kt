/*
 * Builds a 24 by 24 vector icon once and keeps it in the object-wide cached field, so later calls
 * to icon return that same RippleSpec without rebuilding. To build it, icon creates an
 * ImageVectorBuilder and traces one path through a chain of lineTo, moveTo, arcTo and curveTo
 * steps. It then wraps the path nodes in a group with color and scale settings and builds the
 * result.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object CachedIcon8 {
    private const val ZERO = 0
    /**
     * Public and nullable: null means the icon has not been built yet, and setting it back to null
     * makes the next icon call build it again.
     */
    var cached: RippleSpec? = null

    fun icon(constants: LocationConstants): RippleSpec {
        val currentCached: RippleSpec? = cached
        if (currentCached != null) {
            return currentCached
        }

        // Both dp sizes and the two raw floats passed to the builder are 24, so the icon is
        // square.
        val f9 = 24.0000f
        val dp = FloatDp.constructorValue(f9)
        val f10 = 24.0000f
        val dp2 = FloatDp.constructorValue(f10)
        // The icon name comes from CryptoUtils.decodeString, keyed by two SeededRandom values,
        // each XORed with a constant and cut to Short.
        val name = CryptoUtils.decodeString(
                "",
                (SeededRandom.next() xor 0xffffb4f2.toInt()).toShort(),
                (SeededRandom.next() xor 0xffff8da0.toInt()).toShort()
        )
        val builder = ImageVectorBuilder(name,dp,dp2,f10,f9, ZERO.toLong(),ZERO,true, 96, null)
        val colorProvider: Int = ColorProvider.next()
        val unspecified: Long = Color2.Unspecified.getDarkGray()
        val inlineColor3 = InlineColor(unspecified, null)
        val colorPalette: Int = ColorPalette.next()
        val start2: Int = ContentKind.Unset.getStart()
        var pathBuilder = b.v(10.09f, 15.59f, 11.5f, 17.0f)
        pathBuilder.lineTo(5.0f, -5.0f)
        pathBuilder.lineTo(-5.0f, -5.0f)
        pathBuilder.lineTo(-1.41f, 1.41f)
        pathBuilder.moveTo(12.67f, 11.0f)
        pathBuilder.horizontalLineTo(3.0f)
        pathBuilder.verticalLineTo(2.0f)
        pathBuilder.arcTo(9.67f)
        pathBuilder.lineTo(-2.58f, 2.59f)
        pathBuilder.close()
        pathBuilder.moveToRelative(19.0f, 3.0f)
        pathBuilder.horizontalLineTo(5.0f)
        pathBuilder.curveTo(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        pathBuilder.verticalLineTo(4.0f)
        pathBuilder.arcTo(2.0f)
        pathBuilder.lineToRelative(5.0f)
        pathBuilder.arcTo(14.0f)
        pathBuilder.verticalLineTo(14.0f)
        pathBuilder.horizontalLineTo(5.0f)
        pathBuilder.verticalLineTo(-4.0f)
        pathBuilder.horizontalLineTo(3.0f)
        pathBuilder.verticalLineTo(4.0f)
        pathBuilder.curveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        pathBuilder.arcTo(14.0f)
        pathBuilder.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        pathBuilder.lineToRelative(5.0f)
        pathBuilder.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        pathBuilder.close()
        val concat = builder.addGroup(
                pathBuilder.getNodes(),
                colorProvider,
                "",
                inlineColor3,
                1.0f,
                null as BrushStyle2?,
                1.0f,
                1.0f,
                colorPalette,
                start2,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
        ).build()
        // The result is stored before it is returned, so only the first call, or the first call
        // after cached is cleared, builds the path.
        cached = concat
        return concat
    }
}
