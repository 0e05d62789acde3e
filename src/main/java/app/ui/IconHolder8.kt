/*
 * Builds an ImageVector the first time the extension property is read, then returns that same
 * instance. The first read decodes a name and adds two filled paths on a 24 by 24 viewport. The
 * first path is drawn at 0.3 alpha, and the fully opaque second path is added after it. The result
 * is stored in cachedIcon, so every later read returns it without rebuilding.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.internal.mlkit_vision_barcode.b

@Suppress("ObjectPropertyName", "ktlint:standard:backing-property-naming")
private var cachedIcon: ImageVector? = null

@Suppress("ktlint:standard:function-naming")
public val DefaultSentinel.getIcon: ImageVector
    get() {
        val existing = cachedIcon
        // A cached vector skips decoding and path building entirely.
        if (existing != null) return existing
        // Width and height both come from DimensionUnits.getFlagOne(24f), and the viewport is also
        // 24 by 24.
        val defaultWidth = DimensionUnits.getFlagOne(24.0f)
        val defaultHeight = DimensionUnits.getFlagOne(24.0f)
        // Both keys take fresh values from RandomSource2, and both feed the name decoding below.
        val keyA = (RandomSource2.nextInt() xor 0x52db).toShort()
        val keyB = (RandomSource2.nextInt() xor 0x5713).toShort()
        val chars = kotlin.IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextCodePoint()
            val codec = CharDecoder.select(cp)
            val offset = codec.offsetOf(cp)
            // The KEY entry cycles by index, so with four entries index 5 uses entry 1. It is
            // XORed with 2*keyA + index*keyB before the offset is added.
            chars[index] = codec.decode((StringKeys.KEY[index % StringKeys.KEY.size] xor (keyA + keyA + index * keyB)) + offset)
            index++
        }
        return ImageVectorBuilder(
            name = String(chars, 0, index),
            defaultWidth = defaultWidth,
            defaultHeight = defaultHeight,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // The first path is drawn at 0.3 fill alpha. The later opaque path is painted over it.
            addPath(
                pathData =
                    b
                        .e(20.0f, 8.0f, -8.0f, 5.0f)
                        .apply {
                            // Relative moves offset from the current point: (-8, -5) goes 8 left
                            // and 5 up.
                            moveToRelative(-8.0f, -5.0f)
                            horizontalLineToRelative(10.0f)
                            lineToRelative(16.0f)
                            close()
                            reflectiveCurve(20.0f, 6.0f)
                            quadTo(4.0f, 6.0f)
                            moveToRelative(8.0f, 4.99f)
                            close()
                        }.build(),
                pathFillType = VectorDefaults.fillType(),
                name = "",
                fill = InlineColor(Color2.Black),
                fillAlpha = 0.3f,
                stroke = null,
                strokeAlpha = 0.3f,
                strokeLineWidth = 1.0f,
                strokeLineCap = LineCap.Default,
                strokeLineJoin = LineJoin.Default,
                strokeLineMiter = 1.0f,
            )
            // The second path is opaque, and its command list repeats several of the first path's
            // moves.
            addPath(
                pathData =
                    PathBuilder3()
                        .apply {
                            reflectiveCurve(4.0f, 20.0f)
                            lineToRelative(16.0f)
                            // Four curveTo calls share the magnitudes 1.1, 0.9 and 2.0, with their
                            // signs rotated each time.
                            curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            arcTo(6.0f)
                            curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            verticalLineTo(4.0f)
                            curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            horizontalLineToRelative(12.0f)
                            // This is the last of the four sign-rotated curves, ending 2 units
                            // right and 2 down.
                            curveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            close()
                            reflectiveCurve(20.0f, 6.0f)
                            moveToRelative(-8.0f, 4.99f)
                            quadTo(4.0f, 6.0f)
                            lineToRelative(16.0f)
                            close()
                            reflectiveCurve(4.0f, 8.0f)
                            moveToRelative(8.0f, 5.0f)
                            moveToRelative(8.0f, -5.0f)
                            horizontalLineToRelative(10.0f)
                            verticalLineTo(4.0f)
                            arcTo(8.0f)
                            close()
                        }.build(),
                pathFillType = VectorDefaults.fillType(),
                name = "",
                fill = InlineColor(Color2.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = LineCap.Default,
                strokeLineJoin = LineJoin.Default,
                strokeLineMiter = 1.0f,
            )
        }.build().also { cachedIcon = it }
    }
