/*
 * Builds a forward-arrow vector image once and keeps it in the top-level `cached` field, so later
 * reads of the `ArrowForward` property return that same object. The image has a 24 by 24 size and
 * viewport with mirroring off, a name rebuilt from a coded string, and one solid-filled path with
 * no stroke.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b
import kotlin.ReplaceWith

/**
 * Null until the first read of `ArrowForward`, then holds its result; because it is a public
 * mutable field, setting it back to null makes the next read rebuild the image.
 */
@JvmField
var cached: RippleSpec? = null

/**
 * @deprecated Use the AutoMirrored version at [Icons.AutoMirrored.TwoTone.ArrowForward].
 */
@Deprecated(
    "Use the AutoMirrored version at Icons.AutoMirrored.TwoTone.ArrowForward",
    ReplaceWith("Icons.AutoMirrored.TwoTone.ArrowForward", "androidx.compose.material.icons.automirrored.twotone.ArrowForward"),
)
val TwoToneIconSet.ArrowForward: RippleSpec
    get() {
        // A cached image short-circuits all of the building below.
        cached?.also { return it }
        val width = 24.00f.ConstructorValue()
        val height = 24.00f.ConstructorValue()
        // the icon name is stored encoded and rebuilt code point by code point
        val key1 = (NameKey.value() xor 0x5c18).toShort()
        val key2 = (NameKey.value() xor 0x4991).toShort()
        // Sized by the source's char count, which bounds how many codes the loop can write.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val mapper = CharMapper.forCode(code)
            // The position `count` is added too, so the same input code decodes differently at
            // different positions.
            codes[count] = mapper.fromCode(key1 + count + mapper.toCode(code) + key2)
            count++
        }
        // Only the first `count` entries are used, so unused slots in `codes` are ignored.
        val name = String(codes, 0, count)
        val builder = ImageVectorBuilder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = 24.00f,
            viewportHeight = 24.00f,
            autoMirror = false
        )
        val fillType = FillTypeDefaults.fillType()
        val fill = SolidBrush(ArrayIntColor.defaultValue())
        val strokeCap = PointerEventType.primaryIndex()
        val strokeJoin = PointerType.fallback()
        val path = b.e(12.00f, 4.00f, -1.41f, 1.41f)
        // From the start, the outline goes to (16.17, 11), left to x 4, down 2 to y 13, right
        // 12.17 back to x 16.17, by (-5.58, 5.59) to (10.59, 18.59), then to (12, 20).
        path.lineTo(16.17f, 11.00f)
        path.horizontalLineTo(4.00f)
        path.verticalLineToRelative(2.00f)
        path.horizontalLineToRelative(12.17f)
        path.lineToRelative(-5.58f, 5.59f)
        path.lineTo(12.00f, 20.00f)
        // The fill brush, fill type, cap and join come from the defaults read above, while stroke
        // width and miter are fixed at 1.
        return builder.addPath(
            pathData = b.p(path, 8.00f, -8.00f, -8.00f, -8.00f),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = strokeCap,
            strokeLineJoin = strokeJoin,
            strokeLineMiter = 1.0f
        ).build().also {
            cached = it
        }
    }
