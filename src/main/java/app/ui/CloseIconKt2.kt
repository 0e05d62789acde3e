/*
 * Builds a 24 by 24 vector image of a close glyph on first access and stores it in a top-level
 * field, so later reads of the IconSet property return that same object. The glyph is a single
 * path of straight segments between fixed coordinates, filled with solid black, with a name
 * computed at run time from a key.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Holds the built image after the first access. It is null until then, and it is a public mutable
 * field, so setting it back to null forces a rebuild.
 */
@JvmField
var cachedCloseIcon: RippleSpec? = null

public val IconSet.closeIcon: RippleSpec
    get() {
        // Returning early here means the path and builder work below runs once, until the field is
        // cleared.
        if (cachedCloseIcon != null) return cachedCloseIcon!!
        val defaultWidth = Dp.of(24.0f)
        val defaultHeight = Dp.of(24.0f)
        // Decodes the icon name.
        val key = (MaskTable.current() xor 0xffffa83e.toInt()).toShort()
        // The array is sized to the source string's char count, which is an upper bound on the
        // number of code points the loop can write.
        val nameCodePoints = IntArray("".length)
        val cursor = StringCursor("")
        var nameLength = 0
        while (cursor.hasNext()) {
            val cp = cursor.next()
            val codec = CharCodec.of(cp)
            // Each code point is shifted down by the key XORed with its position, so the same
            // character maps differently at different offsets. For example, at position 3 the
            // subtraction uses key xor 3.
            nameCodePoints[nameLength] = codec.encode(codec.decode(cp) - (key.toInt() xor nameLength))
            nameLength++
        }
        val name = String(nameCodePoints, 0, nameLength)
        // The viewport equals the default 24 dp size, so path coordinates map one to one onto dp.
        val builder = VectorBuilder(name, defaultWidth, defaultHeight, 24.0f, 24.0f, autoMirror = false)
        val fillType = VectorDefaults.defaultFillType()
        val black = ColorPalette.Black
        val fill = SolidBrush(black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Miter
        val path: PathBuilder = b.v(19.0f, 6.41f, 17.59f, 5.0f)
        path.lineTo(12.0f, 10.59f)
        path.lineTo(6.41f, 5.0f)
        path.lineTo(5.0f, 6.41f)
        path.lineTo(10.59f, 12.0f)
        path.lineTo(5.0f, 17.59f)
        path.lineTo(6.41f, 19.0f)
        path.lineTo(12.0f, 13.41f)
        path.lineTo(17.59f, 19.0f)
        val image = builder.addPath(
            b.y(path, 19.0f, 17.59f, 13.41f, 12.0f), fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            strokeCap, strokeJoin, 1.0f
        ).build()
        // The field is written only after build() succeeds, so a failure leaves the field null.
        cachedCloseIcon = image
        return image
    }
