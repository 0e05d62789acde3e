/*
 * Builds a 24 by 24 vector icon made of one closed, filled path and stores it in cached. Later
 * calls return that stored value and never read scope. Assigning null to cached makes the next
 * call rebuild the icon.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object ChevronIcon {
    var cached: RippleSpec? = null

    fun getIcon(scope: BuilderScope): RippleSpec =
        cached ?: ImageVectorBuilder(
            name = StringCrypt.decode("", (SeedKey.get() xor 0x7c5).toShort(), (SeedKey.get() xor 0xd2a).toShort()),
            defaultWidth = FloatDp.constructorValue(24F),
            defaultHeight = FloatDp.constructorValue(24F),
            viewportWidth = 24F,
            viewportHeight = 24F,
            autoMirror = false,
        ).apply {
            // stroke is null, so only the solid fill draws this path, at full alpha. The stroke
            // width, cap, join and miter values are passed but are not used to draw it.
            addPath(
                pathData = b.v(8.12f, 14.71f, 12.0f, 10.83f).apply {
                    moveTo(3.88f, 3.88f)
                    curveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    curveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    lineTo(12.7f, 8.71f)
                    curveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    lineTo(6.7f, 13.3f)
                    curveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                    curveTo(0.39f, 0.38f, 1.03f, 0.39f, 1.42f, 0.0f)
                    close()
                }.pathData(),
                name = "",
                fill = SolidFill(ColorValue.defaultColor(), null),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = ContentKind.end(),
                strokeLineJoin = LineJoinKind.standard(),
                strokeLineMiter = 1f,
                pathFillType = FillTypes.defaultFillType(),
            )
        }.build().also { cached = it }
}
