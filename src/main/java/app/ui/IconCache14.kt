/*
 * Builds a 24 by 24 dp vector icon once and keeps it in a static field, so later calls return the
 * same instance. The method either returns the stored value or assembles the image. To assemble
 * it, it derives a name from two seed-based shorts, creates a builder with 24 dp size and a 24 by
 * 24 viewport, and adds one filled path with the default fill rule, colour, join and cap. It then
 * stores and returns the result.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

class IconCache14 {
    companion object {
        @JvmField
        var _androidx_compose_material_RippleKt_Icon_result: RippleSpec? = null

        // Returns the cached icon, building it on first use
        @JvmStatic
        fun icon(constants: LocationConstants): RippleSpec {
            // Return cached
            val cached = IconCache14._androidx_compose_material_RippleKt_Icon_result
            if (cached != null) {
                Objects2.requireNonNull(cached)
                return cached
            }
            // Width and height in dp; they match the 24 by 24 viewport passed to the builder, so
            // path coordinates map one to one onto dp.
            val dp = FloatDp.constructorValue(24.0f)
            val dp2 = FloatDp.constructorValue(24.0f)
            val securityGate = (SeedGenerator2.nextSeed() xor 0x7cb6).toShort()
            val secret = (SeedGenerator2.nextSeed() xor 0x569a).toShort()
            var raw = ""
            val chars = IntArray(raw.length)
            val cursor = StringCursor(raw)
            var cipherIndex = 0
            // Each code point of raw is mapped through its alphabet, shifted by a key that depends
            // on its position and the two shorts, and written at cipherIndex; the final
            // cipherIndex, not chars.size, sets the length of the string built afterwards.
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val cipherAlphabet = CharDecoder.forCodePoint(codePoint)
                val cipherBaseIndex = cipherAlphabet.offsetOf(codePoint)
                val obfuscatedCipherIndex = (cipherIndex * secret.toInt() xor securityGate.toInt()) + cipherBaseIndex
                chars.set(cipherIndex++, cipherAlphabet.toCode(obfuscatedCipherIndex))
            }
            var deobfuscated = String(chars, 0, cipherIndex)
            val imageVectorBuilder = ImageVectorBuilder(deobfuscated, dp, dp2, 24.0f, 24.0f,
                    0L, 0, true, 96, null)
            val pathFillType = FillRule.defaultValue()
            val colorValue = Color2.Companion.getDefault()
            val solidColor = InlineColor(colorValue, null)
            val strokeLineJoin = StatusCode2.Companion.getDefault()
            val strokeLineCap = ContentKind.Companion.getDefault()
            val pathBuilder = b.v(
                15.41f, 16.59f,
                10.83f, 12.0f
            )
            // The outline continues from the start point through relative and absolute line steps,
            // all in viewport units.
            pathBuilder.relativeLineTo(4.58f, -4.59f)
            pathBuilder.lineTo(14.0f, 6.0f)
            pathBuilder.relativeLineTo(-6.0f, 6.0f)
            val imageVector = imageVectorBuilder.addPath(b.p(pathBuilder, 6.0f, 6.0f, 1.41f, -1.41f), pathFillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeLineJoin, strokeLineCap, 1.0f).build()
            // Stored before returning so the next call takes the early exit at the top.
            IconCache14._androidx_compose_material_RippleKt_Icon_result = imageVector
            Objects2.requireNonNull(imageVector)
            return imageVector
        }
    }
}
