/*
 * Builds a vector icon with a 24 by 24 viewport on first read, stores it in a file-level variable
 * and returns that stored value on later reads. The icon name is rebuilt at run time from code
 * points, using a seed-derived key and a cyclic key table. The image is a single filled path,
 * drawn with relative and absolute curve and line commands and then closed.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the getter first finishes building; nothing here resets it.
 */
private var iconCache: RippleSpec? = null

val IconBuilderScope.getIcon: RippleSpec
    get() {
        iconCache?.let { return it }
        // The size matches the 24 by 24 viewport below, so path units map one to one onto the icon
        // size.
        val width = FloatDp.constructorValue(24.0f)
        val height = FloatDp.constructorValue(24.0f)
        // Decode the encoded icon name
        val key = (SlotStore.slotA().toInt() xor 25885).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val mapper = CodePointMapper.forCode(code)
            // KeyTable.keys is indexed with i % size, so it repeats; with four entries, position 5
            // uses entry 1 xor (key + 5).
            codes[i] = mapper.fromValue(
                mapper.toValue(code) - (KeyTable.keys[i % KeyTable.keys.size] xor (key + i))
            )
            i++
        }
        // Filled in opaque black with a null stroke, so the stroke width, cap, join and miter
        // values set no visible outline.
        return ImageVectorBuilder(
            String(codes, 0, i),
            width,
            height,
            24.0f, 24.0f,
            autoMirror = false,
        ).addPath(
            pathData = b.d(20.01f, 15.38f).apply {
                curveToRelative(-1.23f, 0f, -2.42f, -0.2f, -3.53f, -0.56f)
                curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
                lineToRelative(-1.57f, 1.97f)
                curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
                lineToRelative(1.95f, -1.66f)
                curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
                curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
                curveToRelative(0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
                horizontalLineTo(4.19f)
                curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
                curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
                curveToRelative(0.71f, 0f, 0.99f, -0.63f, 0.99f, -1.18f)
                verticalLineToRelative(-3.45f)
                curveToRelative(0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
                // Closing joins the end back to the start so the shape can be filled.
                close()
            }.getPathData(),
            name = "",
            fillColor = InlineColor(Color2.blackLong()),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            pathFillType = StatusCode2.successValue(),
            strokeLineCap = ContentKind.endValue(),
            strokeLineJoin = TextUtilsKt2.defaultFlags(),
            strokeMiterLimit = 1.0f,
        ).build().also { iconCache = it }
    }
