package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object CachedIcon3 {

    @JvmField
    var cache: RippleSpec? = null

    @JvmStatic
    val EmptyConstants.icon: RippleSpec
        get() {
            if (cache != null) return cache!!

            val width = 24f.toDp()
            val height = 24f.toDp()

            // Decode the vector name
            val key = (CipherSeed.value() xor 0xffff9179.toInt()).toShort()
            val step = (CipherSeed.value() xor 0xffffa519.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.of(codePoint)
                val value = codec.toValue(codePoint)
                codePoints[i] = codec.fromValue((KeyTable.KEYS[i % KeyTable.KEYS.size].toInt() xor (key + key + i * step)) + value)
                i++
            }
            val name = String(codePoints, 0, i)

            return VectorBuilder(
                name = name,
                defaultWidth = width,
                defaultHeight = height,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            ).apply {
                addPath(
                    pathData = PathCommands()
                        .apply {
                            moveTo(1f, 21f)
                            horizontalLineTo(22f)
                            lineTo(12f, 2f)
                            lineTo(1f, 21f)
                            close()

                            moveTo(13f, 18f)
                            horizontalLineTo(-2f)
                            verticalLineTo(-2f)
                            horizontalLineTo(2f)
                            verticalLineTo(2f)
                            close()

                            b.t(this, 13f, 14f, -2f, -4f)
                            horizontalLineTo(2f)
                            verticalLineTo(4f)
                            close()
                        }.toNodes(),
                    pathFillType = VectorDefaults.defaultFillType(),
                    name = "",
                    fill = SolidFill(Color2.value()),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StatusCode2.code(),
                    strokeLineJoin = ContentKind.kind(),
                    strokeLineMiter = 1f,
                )
            }.build().also { cache = it }
        }
}
