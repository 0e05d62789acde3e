package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconCache5 {

    @JvmField
    var cached: RippleSpec? = null

    // Builds the icon on first use and keeps it for later calls.
    @JvmStatic
    fun getIcon(iconBuilderScope: IconBuilderScope): RippleSpec {
        val cachedImageVector = cached
        return if (cachedImageVector != null) {
            cachedImageVector
        } else {
            val width = FloatDp.constructorValue(24.0f)
            val height = FloatDp.constructorValue(24.0f)
            val s = (Seeds.value() xor 0xffff8f76.toInt()).toShort()
            val nameChars = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val mapper = GlyphMapper.of(c)
                nameChars[i] = mapper.fromOffset((s.toInt() xor i) + mapper.offsetOf(c))
                i++
            }
            val builder = ImageVectorBuilder(
                String(nameChars, 0, i),
                width,
                height,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96,
                null
            )
            val tint = TextUtilsKt2.defaultFlags()
            val color = Color2.Black
            val solid = InlineColor(color, null)
            val strokeCap = ColorPalette.Blue
            val blend = ContentKind.End
            val pathBuilder = b.d(17.65f, 6.35f)
            pathBuilder.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            pathBuilder.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            pathBuilder.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
            pathBuilder.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            pathBuilder.lineTo(-2.08f)
            pathBuilder.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            pathBuilder.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
            pathBuilder.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            pathBuilder.moveTo(13.0f, 11.0f)
            pathBuilder.lineTo(7.0f)
            pathBuilder.arcTo(4.0f)
            pathBuilder.horizontalTo(-2.35f, 2.35f)
            pathBuilder.close()
            
            val build2 = ImageVectorBuilder.addPath(
                builder,
                pathBuilder.nodes(),
                tint,
                "",
                solid,
                1.0f,
                null,
                1.0f,
                1.0f,
                strokeCap,
                blend,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            ).finish()
            cached = build2
            build2
        }
    }
}
