/*
 * Builds a 24 by 24 vector icon once and caches it in a file-level field. Later reads return the
 * cached value. It has two subpaths: an arrow pointing right, and a rounded square frame that the
 * arrow enters through.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b
import kotlin.ReplaceWith

@Deprecated(
 "Use the AutoMirrored version at Icons.AutoMirrored.Outlined.ExitToApp",
 ReplaceWith("Icons.AutoMirrored.Outlined.ExitToApp",
 "androidx.compose.material.icons.automirrored.outlined.ExitToApp")
)
public val DefaultHolder5.exitToApp: RippleSpec
    get() {
        if (_exitToApp != null) {
            return _exitToApp!!
        }
        // Size and viewport are both 24, so one path unit maps to one dp.
        val width = DimensionUnits.dp(24f)
        val height = DimensionUnits.dp(24f)
        // The builder's name is decoded at runtime
        val key = (KeySource.value() xor 0xffff8dcd.toInt()).toShort()
        // The array is sized by the string's char count, which is never smaller than its code
        // point count, so codes[count] stays in bounds.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.nextCodePoint()
            val codec = CharCodec.of(code)
            // Each code point is shifted down by the key plus its index. With key 3, the third
            // code point (index 2) is lowered by 5.
            codes[count] = codec.charOf(codec.codeOf(code) - (key + count))
            count++
        }
        // Only the first count entries become the name.
        val name = String(codes, 0, count)
        val builder = BaseChannel(name, width, height, 24f, 24f, autoMirror = false)
        val fillType = VectorDefaults.defaultFillType()
        val fill = SolidFill(ColorValue.black)
        val strokeCap = StrokeCaps.butt
        val strokeJoin = StrokeJoins.miter
        val pathBuilder = b.v(10.09f, 15.59f, 11.5f, 17.0f)
        pathBuilder.apply {
                   // The first closed subpath is the arrow. Its shaft runs along y 11 to 13 from x
                   // 3 to 12.67.
                   lineToRelative(5.0f, -5.0f)
                   lineToRelative(-5.0f, -5.0f)
                   lineToRelative(-1.41f, 1.41f)
                   lineTo(12.67f, 11.0f)
                   horizontalLineTo(3.0f)
                   verticalLineToRelative(2.0f)
                   horizontalLineToRelative(9.67f)
                   lineToRelative(-2.58f, 2.59f)
                   close()
                   // The second subpath outlines a frame from 3 to 21 with a 2-unit border. It is
                   // open on the left edge between y 9 and 15, where the arrow's shaft passes
                   // through.
                   moveTo(19.0f, 3.0f)
                   horizontalLineTo(5.0f)
                   curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                   verticalLineToRelative(4.0f)
                   horizontalLineToRelative(2.0f)
                   verticalLineTo(5.0f)
                   horizontalLineToRelative(14.0f)
                   verticalLineToRelative(14.0f)
                   horizontalLineTo(5.0f)
                   verticalLineToRelative(-4.0f)
                   horizontalLineTo(3.0f)
                   verticalLineToRelative(4.0f)
                   curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                   horizontalLineToRelative(14.0f)
                   curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                   verticalLineTo(5.0f)
                   curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                   close()
               }
        _exitToApp = builder.addPath(
               pathBuilder.nodes,
               fillType,
               "",
               fill,
               1f,
               null,
               1f,
               1f,
               strokeCap,
               strokeJoin,
               1f,
               ).build()
        // The built icon is stored first, so later reads skip path construction.
        return _exitToApp!!
    }

/**
 * Stays null until the first read of exitToApp.
 */
private var _exitToApp: RippleSpec? = null
