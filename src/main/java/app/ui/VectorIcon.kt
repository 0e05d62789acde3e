/*
 * Builds a 24 by 24 dp vector icon once and caches it in _icon, so later calls return that
 * instance. The name comes from mapping code points through CharMapper with a key. The path is
 * assembled from moves, relative lines and helper calls and added as a single path with solid
 * black fill, butt caps and bevel joins.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIcon {
    @JvmField
    var _icon: VectorImage? = null

    @JvmStatic
    fun icon(group: IconSet): VectorImage {
        val cached = _icon
        if (cached != null) {
            return cached
        }
        val width = toDp(24.0f)
        val height = toDp(24.0f)
        val key = (KeySource.value() xor 0x54dc).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.of(codePoint)
            // Each output code point depends on the key, the loop position and the input's mapper
            // index. When the reader runs out, index equals the name's length.
            codes[index] = mapper.fromIndex(key + index + mapper.toIndex(codePoint))
            index++
        }
        val name = String(codes, 0, index)
        // The viewport of 24 by 24 matches the dp size, so path coordinates map one to one onto
        // dp.
        val builder = VectorImageBuilder(name, width, height, 24.0f, 24.0f, autoMirror = true)
        val fillType = defaultFillType()
        val black = PaintColor.black
        val fill = SolidPaint(black)
        val cap = LineCap.butt
        val join = LineJoin.bevel
        val path = PathSteps()
        // The first subpath starts at (3,13); the next two calls trace to (5,13) and then to
        // (5,11).
        path.moveTo(3.0f, 13.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-2.0f)
        b.s(path, 3.0f, 11.0f, 2.0f)
        b.t(path, 3.0f, 17.0f, 2.0f, -2.0f)
        b.s(path, 3.0f, 15.0f, 2.0f)
        path.moveTo(3.0f, 9.0f)
        path.horizontalLineToRelative(2.0f)
        path.lineTo(5.0f, 7.0f)
        b.s(path, 3.0f, 7.0f, 2.0f)
        b.t(path, 7.0f, 13.0f, 14.0f, -2.0f)
        b.s(path, 7.0f, 11.0f, 2.0f)
        b.t(path, 7.0f, 17.0f, 14.0f, -2.0f)
        b.s(path, 7.0f, 15.0f, 2.0f)
        // The last subpath goes from (7,7) down 2 to (7,9), then right 14 to (21,9), before the
        // b.y call.
        path.moveTo(7.0f, 7.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(14.0f)
        val built = builder.addPath(
            b.y(path, 21.0f, 7.0f, 7.0f, 7.0f), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f
        ).build()
        // Stored before returning, so the next call takes the cached branch.
        _icon = built
        return built
    }
}
