/*
 * Builds a 24 by 24 vector image once, keeps it in the object and returns the stored copy on later
 * calls. Every call, cached or not, passes the result to Objects2.setRipple before returning it.
 * On a fresh build, the vector's name comes from runtime seeds and KeyTable. The builder gets a
 * solid fill brush, the default cap and join, and three closed subpaths, all added as one path.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Lazily built [RippleSpec], cached for the process lifetime.
 */
object IconProvider3 {

    private var cached: RippleSpec? = null

    @JvmStatic
    fun build(iconHolder: DefaultHolder5): RippleSpec {
        // On a cache hit this returns early but still hands the stored value to
        // Objects2.setRipple, so that side effect happens on every call.
        cached?.let { return it.also { Objects2.setRipple(it) } }
        val width = 24f.constructorValue()
        val height = 24f.constructorValue()
        // Decode the vector's name.
        val key = Alpha.nextSeed().xor(0xffffb6ca.toInt()).toShort()
        val step = Alpha.nextSeed().xor(0xffffe121.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val mapper = CharMapper.of(codePoint)
            val value = mapper.toValue(codePoint)
            // The offset for each code point is the KeyTable entry at i modulo the table size,
            // XORed with key + key + i * step, then added to the mapped value. For example, at i =
            // 2 the added term is keys[2] xor (2 * key + 2 * step), and the index wraps once i
            // reaches the table size.
            chars[i] = mapper.fromValue((KeyTable.keys[i % KeyTable.keys.size].toInt() xor (key + key + i * step)) + value)
            i++
        }
        val name = String(chars, 0, i)
        val builder = ImageVectorBuilder(
            name,
            width,
            height,
            24f,
            24f,
            autoMirror = false,
        )
        val fillType = StatusCode.colorProvider()
        val brush = SolidBrush(PaintColor.fillColor())
        val strokeCap = LineCap.defaultCap()
        val strokeJoin = LineJoin.defaultJoin()
        // Each later command extends the same path object, and close ends each of the three
        // subpaths before the next moveTo.
        val path = b.d(12f, 22f)
        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        path.horizontalLineToRelative(-4f)
        path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
        path.close()
        path.moveTo(18f, 16f)
        path.verticalLineToRelative(-5f)
        path.curveToRelative(0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
        path.lineTo(13.5f, 4f)
        path.curveToRelative(0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
        path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
        path.verticalLineToRelative(0.68f)
        path.curveTo(7.64f, 5.36f, 6f, 7.92f, 6f, 11f)
        path.verticalLineToRelative(5f)
        path.lineToRelative(-2f, 2f)
        path.verticalLineToRelative(1f)
        path.horizontalLineToRelative(16f)
        path.verticalLineToRelative(-1f)
        path.lineToRelative(-2f, -2f)
        path.close()
        path.moveTo(16f, 17f)
        path.lineTo(8f, 17f)
        path.verticalLineToRelative(-6f)
        path.curveToRelative(0f, -2.48f, 1.51f, -4.5f, 4f, -4.5f)
        path.reflectiveCurveToRelative(4f, 2.02f, 4f, 4.5f)
        path.verticalLineToRelative(6f)
        path.close()
        val vector = builder.addPath(
            path.nodes, fillType, "", brush, 1f, null, 1f, 1f, strokeCap, strokeJoin, 1f,
        ).build()
        // The cache is assigned only after build returns, so an exception while building leaves it
        // null and the next call tries again.
        cached = vector
        Objects2.setRipple(vector)
        return vector
    }
}
