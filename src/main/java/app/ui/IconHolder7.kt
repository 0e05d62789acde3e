/*
 * Builds a 24 by 24 dp vector icon on first read and keeps it in a public static field. The getter
 * fills one black path made of a circle and two small rectangles inside it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconHolder7 {

    @JvmField
    var _cachedIcon: ImageVector? = null

    @JvmStatic
    val IconSet.Icon3: ImageVector
        get() {
            // Later reads return the cached instance; because the field is public and mutable,
            // setting it to null makes the next read rebuild.
            if (_cachedIcon != null) {
                return _cachedIcon!!
            }
            val width = 24.0f.dp
            val height = 24.0f.dp
            val first = (ShortKeys.key() xor 0xffffddb6.toInt()).toShort()
            val second = (ShortKeys.key() xor 0xffffbd2f.toInt()).toShort()
            // Codes are written one per code point and count tracks how many, so only the first
            // count entries form the name.
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var count = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[count] = codec.encode(codec.decode(codePoint) - ((count * second) xor first.toInt()))
                count++
            }
            val name = String(codes, 0, count)
            // The viewport equals the default size, so one viewport unit maps to one dp.
            val builder = ImageVectorBuilder(
                name = name,
                defaultWidth = width,
                defaultHeight = height,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fillType = VectorDefaults.defaultFillType()
            val black = Color2.Companion.black()
            val fill = SolidColor(black)
            val strokeCap = StrokeCap.Companion.defaultCap()
            val strokeJoin = StrokeJoin.Companion.defaultJoin()
            val pathBuilder = b.d(12.0f, 2.0f)
            // These curves pass through (2,12), (12,22) and (22,12) and end at (12,2), outlining a
            // circle of radius 10 about the viewport centre.
            pathBuilder.curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
            pathBuilder.reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
            pathBuilder.reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
            pathBuilder.reflectiveCurveTo(17.52f, 2f, 12f, 2f)
            pathBuilder.close()
            // A rectangle 2 wide and 6 tall, spanning x 11 to 13 and y 11 to 17.
            pathBuilder.moveTo(13f, 17f)
            pathBuilder.horizontalLineToRelative(-2f)
            pathBuilder.verticalLineToRelative(-6f)
            pathBuilder.horizontalLineToRelative(2f)
            pathBuilder.verticalLineToRelative(6f)
            pathBuilder.close()
            // A 2 by 2 square spanning x 11 to 13 and y 7 to 9, above the rectangle.
            pathBuilder.moveTo(13f, 9f)
            pathBuilder.horizontalLineToRelative(-2f)
            pathBuilder.lineTo(11f, 7f)
            pathBuilder.horizontalLineToRelative(2f)
            pathBuilder.verticalLineToRelative(2f)
            pathBuilder.close()
            val icon = builder.addPath(
                pathBuilder.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
                strokeCap, strokeJoin, 1.0f
            ).build()
            _cachedIcon = icon
            return icon
        }

}
