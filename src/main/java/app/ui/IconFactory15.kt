package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconFactory15 {

    private var appIcon: RippleSpec? = null

    fun getIcon(config: IconBuilderScope): RippleSpec {
        if (null != appIcon) return appIcon!!

        val base = (ShiftSeed.value() xor 0xffff876e.toInt()).toShort().toInt()
        val offset = (ShiftSeed.value() xor 0xffffecb4.toInt()).toShort().toInt()
        val decoded = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            decoded[count] = mapper.fromValue(mapper.toValue(codePoint) - (base + count) + offset)
            count++
        }

        val builder = ImageVectorBuilder(
            name = String(decoded, 0, count),
            defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f, partialBind = false
        )
        val fillType = TextUtilsKt2.scaleValue()

        val blackColor = Color2.Black.value()
        val fill = InlineColor(blackColor)
        val lineCap = StatusCode2.SUCCESS.getIconSize()
        val lineJoin = ContentKind.Unset.applySize()

        val pathBuilder = b.v(7.41f, 15.41f, 12.0f, 10.83f)
        pathBuilder.lineToRelative(4.59f, 4.58f)
        pathBuilder.lineTo(18.0f, 14.0f)

        appIcon = builder.ImageVector(
            b.p(pathBuilder, -6.0f, -6.0f, -6.0f, 6.0f), fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            lineCap, lineJoin, 1.0f
        ).build()
        return appIcon!!
    }
}
