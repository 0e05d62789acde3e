/*
 * Builds a 24 by 24 vector icon from one filled path and keeps it in a file-level cache, so only
 * the first call does the work and later calls return the same object.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

// Built once, then reused.
private var icon: RippleSpec? = null
fun getIcon(d: IconBuilderScope): RippleSpec {
    // The cache is written only after a build succeeds, so a build that throws is attempted again
    // on the next call.
    val m = icon
    if (m != null) {
        return m
    }
    val defaultWidth = Dp(24.0f)
    val defaultHeight = Dp(24.0f)
    // The icon name is decoded at runtime.
    val key = (MaskSeed.value() xor 0x4a41).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val mapper = CodePointMapper.forCodePoint(code)
        codes[index] = mapper.fromValue(key + index + mapper.toValue(code))
        index++
    }
    val name = String(codes, 0, index)
    // The viewport matches the 24 dp size, so one path unit is one dp.
    val builder = ImageVectorBuilder(
        name = name, defaultWidth = defaultWidth, defaultHeight = defaultHeight,
        viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false
    )
    val fillType = LabelNode.DefaultFillType
    val fill = SolidColor(Color.constructorValue())
    val strokeCap = StrokeCap.UByte
    val strokeJoin = BitComparator.Bevel
    val pathBuilder = PathBuilder()
    // Draws the square with corners (7,11) and (9,13); the next block repeats it at x 11 to 13.
    pathBuilder.moveTo(9.0f, 11.0f)
    pathBuilder.lineTo(7.0f, 11.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.horizontalLineToRelative(2.0f)
    pathBuilder.verticalLineToRelative(-2.0f)
    pathBuilder.close()
    pathBuilder.moveTo(13.0f, 11.0f)
    pathBuilder.horizontalLineToRelative(-2.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.horizontalLineToRelative(2.0f)
    pathBuilder.verticalLineToRelative(-2.0f)
    pathBuilder.close()
    b.t(pathBuilder, 17.0f, 11.0f, -2.0f, 2.0f)
    pathBuilder.horizontalLineToRelative(2.0f)
    pathBuilder.verticalLineToRelative(-2.0f)
    pathBuilder.close()
    // Outer outline: a body from x 3 to 21 and y 4 to 22 with corners rounded by 2-unit curves,
    // and two tabs rising to y 2 at x 6 to 8 and x 16 to 18.
    pathBuilder.moveTo(19.0f, 4.0f)
    pathBuilder.horizontalLineToRelative(-1.0f)
    pathBuilder.lineTo(18.0f, 2.0f)
    pathBuilder.horizontalLineToRelative(-2.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.lineTo(8.0f, 4.0f)
    pathBuilder.lineTo(8.0f, 2.0f)
    pathBuilder.lineTo(6.0f, 2.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.lineTo(5.0f, 4.0f)
    pathBuilder.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
    pathBuilder.lineTo(3.0f, 20.0f)
    pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
    pathBuilder.horizontalLineToRelative(14.0f)
    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    pathBuilder.lineTo(21.0f, 6.0f)
    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    pathBuilder.close()
    // Inner rectangle from (5,9) to (19,20) in the same path; whether it shows as a hole depends
    // on the fill type.
    pathBuilder.moveTo(19.0f, 20.0f)
    pathBuilder.lineTo(5.0f, 20.0f)
    pathBuilder.lineTo(5.0f, 9.0f)
    pathBuilder.horizontalLineToRelative(14.0f)
    pathBuilder.verticalLineToRelative(11.0f)
    pathBuilder.close()
    // Only the fill is drawn, because stroke is null.
    val newImageVector = builder.addPath(
        pathData = pathBuilder.nodes, pathFillType = fillType, name = "", fill = fill,
        fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f,
        strokeLineCap = strokeCap, strokeLineJoin = strokeJoin, strokeLineMiter = 1.0f
    ).build()
    icon = newImageVector
    return newImageVector
}
