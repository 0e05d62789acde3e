/*
 * Lazily builds a 24 by 24 vector icon, exposed as the QuestionAnswer extension on IconStyle, and
 * caches it in a file-level field so later reads return the same object. The first read assembles
 * one path with black fill, full alpha and unit stroke settings, then stores the built result
 * before returning it.
 */
@file:JvmName("IconCache17")

package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first read of QuestionAnswer fills it; nothing here clears it.
 */
private var cache: RippleSpec? = null

val IconStyle.QuestionAnswer: RippleSpec
    get() {
        if (cache != null) {
            return cache!!
        }
        // Default size is 24 dp on each side, matching the 24-unit viewport, so path coordinates
        // map one to one onto dp.
        val builder = ImageVectorBuilder(
            name = RuntimeChecks.decodeString(
                "",
                (Seeds.nextSeed() xor 0xffffdf01.toInt()).toShort(),
                (Seeds.nextSeed() xor 0xffff90e8.toInt()).toShort()
            ),
            defaultWidth = FloatDp.constructorValue(24.0f),
            defaultHeight = FloatDp.constructorValue(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val fillType = TextUtilsKt2.defaultColor()
        val fill = InlineColor(Color2.Black.value())
        val lineCap = StatusCode2.SUCCESS.code()
        val lineJoin = ContentKind.End.start
        val pathBuilder = PathBuilder()
        // First subpath: (3, 17.25) to (21, 17.25), up to (21, 3.75), to (17.81, 9.94), then by
        // (-3.75, -3.75) to (14.06, 6.19), and back to the start before closing.
        pathBuilder.moveTo(3.0f, 17.25f)
        pathBuilder.horizontalLineTo(21.0f)
        pathBuilder.verticalLineTo(3.75f)
        pathBuilder.lineTo(17.81f, 9.94f)
        pathBuilder.relativeLineTo(-3.75f, -3.75f)
        pathBuilder.lineTo(3.0f, 17.25f)
        pathBuilder.close()
        // Second subpath: (21.41, 6.34) to (17.66, 2.59), then to (15.13, 5.13); the remaining
        // four numbers are passed to b.p with the builder.
        pathBuilder.moveTo(21.41f, 6.34f)
        pathBuilder.relativeLineTo(-3.75f, -3.75f)
        pathBuilder.relativeLineTo(-2.53f, 2.54f)
        val icon = builder.addPath(
            pathData = b.p(pathBuilder, 3.75f, 3.75f, 2.53f, -2.54f),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = lineCap,
            strokeLineJoin = lineJoin,
            strokeLineMiter = 1.0f
        ).build()
        // Stored before returning, so every later read skips the build.
        cache = icon
        return icon
    }
