/*
 * Builds a 24 by 24 vector image from a single filled, fully opaque path and keeps it in a static
 * field. The first call constructs and stores the icon, and later calls return that same instance.
 * The builder's name comes from StringDecoderC.decryptString, keyed by Constants.slot10 XORed with
 * a fixed constant and cut to 16 bits.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

public object ChatIcon {
    @JvmField
    var cached: ImageVector? = null

    public fun chatIcon(scope: IconStyle): ImageVector {
        val existing = cached
        if (existing != null) {
            return existing
        }

        val b0 = FloatDp.constructorValue(24.0f)
        val b1 = FloatDp.constructorValue(24.0f)
        val name = StringDecoderC.decryptString("", (Constants.slot10() xor 13263).toShort())

        val builder = ImageVectorBuilder(name, b0, b1, 24.0f, 24.0f, 0L, 0, false, 96, null)

        val finalIcon = builder.addPath(
            pathData = b.d(13.35f, 20.13f).apply {
                cubicTo(-0.76f, 0.69f, -1.93f, 0.69f, -2.69f, -0.01f)
                lineToRelative(-0.11f, -0.1f)
                arcTo(5.3f, 15.27f, 1.87f, 12.16f, 2.0f, 8.28f)
                cubicTo(0.06f, -1.7f, 0.93f, -3.33f, 2.34f, -4.29f)
                cubicTo(2.64f, -1.8f, 5.9f, -0.96f, 7.66f, 1.1f)
                cubicTo(1.76f, -2.06f, 5.02f, -2.91f, 7.66f, -1.1f)
                cubicTo(1.41f, 0.96f, 2.28f, 2.59f, 2.34f, 4.29f)
                cubicTo(0.14f, 3.88f, -3.3f, 6.99f, -8.55f, 11.76f)
                lineToRelative(-0.1f, 0.09f)
                close()
            }.nodes(),
            pathFillType = ColorProvider.defaultSpacing(),
            name = "",
            brush = InlineColor(Color2.Blue.warmUp(), null),
            alpha = 1.0f,
            brush1 = null,
            alpha1 = 1.0f,
            strokeWidth = 1.0f,
            strokeLineCap = ColorPalette.Unset(),
            strokeLineJoin = ContentKind.Unset.flags(),
            strokeLineMiter = 1.0f
        ).build()

        // Once cached is set, the null check above returns early and no path data is rebuilt.
        cached = finalIcon
        return finalIcon
    }
}
