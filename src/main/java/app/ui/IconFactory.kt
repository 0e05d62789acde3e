/*
 * Builds a 24 by 24 icon of two solid black subpaths on the first call and keeps it in icon. Later
 * calls return that object for any group.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconFactory {
    @JvmField
    var icon: RippleSpec? = null

    @JvmStatic
    fun getIcon(group: IconGroup): RippleSpec {
        icon?.let {
            return it
        }
        // The 24-unit viewport matches the 24 dp size, so one path unit is one dp.
        val width = (24f).dp
        val height = (24f).dp
        val nameKey = (IconNameKey.value() xor 0xffff8d6f.toInt()).toShort()
        val nameChars = IntArray("".length)
        val nameReader = CodePointIterator("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val mapper = GlyphMapper.of(codePoint)
            nameChars[nameLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (nameKey.toInt() xor nameLength))
            nameLength++
        }
        val name = String(nameChars, 0, nameLength)
        val builder = RippleSpec.Builder(name, width, height,
                24f, 24f, autoMirror = false)
        val fillType = defaultFillType
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        val pathBuilder = b.d(6f, 19f)
        // Body outline: two rounded 2-unit corners around an 8-unit bottom edge, then up to y 7,
        // left to x 6 and down 12.
        pathBuilder.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
        pathBuilder.horizontalLineToRelative(8f)
        pathBuilder.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        pathBuilder.verticalLineTo(7f)
        pathBuilder.horizontalLineTo(6f)
        pathBuilder.verticalLineToRelative(12f)
        pathBuilder.close()
        // Lid: from (19,4) left to 15.5, a step up to (14.5,3), across to 9.5, down to (8.5,4), on
        // to x 5, then a bar 14 wide and 2 high.
        pathBuilder.moveTo(19f, 4f)
        pathBuilder.horizontalLineToRelative(-3.5f)
        pathBuilder.lineToRelative(-1f, -1f)
        pathBuilder.horizontalLineToRelative(-5f)
        pathBuilder.lineToRelative(-1f, 1f)
        pathBuilder.horizontalLineTo(5f)
        pathBuilder.verticalLineToRelative(2f)
        pathBuilder.horizontalLineToRelative(14f)
        pathBuilder.verticalLineTo(4f)
        pathBuilder.close()
        return builder.addPath(pathBuilder.nodes, fillType, "", fill, 1F, null, 1F, 1F,
                strokeCap, strokeJoin, 1F).build().apply { icon = this }
    }
}
