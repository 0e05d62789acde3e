/*
 * Builds a 24 by 24 vector icon from two filled paths and caches it in a top-level mutable field.
 * Only the first call builds the icon, and later calls return that same ImageVector. The first
 * path is added with 0.3 where the second passes 1.0. The second path holds two closed shapes: an
 * outer outline and an inner shape inside it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cachedImageVector: ImageVector? = null

fun buildIcon(owner: DefaultSentinel?): ImageVector {
    // The icon is built once and reused afterwards
    val cached = cachedImageVector
    if (cached != null) {
        return cached
    }

    // The viewport passed below is also 24 by 24, so path coordinates map one to one onto this
    // size.
    val width = FloatDp.constructorValue(24.0F)
    val height = FloatDp.constructorValue(24.0F)
    val builder = ImageVectorBuilder(
        AppInitializer.decode("", (SeededRandom.nextValue() xor 0xffffd066.toInt()).toShort(), (SeededRandom.nextValue() xor 0xffffcd34.toInt()).toShort()),
        width,
        height,
        24.0F,
        24.0F,
        autoMirror = false
    )

    // Each path takes its own id from nextId, so two ids are used per build.
    val id = TextUtilsKt2.nextId()
    val fillBrush = Color2.Blue.getBlack()
    // Same fill color as the path below, but with 0.3 in both positions where that path passes
    // 1.0.
    builder.addPath(
        b.p(
            b.e(12.0F, 15.4F, -3.76F, 2.27F).apply {
                relativeLineTo(1.0F, -4.28F)
                relativeLineTo(-3.32F, -2.88F)
                relativeLineTo(4.38F, -0.38F)
                relativeLineTo(1.7F, -4.03F)
                relativeLineTo(1.71F, 4.04F)
                relativeLineTo(4.38F, 0.38F)
            },
            -3.32F,
            2.88F,
            1.0F,
            4.28F
        ),
        id,
        "",
        SolidColor(fillBrush),
        0.3F,
        null,
        0.3F,
        1.0F,
        LineCap.Companion.defaultCap(),
        LineJoin.Companion.defaultJoin(),
        1.0F
    )

    val root2 = builder.addPath(
        b.e(22.0F, 9.24F, -7.19F, -0.62F).apply {
            lineTo(12.0F, 2.0F)
            lineTo(9.19F, 8.63F)
            lineTo(2.0F, 9.24F)
            relativeLineTo(5.46F, 4.73F)
            lineTo(5.82F, 21.0F)
            lineTo(12.0F, 17.27F)
            lineTo(18.18F, 21.0F)
            relativeLineTo(-1.63F, -7.03F)
            lineTo(22.0F, 9.24F)
            close()
            moveTo(12.0F, 15.4F)
            // Tracing from 12,15.4, the steps reach 8.24,17.67, then 9.24,13.39, 5.92,10.51 and
            // 10.30,10.13. After 12,6.1 they reach 13.71,10.14, 18.09,10.52, 14.77,13.40 and
            // 15.77,17.68, then close back at 12,15.4.
            relativeLineTo(-3.76F, 2.27F)
            relativeLineTo(1.0F, -4.28F)
            relativeLineTo(-3.32F, -2.88F)
            relativeLineTo(4.38F, -0.38F)
            lineTo(12.0F, 6.1F)
            relativeLineTo(1.71F, 4.04F)
            relativeLineTo(4.38F, 0.38F)
            relativeLineTo(-3.32F, 2.88F)
            relativeLineTo(1.0F, 4.28F)
            lineTo(12.0F, 15.4F)
            close()
        }.getNodes(),
        TextUtilsKt2.nextId(),
        "",
        SolidColor(Color2.Blue.getBlack()),
        1.0F,
        null,
        1.0F,
        1.0F,
        LineCap.Companion.defaultCap(),
        LineJoin.Companion.defaultJoin(),
        1.0F
    )

    val icon = root2.build()
    // The icon is stored before returning so the early return at the top serves every later call.
    cachedImageVector = icon

    return icon
}
