/*
 * Builds a black-filled 24 by 24 dp vector icon on the first call and keeps it in cache, so later
 * calls return that same instance without rebuilding it. The icon name comes from a code-point
 * loop, and then a single path is assembled from relative curve commands and added to the builder.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object VectorIconFactory5 {
    private var cache: RippleSpec? = null

    fun build(holder: DefaultHolder5): RippleSpec {
        val cached = cache
        if (cached != null) return cached

        val width = FloatDp.value(24.0f)
        val height = FloatDp.value(24.0f)

        // The icon name is decoded at runtime from its stored form.
        val first = (CharSeed.value() xor 0xffff9c45.toInt()).toShort()
        val second = (CharSeed.value() xor 0xffffa554.toInt()).toShort()
        // The array is sized to the source length, and each code point fills one slot, so count
        // never passes the array bound.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val cp = cursor.nextCode()
            val mapper = CharMapper.of(cp)
            codes[count] = mapper.codeOf(first + count + mapper.valueOf(cp) - second)
            count++
        }
        val name = String(codes, 0, count)

        val builder = VectorBuilder(name, width, height, 24.0f, 24.0f, autoMirror = false)
        val fillType = PathFill.defaultType()
        val fill = SolidColor(Color2.Black)
        val cap = LineCap.Default
        val join = LineJoin.Default

        // Starts at (12,8); the next four relative curves trace a radius-2 circle centered at
        // (12,6), passing through (14,6), (12,4) and (10,6).
        val path = b.d(12.0f, 8.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.smoothCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        path.smoothCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
        path.smoothCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        path.close()
        // This subpath traces the same shape around (12,12), running through (10,12), (12,14) and
        // (14,12).
        path.moveTo(12.0f, 10.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.smoothCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        path.smoothCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
        path.smoothCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        // This subpath starts at (12,16), and its three segments here reach (10,18), (12,20) and
        // then (14,18).
        path.moveTo(12.0f, 16.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.smoothCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        path.smoothCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)

        val built = builder.addPath(
            b.B(path, -0.9f, -2.0f, -2.0f, -2.0f),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            cap,
            join,
            1.0f
        ).build()
        // Stored before returning so that every later call takes the early return at the top.
        cache = built
        return built
    }
}
