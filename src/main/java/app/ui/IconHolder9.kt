/*
 * Builds a 24dp vector icon from two filled paths and caches it in a file-level variable, so later
 * reads of the property return the same instance. The first path is drawn at 0.3 alpha over a
 * fully opaque second path, both in black.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the first read of icon and is then never reset.
 */
private var cachedIcon: ImageVector? = null

val DefaultSentinel.icon: ImageVector
    get() {
        val current = cachedIcon
        if (current != null) {
            return current
        }

        // The 24dp width and height match the 24 by 24 viewport, so path coordinates map one unit
        // to one dp.
        val dp24 = DimensionHolder.toDp(24.0f)
        val key = SeedGenerator.seedB() xor 0xFFFFADF9.toInt()
        val key2 = SeedGenerator.seedB() xor 0xFFFF9327.toInt()
        val name = StringDecoder.decode("", key.toShort(), key2.toShort())
        val builder = ImageVectorBuilder(name, dp24, dp24, 24.0f, 24.0f, autoMirror = false)

        val blend1 = ColorProvider.defaultBlend()
        val black = Color2.Black
        val packed1 = black.packed()
        val brush1 = InlinedValueHolder.InlineColor(packed1, null)

        val cap = KeyAccessors.lineCap()
        val join = cap.lineJoin()
        val joinStyles = JoinStyles.lineJoinDefault()
        val miter = joinStyles.miter()

        val pb1 = PathBuilder3()
        pb1.moveTo(8.0f, 9.0f)
        pb1.lineTo(8.0f)
        pb1.quadTo(10.0f)
        pb1.curveTo(8.0f)
        pb1.close()
        // The two 0.3f values are the fill and stroke alpha, giving this shape a translucent
        // layer.
        builder.addPath(
            pb1.build(), blend1, "", brush1,
            0.3f, null, 0.3f, 1.0f, join, miter, 1.0f
        )

        val blend2 = ColorProvider.defaultBlend()
        val packed2 = black.packed()
        val brush2 = InlinedValueHolder.InlineColor(packed2, null)

        val cap2 = cap.lineJoin()
        val miter2 = joinStyles.miter()

        val pb2 = PathBuilder3()
        pb2.moveTo(15.5f, 4.0f)
        pb2.arcTo(-1.0f, -1.0f)
        pb2.lineTo(-5.0f)
        pb2.arcTo(-1.0f, 1.0f)
        pb2.curveTo(5.0f)
        pb2.quadTo(2.0f)
        pb2.lineTo(14.0f)
        pb2.horizontalTo(4.0f)
        pb2.close()
        // Starts a second closed subpath in the same path object, so both shapes share one fill
        // and alpha.
        pb2.moveTo(6.0f, 19.0f)
        pb2.cubicTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        pb2.lineTo(8.0f)
        pb2.cubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        pb2.horizontalTo(7.0f)
        pb2.curveTo(6.0f)
        pb2.quadTo(12.0f)
        pb2.close()
        b.t(pb2, 8.0f, 9.0f, 8.0f, 10.0f)
        pb2.curveTo(8.0f)
        pb2.horizontalTo(9.0f)
        pb2.close()

        // Same setup as the first path, but with alpha 1.0f, so this layer is fully opaque.
        builder.addPath(
            pb2.build(), blend2, "", brush2,
            1.0f, null, 1.0f, 1.0f, cap2, miter2, 1.0f
        )

        val result = builder.build()
        // Stored before returning so the builder work runs only on the first access.
        cachedIcon = result
        return result
    }
