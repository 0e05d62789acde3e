/*
 * Builds a 24 by 24 right-pointing chevron vector icon on first read and caches it in a shared
 * top-level field. Later reads return that same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cache: ImageVector? = null

@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Sharp.KeyboardArrowRight",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Sharp.KeyboardArrowRight",
        "androidx.compose.material.icons.automirrored.sharp.KeyboardArrowRight"
    )
)
val SharpIconSet.arrowRightIcon: ImageVector
    get() {
        // While the cache is non-null, neither the name decoding nor the path construction runs
        // again.
        val c = cache
        if (c != null) return c
        // Each code point is shifted back within its GlyphTable by key plus its position, not by
        // key xor position.
        val key = (StringKey.value() xor 0x2254).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val table = GlyphTable.forCodePoint(codePoint)
            codes[count] = table.fromIndex(table.toIndex(codePoint) - (key + count))
            count++
        }
        val name = String(codes, 0, count)
        // The 24-unit viewport drawn at 24 dp maps one path unit to one dp. With autoMirror off,
        // the chevron is not flipped in right-to-left layouts.
        val imageVector = ImageVectorBuilder(
            name, Dp2.dp(24.0f), Dp2.dp(24.0f), 24f, 24f,
            autoMirror = false
        ).addPath(
            b.p(
                b.v(8.59f, 16.59f, 13.17f, 12.0f).apply {
                    lineTo(8.59f, 7.41f)
                    lineTo(10.0f, 6.0f)
                    relativeLineTo(6.0f, 6.0f)
                },
                -6.0f, 6.0f, -1.41f, -1.41f
            ),
            ColorProvider.value(), "", InlineColor(Color2.black.packedValue()),
            1.0f, null, 1.0f, 1.0f,
            ColorPalette.value(), ContentKind.value(), 1.0f
        ).build()
        cache = imageVector
        return imageVector
    }
