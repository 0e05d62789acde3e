/*
 * Builds a vector icon from a builder named through decodeName. The icon is one white-filled path
 * made of lines and curves, added with default cap and join, and the finished icon is kept in
 * cachedIcon.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIconFactory6 {
    /**
     * This is null until the first build. It is public and mutable, so setting it to null makes
     * the next call rebuild.
     */
    var cachedIcon: ImageVector? = null

    // Builds the 24x24 icon on first use and returns the cached one afterwards.
    fun build(scope: BuilderScope): ImageVector {
        val cached = cachedIcon
        if (cached != null) return cached
        // Default size and viewport are both 24, so path coordinates match the default size units.
        val defaultWidth = DisplayUnit(24f)
        val defaultHeight = DisplayUnit(24f)
        val name = ZipEntryVerifier.decodeName("", (KeySource.key() xor 0xfffffaa6.toInt()).toShort())
        val builder = ImageVectorBuilder(
            name = name,
            defaultWidth = defaultWidth,
            defaultHeight = defaultHeight,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        )
        val fillType = TextUtilsKt2.getFillType()
        val fill = InlineColor(Color2.getWhite())
        val lineCap = CapStyle.getDefault()
        val lineJoin = JoinStyle.getDefault()
        val path = b.v(8.12f, 9.29f, 12f, 13.17f)
        // The relative line and curve calls that follow are offsets from the current point, not
        // absolute positions.
        path.relativeLineTo(3.88f, -3.88f)
        path.relativeCurveTo(.39f, -.39f, 1.02f, -.39f, 1.41f, 0f)
        path.relativeCurveTo(.39f, .39f, .39f, 1.02f, 0f, 1.41f)
        path.relativeLineTo(-4.59f, 4.59f)
        path.relativeCurveTo(-.39f, .39f, -1.02f, .39f, -1.41f, 0f)
        // moveTo starts a second subpath at an absolute point, and the two curves and close finish
        // it.
        path.moveTo(6.7f, 10.7f)
        path.relativeCurveTo(-.39f, -.39f, -.39f, -1.02f, 0f, -1.41f)
        path.relativeCurveTo(.39f, -.38f, 1.03f, -.39f, 1.42f, 0f)
        path.close()
        // The stroke is null, so only the white fill at full alpha is drawn, and the stroke width,
        // cap, join and miter settings apply to nothing.
        val built = builder.addPath(
            path.build(),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = lineCap,
            strokeLineJoin = lineJoin,
            strokeLineMiter = 1f,
        ).build()
        // The icon is cached only after the build completes, so an exception earlier leaves the
        // cache empty for the next call.
        cachedIcon = built
        return built
    }
}
