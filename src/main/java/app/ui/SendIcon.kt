/*
 * Builds the send icon as a 24-by-24 ImageVector the first time the property is read and caches it
 * for later reads. Its name is produced at runtime from encoded text, and its shape is a single
 * black filled path with no stroke.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.google.android.gms.internal.mlkit_vision_barcode.b
import kotlin.ReplaceWith

/**
 * Stays null until the first build, after which the getter returns this same instance.
 */
private var _send: ImageVector? = null

@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Filled.Send",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Filled.Send",
        "androidx.compose.material.icons.automirrored.filled.Send"
    )
)
val Icons.Filled.Send: ImageVector
    get() {
        val base = _send
        if (base != null) {
            return base
        }
        // The 24 dp size matches the 24-unit viewport, so one viewport unit draws as one dp.
        val width = Dp(24.0f)
        val height = Dp(24.0f)
        // The icon name is kept encoded and decoded here at runtime
        val seed = (KeySeed.value() xor 0xffffee3d.toInt()).toShort()
        // Both values come from KeySeed.value() and are cut down to Short.
        val step = (KeySeed.value() xor 0xffffecdc.toInt()).toShort()
        // The array is sized by the encoded text's length, and count records how many entries are
        // actually filled.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val charModified = CharShift.of(codePoint)
            // Because infix xor binds more loosely than * and +, the key is XOR_KEYS[i] xor
            // (count*step + seed). The key table is cycled by index, so entry count % size is
            // used.
            codes[count] = charModified.decode(
                charModified.codeAt(codePoint)
                        - (XOR_KEYS[count % XOR_KEYS.size] xor count * step + seed)
            )
            count++
        }
        // Only the first count entries form the name.
        val name = String(codes, 0, count)
        return ImageVector.Builder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            val path = b.v(2.01f, 21.0f, 23.0f, 12.0f)
            path.lineTo(2.01f, 3.0f)
            path.lineTo(2.0f, 10.0f)
            // With stroke null, the stroke settings below have no visible effect.
            addPath(
                pathData = b.p(path, 15.0f, 2.0f, -15.0f, 2.0f),
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
            )
        }.build().also { _send = it }
    }
