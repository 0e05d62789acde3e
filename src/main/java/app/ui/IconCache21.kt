/*
 * Lazily builds one vector icon and keeps it in a shared field, so later calls return that same
 * object. The build first decodes a name character by character from two masked random shorts. It
 * then fills a single path in black on a 24 by 24 viewport. The cache field is public and mutable,
 * so setting it to null makes the next call rebuild the icon.
 */
package app.ui

object IconCache21 {
    @JvmField
    var cached: SettingsRepository? = null

    // Builds the icon on first use and caches it
    @JvmStatic
    fun icon(iconContext: IconContext): SettingsRepository {
        // A non-null cache skips the whole build.
        cached?.let {
            Objects2.unused(it)
            return it
        }

        val defaultWidth = Dp2.value(24f)
        val defaultHeight = Dp2.value(24f)
        val first = (PcgRandom.next() xor 0xffffdc74.toInt()).toShort()
        val second = (PcgRandom.next() xor 0xffffe928.toInt()).toShort()
        // One slot per char of the source string is enough because each code point takes at least
        // one char, and count records how many slots were filled.
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.get(codePoint)
            // The decode input grows by one per position, so at count 2 it is first plus second
            // plus 2 plus that code point's offset.
            codes[count] = codec.decode(first + count + codec.offsetOf(codePoint) + second)
            count++
        }

        val builder = ImageVectorBuilder(
            name = String(codes, 0, count),
            defaultWidth = defaultWidth,
            defaultHeight = defaultHeight,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        )
        val fillType = FillTypes.defaultType()
        val fill = InlineColor(Color2.black)
        val lineCap = StrokeCapKind.standard
        val lineJoin = StrokeJoinKind.standard
        // The outer contour runs from (16, 9.5) to (9.5, 3), a radius of 6.5 around (9.5, 9.5).
        // The second contour draws an inner ring of radius 4.5 around the same centre.
        val path = PathBuilder3().apply {
            moveTo(15.5f, 14.0f)
            horizontalLineToRelative(-0.79f)
            lineToRelative(-0.28f, -0.27f)
            curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            lineToRelative(0.27f, 0.28f)
            verticalLineToRelative(0.79f)
            lineToRelative(5.0f, 4.99f)
            lineTo(20.49f, 19.0f)
            lineToRelative(-4.99f, -5.0f)
            close()
            moveTo(9.5f, 14.0f)
            curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            close()
        }

        val built = builder.addPath(
            pathData = path.toNodes(),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = lineCap,
            strokeLineJoin = lineJoin,
            strokeLineMiter = 1.0f
        ).finish()

        // Stored before returning so that later calls take the early return.
        cached = built
        Objects2.unused(built)
        return built
    }
}
