/*
 * Builds a 24 by 24 dp black-filled vector icon on first access and caches it in a file-private
 * field, so later reads return that same ImageVector. The icon's name is computed at build time by
 * a per-code-point transform keyed from RandomSource2. Its single path is a list of absolute and
 * relative drawing commands with no stroke.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.b

val IconFamily.HeartOutline: ImageVector
    get() {
        // Returns the cached vector when one exists; the builder below runs only while the field
        // is still null.
        _heartOutline?.let { return it }
        _heartOutline =
            ImageVector.Builder(
                name =  "".let { encoded ->
                    val key = (RandomSource2.nextInt() xor 0x63a1).toShort()
                    // Sized by the UTF-16 length, which is never less than the number of code
                    // points, so every write fits.
                    val codes = IntArray(encoded.length)
                    val reader = CodePointReader(encoded)
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val glyphs = GlyphMap.forCodePoint(codePoint)
                        // Each output code point is GlyphMap's value at three times the key plus
                        // the position plus the input's own offset; with key k, position 2 uses 3k
                        // + 2 + offset.
                        codes[index] = glyphs.fromOffset(key + key + key + index + glyphs.toOffset(codePoint))
                        index++
                    }
                    // Only the first index entries were filled, so the string is cut to them.
                    String(codes, 0, index)
                },
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            ).apply {
                addPath(
                    pathData =
                        b.d(19.66f, 3.99f).apply {
                            curveToRelative(-2.64f, -1.8f, -5.9f, -0.96f, -7.66f, 1.1f)
                            curveToRelative(-1.76f, -2.06f, -5.02f, -2.91f, -7.66f, -1.1f)
                            curveToRelative(-1.4f, 0.96f, -2.28f, 2.58f, -2.34f, 4.29f)
                            curveToRelative(-0.14f, 3.88f, 3.3f, 6.99f, 8.55f, 11.76f)
                            lineToRelative(0.1f, 0.09f)
                            curveToRelative(0.76f, 0.69f, 1.93f, 0.69f, 2.69f, -0.01f)
                            lineToRelative(0.11f, -0.1f)
                            curveToRelative(5.25f, -4.76f, 8.68f, -7.87f, 8.55f, -11.75f)
                            curveToRelative(-0.06f, -1.7f, -0.94f, -3.32f, -2.34f, -4.28f)
                            close()
                            // This absolute move begins a second closed contour inside the first.
                            moveTo(12.1f, 18.55f)
                            lineToRelative(-0.1f, 0.1f)
                            lineToRelative(-0.1f, -0.1f)
                            curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                            curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                            curveToRelative(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                            horizontalLineToRelative(1.87f)
                            curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                            curveToRelative(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                            curveToRelative(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f
                )
            }.build()
        // Non-null here because the field was assigned just above on this path.
        return _heartOutline!!
    }

/**
 * Null until the getter first runs; every read of the extension property shares it.
 */
private var _heartOutline: ImageVector? = null
