/*
 * Builds a 24 by 24 dp vector icon the first time IconSet.pages is read, then keeps it in a
 * file-level variable so later reads return that same ImageVector.
 */
@file:JvmName("PageIcon")

package app.ui

/**
 * Null until the first read of pages; after that it holds the built icon.
 */
private var _pages: ImageVector? = null

public val IconSet.pages: ImageVector
    get() {
        if (_pages != null) {
            return _pages!!
        }
        val width = FloatDp(24.0f)
        val height = FloatDp(24.0f)
        // The icon name is decoded at run time.
        val s = (SeedSource2.seed() xor 0x39e6).toShort()
        val s1 = (SeedSource2.seed() xor 0x7741).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val decoder = CharDecoder.of(c)
            // Each char's value is shifted by (i * s1) xor s, so the offset changes with position
            // i and depends on the run-time seed.
            codes[i] = decoder.fromValue((i * s1 xor s.toInt()) + decoder.toValue(c))
            i++
        }
        // The 24 by 24 viewport matches the 24 dp size, so path units map one to one onto dp.
        val builder = ImageVectorBuilder(String(codes, 0, i), width, height, 24.0f, 24.0f, autoMirror = false)
        val fillType = defaultFillType
        val fill = InlineColor(Color2.standard)
        val cap = LineCap.standard
        val join = LineJoin.standard
        val path = PathBuilder()
        // Inner contour: from (12, 5.69) to (17, 10.19), down to y 18, with a gap between x 9 and
        // 15 rising to y 12.
        path.moveTo(12.0f, 5.69f)
        path.lineToRelative(5.0f, 4.5f)
        path.verticalLineTo(18.0f)
        path.horizontalLineToRelative(-2.0f)
        path.verticalLineToRelative(-6.0f)
        path.horizontalLineTo(9.0f)
        path.verticalLineToRelative(6.0f)
        path.horizontalLineTo(7.0f)
        path.verticalLineToRelative(-7.81f)
        path.lineToRelative(5.0f, -4.5f)
        // Outer contour: from apex (12, 3) to (2, 12), down to y 20, across to (22, 12), and back
        // to the apex.
        path.moveTo(12.0f, 3.0f)
        path.lineTo(2.0f, 12.0f)
        path.horizontalLineToRelative(3.0f)
        path.verticalLineToRelative(8.0f)
        path.horizontalLineToRelative(6.0f)
        path.verticalLineToRelative(-6.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(6.0f)
        path.horizontalLineToRelative(6.0f)
        path.verticalLineToRelative(-8.0f)
        path.horizontalLineToRelative(3.0f)
        path.lineTo(12.0f, 3.0f)
        path.close()
        val icon = builder.addPath(
            path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f
        ).build()
        // Stored before returning, so the null check above returns this icon on later reads.
        _pages = icon
        return icon
    }
