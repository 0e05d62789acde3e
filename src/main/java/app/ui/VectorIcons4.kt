/*
 * Builds a 24 by 24 vector icon, then caches it and returns it on later reads.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIcons4 {
    private var cachedIcon: RippleSpec? = null

    /**
     * The cache lives on the object, so every IconGroup receiver gets the same instance after the
     * first call.
     */
    val IconGroup.icon: RippleSpec
        get() {
            cachedIcon?.let { return it }
            val dp24 = FloatDp.constructorValue(24.0f)
            val dp24b = FloatDp.constructorValue(24.0f)
            val name = ZipEntryVerifier.decryptString(
                "",
                (PcgRandom.nextInt() xor -22093).toShort()
            )
            val width = dp24
            val height = dp24b
            // The viewport matches the 24 dp size one to one, and autoMirror lets the icon flip in
            // right-to-left layouts.
            val vectorBuilder =
                ImageVectorBuilder(name, width, height, 24.0f, 24.0f, autoMirror = true)
            val defaultFlags = TextUtilsKt2.defaultFlags()
            val unsignedColor = Color2.Black
            val strokeCap = StatusCode2.code()
            val strokeJoin = ContentKind.code()
            // The path is a chain of line and curve segments, closed at the end, and most of them
            // use relative coordinates.
            val path = b.e(3.4f, 20.4f, 17.45f, -7.48f).curveTo(0.81f, -0.35f, 0.81f, -1.49f, 0f, -1.84f).lineTo(3.4f, 3.6f)
                .curveTo(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f).lineTo(2f, 9.12f).curveTo(0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f)
                .lineTo(17f, 12f).lineTo(2.87f, 13.88f).curveTo(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1f).relativeMoveTo(
                    0.01f,
                    4.61f
                ).curveTo(0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f).close().build()
            // The path is filled with solid black at full alpha and has no stroke brush, so the
            // stroke cap, join and width settings have no visible effect.
            val icon = vectorBuilder.addPath(
                path, defaultFlags, "", InlineColor(unsignedColor), 1.0f,
                null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f
            ).build()
            cachedIcon = icon
            return icon
        }
}
