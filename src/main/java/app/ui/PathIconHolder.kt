/*
 * Lazily builds one 24 by 24 icon made of a single filled triangle and caches it in a shared
 * field. getIcon returns the cached vector when there is one; otherwise it builds, stores and
 * returns it.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Builds a single-path vector icon once and caches it.
 */
object PathIconHolder {
    @JvmField
    var _icon: ImageVector? = null

    @JvmStatic
    fun getIcon(scope: IconBuilderScope): ImageVector {
        // A cached icon is retained and returned without rebuilding.
        _icon?.let {
            Objects2.retain(it)
            return it
        }

        val defaultWidth = FloatDp.constructorValue(24.0f)
        val defaultHeight = FloatDp.constructorValue(24.0f)
        val generatedName = CryptoUtils.decrypt("", (Constants.slot1() xor 0x669a).toShort())

        val imageVectorBuilder =
            ImageVectorBuilder(generatedName, defaultWidth, defaultHeight, 24.0f, 24.0f, 0L, 0, false, 96, null)

        val pathFillType = ColorProvider.getWeight()
        val color = ColorPalette.INSTANCE.lng()
        val fillBrush = InlineColor(color, null)
        val strokeLineCap = StrokeCaps.INSTANCE.defaultCap()
        val strokeLineJoin = StrokeJoins.INSTANCE.defaultJoin()

        val pathBuilder = PathBuilder()
        // The triangle's corners are (8,5), then (8,19) after moving down 14, then (19,12) after
        // moving 11 right and 7 up; close returns to (8,5).
        pathBuilder.moveTo(8.0f, 5.0f)
        pathBuilder.verticalLineToRelative(14.0f)
        pathBuilder.lineToRelative(11.0f, -7.0f)
        pathBuilder.close()

        val builtVector =
            ImageVectorBuilder
                .addPath(
                    imageVectorBuilder,
                    pathBuilder.nodes(),
                    pathFillType,
                    "",
                    fillBrush,
                    1.0f,
                    null,
                    1.0f,
                    1.0f,
                    strokeLineCap,
                    strokeLineJoin,
                    1.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14336,
                    null,
                ).build()

        // Caching before returning makes every later call take the early branch at the top.
        _icon = builtVector
        Objects2.retain(builtVector)
        return builtVector
    }
}
