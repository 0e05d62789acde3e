/*
 * Builds a 24 by 24 dp vector image on the first call and stores it in the top-level cachedIcon;
 * every later call returns that same instance. Its single path is filled with the default fill
 * type and color, and its points outline an X-shaped figure.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cachedIcon: VectorImage? = null

public fun VectorIcons12(icons: IconSet): VectorImage {
    // The cache check comes first, so the builder runs again only while cachedIcon is null.
    cachedIcon?.let {
        return it
    }
    val width = Dimensions.dp(24.0f)
    val height = Dimensions.dp(24.0f)
    val name = ShortKeyDecoder.decodeString(
        "", (FieldDefs.seed8() xor 0x7eb1).toShort(),
        (FieldDefs.seed8() xor 0x76cf).toShort()
    )
    val builder = VectorImageBuilder(name, width, height, 24.0f, 24.0f, 0L, 0, false, 96, null)
    val fillType = VectorDefaults.defaultFillType()
    val fillColor = ColorValues.Companion.fillColor()
    val fill = SolidFill(fillColor, null)
    val strokeCap = StrokeCaps.Companion.defaultCap()
    val strokeJoin = StrokeJoins.Companion.defaultJoin()
    // The path runs through points that mirror each other around the center (12, 12) within a 5 to
    // 19 square.
    val path = b.v(19.0f, 6.41f, 17.59f, 5.0f)
    path.lineTo(12.0f, 10.59f)
    path.lineTo(6.41f, 5.0f)
    path.lineTo(5.0f, 6.41f)
    path.lineTo(10.59f, 12.0f)
    path.lineTo(5.0f, 17.59f)
    path.lineTo(6.41f, 19.0f)
    path.lineTo(12.0f, 13.41f)
    path.lineTo(17.59f, 19.0f)
    path.lineTo(19.0f, 17.59f)
    val icon = VectorImageBuilder.addPath(
        builder, b.y(path, 13.41f, 12.0f, 19.0f, 6.41f), fillType,
        "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null
    ).build()
    // Storing the icon before returning it is what lets later calls return early.
    cachedIcon = icon
    return icon
}
