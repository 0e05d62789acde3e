package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

import kotlin.ReplaceWith

object ArrowLeftIcon {

    @JvmField
    var cache: RippleSpec? = null

    @Deprecated(
        message = "Use the AutoMirrored version at Icons.AutoMirrored.Rounded.KeyboardArrowLeft",
        ReplaceWith(
            expression = "Icons.AutoMirrored.Rounded.KeyboardArrowLeft",
            imports = ["androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft"]
        )
    )
    @JvmStatic
    val BuilderScope.keyboardArrowLeftIcon: RippleSpec
        get() {
            if (cache != null) return cache!!

            val width = 24f.toDp()
            val height = 24f.toDp()

            // Decode the vector name
            val key = (MaskSeed.value() xor 0xffffc351.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.of(codePoint)
                val value = codec.toValue(codePoint)
                codePoints[i] = codec.fromValue((KeyTable.KEYS[i % KeyTable.KEYS.size].toInt() xor (key + key + i)) + value)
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
                    pathData = b.v(14.71f, 15.88f, 10.83f, 12f)
                        .apply {
                            reflectiveQuadTo(3.88f, -3.88f)
                            curveTo(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                            curveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                            lineTo(8.71f, 11.3f)
                            curveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
                            reflectiveQuadTo(4.59f, 4.59f)
                            curveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                            curveTo(0.38f, -0.39f, 0.39f, -1.03f, 0f, -1.42f)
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
