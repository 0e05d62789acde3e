/*
 * Lazily builds and caches a 24 by 24 outlined forward-arrow VectorImage as an extension property
 * on OutlinedIcons. The first read decodes the image name with StringCipher, sets up default fill,
 * cap and join, traces one path and stores the built image in _arrowForward. Every later read
 * returns that cached instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Outlined.ArrowForward",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Outlined.ArrowForward",
        "androidx.compose.material.icons.automirrored.outlined.ArrowForward"
    )
)
val OutlinedIcons.ArrowForward: VectorImage
    get() {
        if (_arrowForward != null) {
            return _arrowForward!!
        }
        val width = Dimension(24.0f)
        val height = Dimension(24.0f)
        val decodedText = StringCipher.decode(
            "\u001c.!67%0+y7[gxkN\u0003yjWdi",
            (CipherKeys.seed() xor 0xfffff11f.toInt()).toShort(),
            (CipherKeys.seed() xor 0xffffd86b.toInt()).toShort()
        )
        // The viewport is also 24 by 24, so path coordinates map one to one onto the image size.
        // Setting autoMirror to false keeps the arrow unflipped in right-to-left layouts.
        val builder = VectorImageBuilder(decodedText, width, height, 24.0f, 24.0f, autoMirror = false)
        val fillType = defaultFillType()
        val color = PaintColor.defaultValue()
        val fill = SolidBrush(color)
        val lineCap = LineCap.standard()
        val lineJoin = LineJoin.standard()
        val pathBuilder = b.e(12.0f, 4.0f, -1.41f, 1.41f)
        pathBuilder.lineTo(16.17f, 11.0f)
        pathBuilder.horizontalLineTo(4.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(12.17f)
        pathBuilder.lineToRelative(-5.58f, 5.59f)
        pathBuilder.lineTo(12.0f, 20.0f)
        _arrowForward = builder.addPath(
            b.p(pathBuilder, 8.0f, -8.0f, -8.0f, -8.0f), fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            lineCap, lineJoin, 1.0f
        ).build()
        return _arrowForward!!
    }

@JvmField
var _arrowForward: VectorImage? = null
