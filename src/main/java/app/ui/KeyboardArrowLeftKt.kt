/*
 * Supplies the deprecated filled left-arrow icon as a 24 by 24 dp vector on a 24-unit viewport.
 * The getter returns defaultIcon when it is set; otherwise it derives a name, traces the arrow
 * path with a solid black non-zero fill, stores the built vector in defaultIcon and returns it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Outlined.KeyboardArrowLeft",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Outlined.KeyboardArrowLeft",
        "androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft"
    )
)
public val Icons.Filled.KeyboardArrowLeft: ImageVector
    get() {
        if (defaultIcon != null) {
            return defaultIcon!!
        }
        // The icon name shifts each code point up by three times s plus its index.
        val s = (OffsetSeed.value() xor 0xffff998c.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNextCodePoint()) {
            val codePoint = nameIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            nameCodes[nameLength] = codec.encode(s + s + s + nameLength + codec.decode(codePoint))
            nameLength++
        }
        val builder = Builder(
            name = String(nameCodes, 0, nameLength),
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        val pathBuilder = b.v(15.41f, 16.59f, 10.83f, 12.0f)
        // From the start point the path steps right and up by (4.58, -4.59), goes to (14, 6), then
        // steps back by (-6, 6).
        pathBuilder.lineToRelative(4.58f, -4.59f)
        pathBuilder.lineTo(14.0f, 6.0f)
        pathBuilder.lineToRelative(-6.0f, 6.0f)
        defaultIcon = builder.addPath(
            pathData = b.p(pathBuilder, 6.0f, 6.0f, 1.41f, -1.41f),
            pathFillType = NonZero,
            name = "",
            fill = SolidColor(Color2.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = LineCap.Butt,
            strokeLineJoin = ContentKind.holder.Miter,
            strokeLineMiter = 1.0f
        ).build()
        return defaultIcon!!
    }

/**
 * Public and mutable: resetting it to null makes the next access rebuild the vector.
 */
@JvmField
var defaultIcon: ImageVector? = null
