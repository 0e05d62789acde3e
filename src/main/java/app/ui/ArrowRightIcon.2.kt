/*
 * Builds a 24 by 24 dp vector icon of a rounded right-pointing chevron as one filled black path,
 * and caches it in a private field so every later call returns the same ImageVector instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

import kotlin.ReplaceWith

object ArrowRightIcon {

    /**
     * Null until the first call; afterwards holds the built icon.
     */
    private var cachedKeyboardArrowRight: ImageVector? = null

    @Deprecated(
        message = "Use the AutoMirrored version at Icons.AutoMirrored.Rounded.KeyboardArrowRight",
        replaceWith = ReplaceWith(
            "Icons.AutoMirrored.Rounded.KeyboardArrowRight",
            "androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight",
        ),
    )
    @JvmStatic
    fun keyboardArrowRight(constants: LayoutConstants3): ImageVector {
        cachedKeyboardArrowRight?.let { return it }
        val built = ImageVector.Builder(
            name = StringCipher.decode(
                "",
                (CipherSeed.current() xor 0x1ae).toShort(),
                (CipherSeed.current() xor 0x423c).toShort(),
            ),
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            addPath(
                pathData = b.v(9.29f, 15.88f, 13.17f, 12f).apply {
                    lineTo(9.29f, 8.12f)
                    // These two curves round the top end, passing (9.29, 6.71) and ending at
                    // (10.7, 6.71).
                    curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0f, -1.41f)
                    curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0f)
                    // The outer edge slopes down-right to (15.29, 11.3); the next curve rounds the
                    // tip to (15.29, 12.71).
                    lineToRelative(4.59f, 4.59f)
                    curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0f, 1.41f)
                    // The lower outer edge runs back down-left to (10.7, 17.3), then the curves
                    // round the bottom end and return to (9.29, 15.88).
                    lineTo(10.7f, 17.3f)
                    curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0f)
                    curveToRelative(-0.38f, -0.39f, -0.39f, -1.03f, 0f, -1.42f)
                    close()
                }.nodes,
                pathFillType = PathFillType.defaultFillType,
                name = "",
                fill = SolidColor(Color.black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.success,
                strokeLineJoin = StrokeJoin.unset,
                strokeLineMiter = 1.0f,
            )
        }.build()
        // Stored so later calls take the early return above.
        cachedKeyboardArrowRight = built
        return built
    }
}
