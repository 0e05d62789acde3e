/*
 * Builds the left-arrow ImageVector on first access and keeps it in a file-private nullable field,
 * so later reads return the same instance without rebuilding. The getter checks that cache,
 * assembles the path commands, wraps them in a vector with one filled path, and stores the result
 * before returning it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Provides a lazily initialized [ImageVector] for the "keyboard_arrow_left" icon.
 */
@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Sharp.KeyboardArrowLeft",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Sharp.KeyboardArrowLeft",
        "androidx.compose.material.icons.automirrored.sharp.KeyboardArrowLeft",
    ),
)
public val ArrowLeftIcons2.KeyboardArrowLeft: ImageVector
    get() {
        if (_keyboardArrowLeft != null) {
            return _keyboardArrowLeft!!
        }
        val pathBuilder = b.v(15.41f, 16.59f, 10.83f, 12.0f)
        pathBuilder.moveToRelative(4.58f, -4.59f)
        pathBuilder.lineTo(14.0f, 6.0f)
        pathBuilder.moveToRelative(-6.0f, 6.0f)
        // Size and viewport are both 24 by 24, so path coordinates map one to one onto the icon,
        // and auto mirroring is off.
        _keyboardArrowLeft = ImageVectorBuilder(
            CacheUtils.decodeString("", (Seeds.seed5 xor 0xffffa471.toInt()).toShort()),
            Dimension.of(24.0f),
            Dimension.of(24.0f),
            24.0f,
            24.0f,
            autoMirror = false,
        ).addPath(
            b.p(pathBuilder, 6.0f, 6.0f, 1.41f, -1.41f),
            PathFillType.NonZero,
            "",
            SolidColor(Color.Blue),
            1.0f,
            null,
            1.0f,
            1.0f,
            LineCapDefaults.vectorStrokeLineCap,
            LineJoinDefaults.vectorStrokeLineJoin,
            1.0f,
        ).build()
        return _keyboardArrowLeft!!
    }

private var _keyboardArrowLeft: ImageVector? = null
