/*
 * Builds a 24 by 24 vector icon spec on the first call and keeps it in a field, so later calls
 * return that same spec. The icon name is decoded character by character from a constant. The
 * shape is one black-filled outline. Every returned spec, cached or new, is passed to
 * Objects2.touch first.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@Suppress("ObjectPropertyName")
object IconFactory13 {

    private var cachedSpec: RippleSpec? = null

    @JvmStatic
    fun create(holder: DefaultHolder5): RippleSpec {
        // A cache hit returns at once and skips the name decoding and path building.
        cachedSpec?.let {
            Objects2.touch(it)
            return it
        }
        val width = DimensionUnits.of(24.0f)
        val height = DimensionUnits.of(24.0f)
        // 运行时解码图标名称
        val seed = (StringSeed.value() xor 0xffffa76f.toInt()).toShort()
        val chars = IntArray("Mttmkqii4Ymo|p\u007fu".length)
        val cursor = CharCursor("Mttmkqii4Ymo|p\u007fu")
        var i = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            // Each character is lowered by the seed plus its position, so the offset grows by one
            // per character; with a seed of 3, the character at i = 2 drops by 5.
            chars[i] = codec.fromCode(codec.toCode(ch) - (seed + i))
            i++
        }
        // Only the first i entries are used, which is the number of characters the cursor
        // produced.
        val name = String(chars, 0, i)
        val builder = IconBuilder(name, width, height, 24.0f, 24.0f, mirrored = false)
        val fillType = VectorDefaults.fillType()
        val black = ArgbColor.black
        val fill = SolidFill(black)
        val cap = LineCapStyle.standard
        val join = LineJoinStyle.standard
        // The outline starts at (17.65, 6.35) and curves around the centre; its last straight
        // segments run from (16.22, 7.78) to (13, 11), (20, 11), (20, 4) and back to the start.
        val path = b.d(17.65f, 6.35f)
        path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
        path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
        path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
        path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
        path.horizontalLineToRelative(-2.08f)
        path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
        path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
        path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
        path.lineTo(13.0f, 11.0f)
        path.horizontalLineToRelative(7.0f)
        path.verticalLineTo(4.0f)
        path.lineToRelative(-2.35f, 2.35f)
        path.close()
        val spec = builder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f).build()
        // The spec is stored before returning so the next call takes the early return.
        cachedSpec = spec
        Objects2.touch(spec)
        return spec
    }

}
