/*
 * Builds a 24 by 24 vector image with autoMirror set to true, keeps it in the object and returns
 * the stored copy on later calls. Every call still hands the result to Objects2.setRipple. The
 * name is computed at runtime from a seed XORed with each position. The path has two closed
 * subpaths built mostly from horizontal, vertical and relative line commands.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Lazily built [RippleSpec], cached for the process lifetime.
 */
object IconProviderAlt {

    private var cached: RippleSpec? = null

    @JvmStatic
    fun build(iconHolder: NoOpHolder3): RippleSpec {
        cached?.let { return it.also { Objects2.setRipple(it) } }
        val width = 24f.constructorValue()
        val height = 24f.constructorValue()
        // Decode the vector's name.
        val key = Constants.nextValue().xor(0x2d1c).toShort()
        val chars = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val mapper = CharMapper.of(codePoint)
            // The offset is key XOR position, so it varies by index. At i = 0 it is the key
            // itself, and at i = 1 the key's lowest bit is flipped before adding the mapped value.
            chars[i] = mapper.fromValue((key.toInt() xor i) + mapper.toValue(codePoint))
            i++
        }
        val name = String(chars, 0, i)
        val builder = ImageVectorBuilder(
            name,
            width,
            height,
            24f,
            24f,
            autoMirror = true,
        )
        val fillType = StatusCode.colorProvider()
        val brush = SolidBrush(PaintColor.fillColor())
        val strokeCap = LineCap.defaultCap()
        val strokeJoin = LineJoin.defaultJoin()
        val path = b.v(10.09f, 15.59f, 11.5f, 17f)
        path.lineToRelative(5f, -5f)
        path.lineToRelative(-5f, -5f)
        path.lineToRelative(-1.41f, 1.41f)
        path.lineTo(12.67f, 11f)
        path.horizontalLineTo(3f)
        path.verticalLineToRelative(2f)
        path.horizontalLineToRelative(9.67f)
        path.lineToRelative(-2.58f, 2.59f)
        path.close()
        path.moveTo(21f, 3f)
        path.horizontalLineTo(3f)
        path.verticalLineToRelative(6f)
        path.horizontalLineToRelative(2f)
        path.verticalLineTo(5f)
        path.horizontalLineToRelative(14f)
        path.verticalLineToRelative(14f)
        path.horizontalLineTo(5f)
        path.verticalLineToRelative(-4f)
        path.horizontalLineTo(3f)
        path.verticalLineToRelative(6f)
        path.horizontalLineToRelative(18f)
        path.verticalLineTo(3f)
        path.close()
        // All nodes gathered on the single path object are added as one path with the solid brush,
        // alpha and width values of 1, and the default cap and join, then the vector is finished.
        val vector = builder.addPath(
            path.nodes, fillType, "", brush, 1f, null, 1f, 1f, strokeCap, strokeJoin, 1f,
        ).build()
        cached = vector
        Objects2.setRipple(vector)
        return vector
    }
}
