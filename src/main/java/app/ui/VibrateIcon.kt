/*
 * Builds a 24 by 24 vector image from a filled path with a rounded body and a lid bar. The first
 * access builds it and stores it in cached, and later accesses return the stored copy.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VibrateIcon {
    @JvmField
    var cached: RippleSpec? = null

    @JvmStatic
    val BuilderScope.Vibrate: RippleSpec
        get() {
            // If cached is already set, the value is returned without building again; cached is a
            // public var, so anything it holds is returned unchanged.
            return cached ?: run {
                val w = 24f.DpConstructor()
                val h = 24f.DpConstructor()
                // seed and shift come from Seeds.nextSeed(), and each code point's offset gets
                // seed + position + shift added to form the image's name.
                val seed = (Seeds.nextSeed() xor 0xffffb644.toInt()).toShort()
                val shift = (Seeds.nextSeed() xor 0xffffef81.toInt()).toShort()
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var position = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    chars[position] = decoder.charOf(seed + position + decoder.offset(codePoint) + shift)
                    position++
                }
                val builder = ImageVectorBuilder(
                    name = String(chars, 0, position),
                    defaultWidth = w,
                    defaultHeight = h,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                    autoMirror = false
                )
                val fillType = FillTypes.defaultFillType()
                val fill = SolidFill(ArgbColor.Black)
                val cap = LineCap.Butt
                val join = LineJoin.Bevel
                // The first subpath is a rectangle with rounded corners of radius 2, spanning x 6
                // to 18 and y 7 to 21. It starts at (6,19), moves 8 to the right along y 21, and
                // closes back up the left side.
                val path = b.d(6f, 19f).apply {
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    horizontalLineToRelative(8f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    verticalLineTo(9f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    horizontalLineTo(8f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    verticalLineToRelative(10f)
                    close()
                    // The second subpath is a bar from x 6 to 18 at y 4 to 6, with rounded ends.
                    // It has a notch in the middle that rises to y 3 between x 8.5 and 15.5.
                    moveTo(18f, 4f)
                    horizontalLineToRelative(-2.5f)
                    lineToRelative(-0.71f, -0.71f)
                    curveToRelative(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f)
                    horizontalLineTo(9.91f)
                    curveToRelative(-0.26f, 0f, -0.52f, 0.11f, -0.7f, 0.29f)
                    lineTo(8.5f, 4f)
                    horizontalLineTo(6f)
                    curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f)
                    reflectiveCurveToRelative(0.45f, 1f, 1f, 1f)
                    horizontalLineToRelative(12f)
                    curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                }
                val spec = builder.addPath(
                    pathData = b.B(path, -0.45f, -1f, -1f, -1f),
                    fillType, "", fill, 1f, null, 1f, 1f, cap, join, 1f
                ).build()
                // The result is stored before it is returned, so the next access returns this same
                // value.
                cached = spec
                cached!!
            }
        }
}
