/*
 * Lazily builds a 24 by 24 vector icon for StatusCode3 and keeps it in a file-level variable, so
 * every receiver gets the same RippleSpec after the first access.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the first read of icon.
 */
private var cached: RippleSpec? = null

val StatusCode3.icon: RippleSpec
    get() = cached ?: Builder(ZipEntryVerifier.decryptString("", (SeedGenerator2.seed() xor 0x18A5).toShort()), FloatDp.constructorValue(24.0f), FloatDp.constructorValue(24.0f), viewportWidth = 24.0f,
            viewportHeight = 24.0f, autoMirror = false).addPath(PathNodeBuilder().apply {
                // The first subpath outlines a triangle with corners at (1, 21), (22, 21) and (12,
                // 2).
                moveTo(1.0f, 21.0f)
                horizontalLineTo(22.0f)
                lineTo(12.0f, 2.0f)
                lineTo(1.0f, 21.0f)
                close()
                moveTo(13.0f, 18.0f)
                horizontalLineTo(-2.0f)
                verticalLineTo(-2.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(2.0f)
                close()
                b.t(this, 13.0f, 14.0f, -2.0f, -4.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(4.0f)
                close()
            }.nodes, pathFillType = TextUtilsKt2.defaultTint(), name = "", fill = InlineColor(Color2.Black.packed()),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StatusCode2.defaultInstance.lineCap(), strokeLineJoin = ContentKind.defaultInstance.lineJoin(), strokeLineMiter = 1.0f).build().also {
                cached = it
            }
