/*
 * Lazily builds a 24 by 24 vector icon on first access of IconSet.icon and keeps it in a
 * file-level cache, so later reads return the same instance. Its name comes from a code-point loop
 * seeded from SlotStore.slot1, and a single filled black path draws a rounded outer frame with two
 * top tabs, a horizontal band, an inner rectangle and several small subpaths.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the getter's first call completes; the getter fills it just before returning the
 * built icon.
 */
private var cachedIcon: RippleSpec? = null

val IconSet.icon: RippleSpec
    get() {
        cachedIcon?.let {
            return it
        }
        val seed = (SlotStore.slot1() xor 0x5737).toShort()
        // Sized by the string's char count, which is never below its code-point count, so i stays
        // in bounds.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // Each output is encode(3*seed + i + decoded code), so equal code points at different
            // positions differ by their position i.
            codes[i] = codec.encode(seed + seed + seed + i + codec.decode(code))
            i++
        }
        val built = ImageVectorBuilder(
            String(codes, 0, i),
            24.dp,
            24.dp, 24.0f, 24.0f,
            autoMirror = false
        ).addPath(
            pathData = PathBuilder().apply {
                moveTo(7.0f, 11.0f)
                relativeHorizontalTo(2.0f)
                relativeVerticalTo(2.0f)
                b.s(this, 7.0f, 13.0f, -2.0f)
                // Outer outline: sides at x 3 and 21, bottom at y 22 with 2-unit rounded corners,
                // top at y 4 with tabs at x 6–8 and 16–18 rising to y 2.
                moveTo(21.0f, 6.0f)
                relativeVerticalTo(14.0f)
                relativeCurveTo(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                lineTo(5.0f, 22.0f)
                relativeCurveTo(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                relativeLineTo(0.01f, -14.0f)
                relativeCurveTo(0.0f, -1.1f, 0.88f, -2.0f, 1.99f, -2.0f)
                relativeHorizontalTo(1.0f)
                lineTo(6.0f, 2.0f)
                relativeHorizontalTo(2.0f)
                relativeVerticalTo(2.0f)
                relativeHorizontalTo(8.0f)
                lineTo(16.0f, 2.0f)
                relativeHorizontalTo(2.0f)
                relativeVerticalTo(2.0f)
                relativeHorizontalTo(1.0f)
                relativeCurveTo(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                close()
                moveTo(5.0f, 8.0f)
                relativeHorizontalTo(14.0f)
                lineTo(19.0f, 6.0f)
                b.s(this, 5.0f, 6.0f, 2.0f)
                // Inner rectangle spanning x 5–19 and y 10–20, drawn as its own closed subpath.
                moveTo(19.0f, 20.0f)
                lineTo(19.0f, 10.0f)
                lineTo(5.0f, 10.0f)
                relativeVerticalTo(10.0f)
                relativeHorizontalTo(14.0f)
                close()
                b.t(this, 15.0f, 13.0f, 2.0f, -2.0f)
                relativeHorizontalTo(-2.0f)
                relativeVerticalTo(2.0f)
                close()
                moveTo(11.0f, 13.0f)
                relativeHorizontalTo(2.0f)
                relativeVerticalTo(-2.0f)
                relativeHorizontalTo(-2.0f)
                relativeVerticalTo(2.0f)
                close()
            }.nodes,
            fillType = ColorProvider.slot(),
            name = "",
            fill = InlineColor(Color2.Black.fromLong(), null),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = ColorPalette.Default.value(),
            strokeLineJoin = ContentKind.End.value(),
            strokeLineMiter = 1.0f
        ).build().also {
            cachedIcon = it
        }
        return built
    }
