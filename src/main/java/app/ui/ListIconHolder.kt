/*
 * Lazily builds one 24 by 24 list icon and caches it in a shared field for later calls. getIcon
 * returns the cached vector when there is one. Otherwise it prepares the builder, brush and stroke
 * settings, traces short marks at x 3 to 5 and long bars at x 7 to 21, then adds the path, builds,
 * stores and returns it. getList takes the same receiver type but returns nothing.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Builds the list icon once and caches it.
 */
object ListIconHolder {
    @JvmField
    var _icon: ImageVector? = null

    @JvmStatic
    fun getIcon(receiver: EmptyConstants): ImageVector {
        // A cached icon is retained and returned, which skips the whole build.
        _icon?.let {
            Objects2.retain(it)
            return it
        }

        // Width, height and the viewport given to the builder are all 24, so one path unit maps to
        // one unit of icon size.
        val width = FloatDp.constructorValue(24.0f)
        val height = FloatDp.constructorValue(24.0f)
        val name = StringDecoder.decode("", (ListSeeds.seed() xor 0xffffdb2b.toInt()).toShort())

        val builder = ImageVectorBuilder(name, width, height, 24.0f, 24.0f, 0L, 0, false, 96, null)
        val weight = ColorProvider.getWeight()
        val color = ColorPalette.INSTANCE.lng()
        val brush = InlineColor(color, null)
        val cap = StrokeCaps.INSTANCE.defaultCap()
        val join = StrokeJoins.INSTANCE.defaultJoin()

        val pathBuilder = PathBuilder()
        // From (3,13) the path goes right 2 to (5,13) and up 2 to (5,11), the corner of a 2 by 2
        // mark at x 3 to 5.
        pathBuilder.moveTo(3.0f, 13.0f)
        pathBuilder.horizontalLineToRelative(2.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        b.s(pathBuilder, 3.0f, 11.0f, 2.0f)
        b.t(pathBuilder, 3.0f, 17.0f, 2.0f, -2.0f)
        b.s(pathBuilder, 3.0f, 15.0f, 2.0f)
        pathBuilder.moveTo(3.0f, 9.0f)
        pathBuilder.horizontalLineToRelative(2.0f)
        pathBuilder.lineTo(5.0f, 7.0f)
        b.s(pathBuilder, 3.0f, 7.0f, 2.0f)
        b.t(pathBuilder, 7.0f, 13.0f, 14.0f, -2.0f)
        b.s(pathBuilder, 7.0f, 11.0f, 2.0f)
        b.t(pathBuilder, 7.0f, 17.0f, 14.0f, -2.0f)
        b.s(pathBuilder, 7.0f, 15.0f, 2.0f)
        // This contour is a 14 by 2 bar: from (7,7) down to (7,9), right to (21,9), up to (21,7)
        // and back to (7,7).
        pathBuilder.moveTo(7.0f, 7.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(14.0f)
        pathBuilder.lineTo(21.0f, 7.0f)
        pathBuilder.lineTo(7.0f, 7.0f)
        pathBuilder.close()
        b.t(pathBuilder, 3.0f, 13.0f, 2.0f, -2.0f)
        b.s(pathBuilder, 3.0f, 11.0f, 2.0f)
        b.t(pathBuilder, 3.0f, 17.0f, 2.0f, -2.0f)
        b.s(pathBuilder, 3.0f, 15.0f, 2.0f)
        pathBuilder.moveTo(3.0f, 9.0f)
        pathBuilder.horizontalLineToRelative(2.0f)
        pathBuilder.lineTo(5.0f, 7.0f)
        b.s(pathBuilder, 3.0f, 7.0f, 2.0f)
        b.t(pathBuilder, 7.0f, 13.0f, 14.0f, -2.0f)
        b.s(pathBuilder, 7.0f, 11.0f, 2.0f)
        b.t(pathBuilder, 7.0f, 17.0f, 14.0f, -2.0f)
        b.s(pathBuilder, 7.0f, 15.0f, 2.0f)
        pathBuilder.moveTo(7.0f, 7.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(14.0f)

        // The points (21,7) and (7,7) passed to b.y are the two corners that finish the bar begun
        // at (7,7) just above.
        val result =
            ImageVectorBuilder
                .addPath(
                    builder,
                    b.y(pathBuilder, 21.0f, 7.0f, 7.0f, 7.0f),
                    weight,
                    "",
                    brush,
                    1.0f,
                    null,
                    1.0f,
                    1.0f,
                    cap,
                    join,
                    1.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14336,
                    null,
                ).build()

        _icon = result
        Objects2.retain(result)
        return result
    }

    @Deprecated(
        message = "Use the AutoMirrored version at Icons.AutoMirrored.Sharp.List",
        replaceWith = ReplaceWith("Icons.AutoMirrored.Sharp.List", "androidx.compose.material.icons.automirrored.sharp.List"),
    )
    @JvmStatic
    fun getList(receiver: EmptyConstants) {
    }
}
