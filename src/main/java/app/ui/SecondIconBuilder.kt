/*
 * Builds a 24-by-24 filled vector icon once and caches it in a static field, so every later call
 * returns the same object. The icon's name is decoded at runtime from a seed, and its one path
 * holds two closed subpaths. The module argument is never read.
 */
package app.ui

object SecondIconBuilder {
    private var cached: RippleSpec? = null

    @JvmStatic
    fun getIcon(module: EmptyConstants): RippleSpec {
        val prev = cached
        if (prev != null) {
            return prev
        }
        val constructorValue = constructorValue(value = 24.0f)
        val constructorValue2 = constructorValue(value = 24.0f)
        // The name comes from PcgRandom.decodeText, keyed by the seed XOR a constant narrowed to a
        // short.
        val builder = ImageVectorBuilder(
            name = PcgRandom.decodeText(xi = (SeedProvider.nextSeed() xor -5087).toShort(), originString = ""),
            defaultWidth = constructorValue,
            defaultHeight = constructorValue2,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val solid = ColorProvider.defaultScale
        val colorValue = Color2.colorValue
        val pathBuilder = PathBuilder()
        // Traces the polygon (6,21), (12,21), (12,7), (18,7), (18,21), then closes back to (6,21).
        pathBuilder.moveTo(x = 6.0f, y = 21.0f)
        pathBuilder.horizontalLineTo(x = 12.0f)
        pathBuilder.verticalLineTo(y = 7.0f)
        pathBuilder.horizontalLineToRelative(dx = 6.0f)
        pathBuilder.verticalLineToRelative(dy = 14.0f)
        pathBuilder.close()
        pathBuilder.moveTo(x = 19.0f, y = 4.0f)
        pathBuilder.horizontalLineTo(x = -3.5f)
        pathBuilder.lineToRelative(dx = -1.0f, dy = -1.0f)
        pathBuilder.horizontalLineTo(x = -5.0f)
        pathBuilder.lineToRelative(dx = -1.0f, dy = 1.0f)
        pathBuilder.horizontalLineToRelative(dx = 5.0f)
        pathBuilder.verticalLineToRelative(dy = 2.0f)
        pathBuilder.horizontalLineTo(x = 14.0f)
        pathBuilder.verticalLineTo(y = 4.0f)
        pathBuilder.close()
        val build = builder.addPath(
            pathData = pathBuilder.build(),
            pathFillType = solid,
            name = "",
            fill = InlineColor(value = colorValue),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = ColorPalette.defaultTint,
            strokeLineJoin = ContentKind.defaultBlend,
            strokeLineMiter = 1.0f
        ).build()
        // Set only after a successful build, so an exception leaves the cache null and the next
        // call rebuilds.
        cached = build
        return build
    }
}
