/*
 * Lazily builds a 24 by 24 dip sharp arrow-forward vector icon with auto-mirroring off the first
 * time the extension property is read. The finished icon is stored in the top-level mutable field,
 * so later reads return that same object without rebuilding it.
 */
@file:JvmName("ArrowForwardIcons")

package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/** Cached icon, built on the first access of [arrowForward]. */
@JvmField
var cachedArrowForward: VectorImage? = null

/**
 * Sharp arrow-forward icon without auto-mirroring.
 */
@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Sharp.ArrowForward",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Sharp.ArrowForward",
        "androidx.compose.material.icons.automirrored.sharp.ArrowForward",
    ),
)
val EmptyConstants.arrowForward: VectorImage
    get() {
        // Reading the field once into a local lets one null check cover the whole fast path.
        val cached = cachedArrowForward
        if (cached != null) {
            return cached
        }
        val width = Dip(24.0f)
        val height = Dip(24.0f)
        // The icon name is produced by XorText.decode, with a key taken from HintKey.value() xor
        // 0xffffabae and cut to a Short.
        val name = XorText.decode("", (HintKey.value() xor 0xffffabae.toInt()).toShort())
        val builder = VectorImageBuilder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        )
        val fillType = FillTypes.defaultFillType()
        val black = ColorValue.Black
        val fill = SolidFill(black)
        val strokeCap = StrokeCapValue.Butt
        val strokeJoin = StrokeJoinValue.Bevel
        val path = b.e(12.0f, 4.0f, -1.41f, 1.41f)
        // The commands below trace the arrow. From (16.17, 11) the path runs left to x = 4, down 2
        // to y = 13, and right 12.17 back to x = 16.17. It then moves by (-5.58, 5.59) to (10.59,
        // 18.59) and ends at (12, 20).
        path.lineTo(16.17f, 11.0f)
        path.horizontalLineTo(4.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(12.17f)
        path.lineToRelative(-5.58f, 5.59f)
        path.lineTo(12.0f, 20.0f)
        val icon = builder.addPath(
            pathData = b.p(path, 8.0f, -8.0f, -8.0f, -8.0f),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = strokeCap,
            strokeLineJoin = strokeJoin,
            strokeLineMiter = 1.0f,
        ).build()
        // Storing the built icon here makes the null check above return it on every later read.
        cachedArrowForward = icon
        return icon
    }
