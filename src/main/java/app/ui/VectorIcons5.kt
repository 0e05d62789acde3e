/*
 * Builds a 24 by 24 auto-mirrored vector icon with one black filled path on first use. The icon is
 * then cached in a file-level variable, so later calls return the same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

private var cachedIcon: RippleSpec? = null

public fun IconSet.derived(): RippleSpec {
    // After the first build, every call returns here without rebuilding the path.
    cachedIcon?.let {
        return it
    }
    val width = FloatDp.constructorValue(24f)
    val height = FloatDp.constructorValue(24f)
    val name = TextCipher.decode("", (IconSeed.value() xor 0xffff89e4.toInt()).toShort())
    val builder = RippleSpec.Builder(
        name,
        width,
        height,
        24f,
        24f,
        autoMirror = true
    )
    val fillType = TextUtilsKt2.weight()
    val color = Color2.Black
    val fill = InlineColor(color)
    val lineCap = ContentKind.Unset
    val lineJoin = LineJoinKind.Standard
    val path = b.e(12f, 4f, -1.41f, 1.41f)
    // Absolute and relative segments trace the outline, and close joins the last point back to the
    // start.
    path.lineTo(16.17f, 11f)
    path.horizontalLineTo(4f)
    path.verticalLineToRelative(2f)
    path.horizontalLineToRelative(12.17f)
    path.lineToRelative(-5.58f, 5.59f)
    path.lineTo(12f, 20f)
    path.lineToRelative(8f, -8f)
    path.close()
    // Adds the path with the black fill and the cap and join chosen above, then builds the icon.
    val icon = builder.addPath(
        path.nodes,
        fillType,
        "",
        fill,
        1f,
        null,
        1f,
        1f,
        lineCap,
        lineJoin,
        1f
    ).build()
    cachedIcon = icon
    return icon
}
