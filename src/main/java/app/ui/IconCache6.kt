/*
 * Builds a 24 by 24 vector icon on first access and stores it, so that every later read returns
 * the stored instance. The icon is made of one closed path with a solid black fill.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the first read builds the icon; it is written once after building.
 */
private var cachedIcon: VectorIcon? = null

internal val PageFlipAnimation.CrossDialog: VectorIcon
    get() {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        val width = Dimension.of(24.0f)
        val height = Dimension.of(24.0f)
        // Decodes the icon name code point by code point.
        val first = (XorSeed.value() xor 0x20b5).toShort()
        val second = (XorSeed.value() xor 0x4fbc).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCodePoint()
            val shifter = CharShifter.forCodePoint(code)
            // For index 3 the shift input is first + 3 + offset - second, so the key rises by one
            // per position.
            codes[count] = shifter.shift(first + count + shifter.offsetOf(code) - second)
            count++
        }
        val iconName = String(codes, 0, count)
        // The viewport matches the path's 24-unit coordinate space, so the path fills the icon's
        // full size.
        val builder = VectorIconBuilder(iconName, width, height, 24.0f, 24.0f, mirrored = false)
        val fillType = FillRules.defaultRule()
        val color = ColorValue.Companion.black()
        val fill = SolidFill(color)
        val cap = LineCap.Companion.standard()
        val join = LineJoin.Companion.standard()
        // Absolute calls use viewport coordinates, while the Relative calls offset from the
        // current point, e.g. lineToRelative(7.96, 7.96) moves diagonally from the last point.
        // close() joins back to the start.
        val path = b.d(12.09f, 2.91f)
        path.curveTo(10.08f, 0.9f, 7.07f, 0.49f, 4.65f, 1.67f)
        path.lineTo(8.28f, 5.3f)
        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
        path.lineTo(6.69f, 8.3f)
        path.curveToRelative(-0.39f, 0.4f, -1.02f, 0.4f, -1.41f, 0.0f)
        path.lineTo(1.65f, 4.67f)
        path.curveTo(0.48f, 7.1f, 0.89f, 10.09f, 2.9f, 12.1f)
        path.curveToRelative(1.86f, 1.86f, 4.58f, 2.35f, 6.89f, 1.48f)
        path.lineToRelative(7.96f, 7.96f)
        path.curveToRelative(1.03f, 1.03f, 2.69f, 1.03f, 3.71f, 0.0f)
        path.curveToRelative(1.03f, -1.03f, 1.03f, -2.69f, 0.0f, -3.71f)
        path.lineTo(13.54f, 9.9f)
        path.curveToRelative(0.92f, -2.34f, 0.44f, -5.1f, -1.45f, -6.99f)
        path.close()
        val icon = builder.addPath(
            path.nodes(), fillType, "", fill,
            1.0f, null, 1.0f, 1.0f, cap, join, 1.0f
        ).build()
        // The cache is filled only after the full build succeeds.
        cachedIcon = icon
        return icon
    }
