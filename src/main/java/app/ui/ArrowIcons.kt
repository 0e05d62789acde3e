/*
 * Provides a 24 by 24 black arrow image as an extension property and keeps it in a file-level
 * nullable cache. The getter returns the cached image if there is one; otherwise it builds a
 * single filled path from line segments and stores the result before returning it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b
import kotlin.ReplaceWith

// Right-pointing arrow icon, built on first use and cached.
@Deprecated("Use the AutoMirrored version at Icons.AutoMirrored.Filled.KeyboardArrowRight",
    ReplaceWith("Icons.AutoMirrored.Filled.KeyboardArrowRight",
        "androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight"))
val FilledIcons.KeyboardArrowRight: ImageVector
    get() {
        // After the first build, every read takes this early return and gets the same image.
        if (_keyboardArrowRight != null) {
            return _keyboardArrowRight!!
        }
        val builder = ImageVector.Builder(
            name = TextDecoder.decode(
                "",
                (KeySeed.value() xor 0xffff8f34.toInt()).toShort(),
                (KeySeed.value() xor 0xffff8dd1.toInt()).toShort()
            ),
            defaultWidth = Dp(24.0f),
            defaultHeight = Dp(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val fillType = PathDefaults.fillType()
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Default
        val strokeJoin = StrokeJoin.Default
        val path = b.v(8.59f, 16.59f, 13.17f, 12.0f)
        // Coordinates are in viewport units from 0 to 24; the segments go to (8.59, 7.41), then
        // (10, 6), then 6 right and 6 down to (16, 12).
        path.lineTo(8.59f, 7.41f)
        path.lineTo(10.0f, 6.0f)
        path.lineToRelative(6.0f, 6.0f)
        // The image is assigned before it is returned, so later reads take the early return above.
        _keyboardArrowRight = builder.addPath(
            b.p(path, -6.0f, 6.0f, -1.41f, -1.41f),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            strokeCap,
            strokeJoin,
            1.0f
        ).build()
        return _keyboardArrowRight!!
    }

/**
 * Null until the getter first runs; it is file-private, so only that getter writes it.
 */
private var _keyboardArrowRight: ImageVector? = null
