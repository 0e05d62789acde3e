/*
 * Builds a 24 by 24 vector icon from two closed subpaths, one curved and one shaped like a check
 * mark, with a solid black fill and no stroke. It stores the result in a top-level field so that
 * later reads of IconGroup.icon reuse it.
 */
@file:JvmName("VectorIconFactory")

package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var _icon: RippleSpec? = null

val IconGroup.icon: RippleSpec
    get() {
        // The receiver is never read, so every IconGroup shares one cached instance, and setting
        // _icon to null forces the next read to rebuild it.
        val cached = _icon
        if (cached != null) return cached

        // The default size equals the viewport, so one path unit maps to one dp.
        val icon = RippleSpecBuilder(
            name = IconTextDecoder.decode(
                "",
                (IconCipherKey.value() xor 0xffffbd11.toInt()).toShort(),
                (IconCipherKey.value() xor 0xffff9093.toInt()).toShort()
            ),
            defaultWidth = FloatDp.constructorValue(24.0f),
            defaultHeight = FloatDp.constructorValue(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            // The control points at 6.48 equal 12 minus 5.52, which is 10 times the usual 0.552
            // circle factor, matching a quarter circle of radius 10 about (12,12) that ends at
            // (2,12).
            addPath(
                pathData = b.d(
                    12.0f,
                    2.0f
                ).curveTo(
                    x1 = 6.48f,
                    y1 = 2.0f,
                    x2 = 2.0f,
                    y2 = 6.48f,
                    x3 = 2.0f,
                    y3 = 12.0f
                ).apply {
                    quadTo(4.48f, 10.0f, 10.0f, 10.0f)
                    quadTo(10.0f, -4.48f, 10.0f, -10.0f)
                    reflectiveQuadTo(17.52f, 2.0f, 12.0f, 2.0f)
                    close()
                    // The vertices run (10,17), (5,12), (6.41,10.59), (10,14.17), (17.59,6.58),
                    // (19,8) and back to (10,17); each 1.41 step in both x and y gives a bar about
                    // 2 units thick.
                    moveTo(10.0f, 17.0f)
                    lineToRelative(-5.0f, -5.0f)
                    lineToRelative(1.41f, -1.41f)
                    lineTo(10.0f, 14.17f)
                    lineToRelative(7.59f, -7.59f)
                    lineTo(19.0f, 8.0f)
                    lineToRelative(-9.0f, 9.0f)
                    close()
                }.build(),
                pathFillType = SelectionHeader.getDefault(),
                name = "",
                fill = InlineColor(Color2.getBlack()),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StatusCode2.getDefault(),
                strokeLineJoin = ContentKind.getDefault(),
                strokeLineMiter = 1.0f
            )
        }.build()

        _icon = icon
        return icon
    }
