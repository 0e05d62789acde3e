/*
 * Builds a 24 by 24 vector icon of two crossing diagonal bars forming an X on the first call. The
 * icon is a single path of straight segments with a solid fill from Color2.baseColor. It is cached
 * in cachedIcon, and every later call returns that same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIconProvider {
    private var cachedIcon: VectorIcon? = null

    fun getIcon(constants: EmptyConstants): VectorIcon {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        val defaultWidth = FloatDp.constructorValue(24f)
        val defaultHeight = FloatDp.constructorValue(24f)
        val name = StringDecoderD.decode("", (SeedGenerator.seed() xor 0xffffa8d9.toInt()).toShort())
        val builder = VectorIconBuilder(
            name,
            defaultWidth,
            defaultHeight,
            24f,
            24f,
            autoMirror = false,
        )
        val fillType = FillTypes.defaultFillType()
        val fill = SolidFill(Color2.baseColor())
        val strokeCap = ColorPalette.defaultCap()
        val strokeJoin = ContentKind.defaultJoin()
        val path = b.v(19.0f, 6.41f, 17.59f, 5.0f)
        // The points step around the X outline, with 12,10.59 and 12,13.41 the notches above and
        // below the centre.
        path.lineTo(12.0f, 10.59f)
        path.lineTo(6.41f, 5.0f)
        path.lineTo(5.0f, 6.41f)
        path.lineTo(10.59f, 12.0f)
        path.lineTo(5.0f, 17.59f)
        path.lineTo(6.41f, 19.0f)
        path.lineTo(12.0f, 13.41f)
        path.lineTo(17.59f, 19.0f)
        path.lineTo(19.0f, 17.59f)
        val icon = builder.addPath(
            b.y(path, 13.41f, 12.0f, 19.0f, 6.41f),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            strokeCap,
            strokeJoin,
            1.0f,
        ).build()
        // Stored before returning, so every later call takes the early return at the null check.
        cachedIcon = icon
        return icon
    }
}
