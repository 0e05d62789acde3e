/*
 * Builds a 24 by 24 filled vector icon from a single closed path, naming it with a string derived
 * from code points at build time. The first call stores the result in a shared mutable field, and
 * every later call returns that stored spec without rebuilding. Fill is solid black with default
 * fill type, cap and join.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object RippleIcon {
    // Built once, then reused.
    var cached: RippleSpec? = null

    fun create(group: IconGroup): RippleSpec {
        val cachedIcon = cached
        if (cachedIcon != null) {
            return cachedIcon
        }

        // Default size equals the 24 by 24 viewport, so path coordinates map one to one onto the
        // default size.
        val width = Dimension.constructorValue(24f)
        val height = Dimension.constructorValue(24f)

        // Decode the icon name
        val keyBase = (DecodeKey.get() xor 0xffff8f40.toInt()).toShort()
        val keyShift = (DecodeKey.get() xor 0xffffc75b.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (keyBase + count) - keyShift)
            count++
        }
        val name = String(codePoints, 0, count)

        val builder = ImageVectorBuilder(name = name, defaultWidth = width, defaultHeight = height, viewportWidth = 24f, viewportHeight = 24f, autoMirror = false)
        val fillType = PathFillDefaults.defaultFillType()
        val color = ColorValue.Companion.black()
        val fill = SolidFill(color)
        val strokeCap = LineCapStyle.Companion.defaultCap()
        val strokeJoin = LineJoinStyle.Companion.defaultJoin()

        // The path starts at absolute point (12.09, 2.91); the By calls take offsets from the
        // current point, while cubicTo takes absolute coordinates.
        val path = b.d(12.09f, 2.91f)
        path.cubicTo(10.08f, 0.9f, 7.07f, 0.49f, 4.65f, 1.67f)
        path.lineBy(4.34f, 4.34f)
        path.lineBy(-3.0f, 3.0f)
        path.lineBy(-4.34f, -4.34f)
        path.cubicTo(0.48f, 7.1f, 0.89f, 10.09f, 2.9f, 12.1f)
        path.cubicBy(1.86f, 1.86f, 4.58f, 2.35f, 6.89f, 1.48f)
        path.lineBy(9.82f, 9.82f)
        path.lineBy(3.71f, -3.71f)
        path.lineBy(-9.78f, -9.79f)
        path.cubicBy(0.92f, -2.34f, 0.44f, -5.1f, -1.45f, -6.99f)
        path.closePath()

        // The built spec is made from the path's nodes together with the fill, alpha, cap and join
        // values prepared above.
        val spec = builder.addPath(path.nodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f).build()

        // Stored after building, so later calls return this same instance.
        cached = spec
        return spec
    }
}
