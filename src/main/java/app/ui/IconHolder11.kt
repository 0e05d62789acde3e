package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object IconHolder11 {
    private var cachedIcon: RippleSpec? = null

    fun getIcon(controller: NoOpHolder3) : RippleSpec {
        return cachedIcon ?: run {
            // decode the vector's name code point by code point
            val key = (StringKeySeed.value() xor 0xffffa8da.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                codePoints[count] = mapper.fromCode((key.toInt() xor count) + mapper.toCode(codePoint))
                count++
            }
            val encodedDiff = String(codePoints, 0, count)

            val builder = RippleSpecBuilder(name = encodedDiff,
                defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24f, viewportHeight = 24f, autoMirror = true)
            val fillType = FillTypes.defaultFillType()
            val fill = SolidFill(ColorValue.black)
            val cap = StrokeCapType.defaultCap
            val join = StrokeJoinType.defaultJoin
            val path = b.v(8.59f, 16.59f, 13.17f, 12.0f)
            path.lineTo(8.59f, 7.41f)
            path.lineTo(10.0f, 6.0f)
            path.lineToRelative(6.0f, 6.0f)
            val imageVector = builder.addPath(
                b.p(path, -6.0f, 6.0f, -1.41f, -1.41f),
                fillType,
                "",
                fill,
                1.0f,
                null,
                1.0f,
                1.0f,
                cap,
                join,
                1.0f,
            ).build()
            cachedIcon = imageVector
            imageVector
        }
    }

}
