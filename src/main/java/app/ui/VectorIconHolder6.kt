/*
 * Builds a 24 by 24 vector icon on the first request and keeps it in a static field, so later
 * calls return the same ImageVector. On a miss, it derives the name by shifting code points and
 * creates a builder with the size and viewport. It then adds one path with a solid blue fill and
 * builds the icon. The built icon is stored only after build returns.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

// 图标持有者：按需构建并缓存矢量图标
object VectorIconHolder6 {
    // 缓存的图标
    @JvmField
    var cached: ImageVector? = null

    // 获取图标
    @JvmStatic
    fun icon(constants: EmptyConstants): ImageVector {
        // 如果已缓存，直接返回
        val cachedIcon = cached
        if (cachedIcon != null) {
            // A cache hit goes through the same touch call as a fresh build before it is returned.
            Objects2.touch(cachedIcon)
            return cachedIcon
        }

        // 如果未缓存，创建新的图标
        val width = FloatDp.constructorValue(24.0f)
        val height = FloatDp.constructorValue(24.0f)
        // 解码图标名称
        val key = (SeedGenerator2.next() xor 0xF97).toShort()
        val offset = (SeedGenerator2.next() xor 0x28A8).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        // Each output code point is the input shifted by key plus offset plus its position.
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val shifter = CharShifter.forCodePoint(codePoint)
            codePoints[count] = shifter.fromValue(key + count + shifter.toValue(codePoint) + offset)
            count++
        }
        val builder = ImageVectorBuilder(
            String(codePoints, 0, count),
            width,
            height,
            24.0f,
            24.0f,
            0L,
            0,
            false,
            96,
            null
        )
        // The path data has three closed subpaths, starting at (12,2), (12,6) and (12,20), all
        // inside the 24 by 24 viewport.
        return ImageVectorBuilder.addPath(
            builder,
            b.d(12.0f, 2.0f).apply {
                // 绘制路径数据
                curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                reflectiveCurveTo(4.48f, 10.0f, 10.0f, 10.0f)
                reflectiveCurveTo(10.0f, -4.48f, 10.0f, -10.0f)
                horizontalLineTo(17.52f, 2.0f, 12.0f, 2.0f)
                close()
                moveTo(12.0f, 6.0f)
                quadTo(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
                horizontalLineTo(13.93f, 13.0f, 12.0f, 13.0f)
                reflectiveCurveTo(-3.5f, -1.57f, -3.5f, -3.5f)
                horizontalLineTo(10.07f, 6.0f, 12.0f, 6.0f)
                close()
                moveTo(12.0f, 20.0f)
                quadTo(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f)
                curveTo(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f)
                reflectiveCurveTo(4.45f, 0.8f, 6.14f, 2.12f)
                curveTo(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f)
                close()
            }.getPathData(),
            (reflectionColor()),
            "",
            IconVectorBuilder(Color2.Blue.unpack(), null),
            1.0f,
            null,
            1.0f,
            1.0f,
            BuilderScope.Companion.value2(),
            StrokeJoinScope.Companion.value3(),
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            14336,
            null
        ).build().also {
            // 缓存构建结果
            cached = it
            // If build throws, cached stays null and the next call tries the build again.
            Objects2.touch(it)
        }
    }
}
