/*
 * Checks by reflection whether the class that ExtensionReflector loads from the given loader has
 * three getters that pass its checks: one for Rect and two for Int. Each getter's name is rebuilt
 * from a masked string with two keys taken from a seed. Then getMethod looks it up. The result is
 * true only if all three getters pass both hasSignature and isUsable.
 */
package app.ui

import android.graphics.Rect

private class ExtensionApiProbe(private val loader: ClassLoader) : () -> Boolean {
    override fun invoke(): Boolean {
        val targetClass = ExtensionReflector.loadClass(loader)

        // The first method name is unmasked in place, one code point at a time.
        val nameKey = (RectNameSeed.value() xor 0xffff82dd.toInt()).toShort()
        // Decoded code points go here, and count tracks how many were written, so the name is only
        // the first count entries.
        val codePoints = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each code point is shifted down by a table byte XOR (nameKey + count), and the table
            // index wraps using count modulo the table size.
            codePoints[count] = codec.decode(
                codec.encode(codePoint) -
                    (CipherKeys.table[count % CipherKeys.table.size].toInt() xor (nameKey + count))
            )
            count++
        }
        // getMethod throws if a rebuilt name does not resolve, so a missing getter ends the probe
        // with an exception rather than false.
        val rectGetter = targetClass.getMethod(String(codePoints, 0, count))
        val firstIntGetter = targetClass.getMethod(
            NameDecoder.decode(
                "",
                (FirstIntNameSeed.value() xor 0x3763).toShort(),
                (FirstIntNameSeed.value() xor 0x2e2e).toShort()
            )
        )
        val secondIntGetter = targetClass.getMethod(
            NameUnmasker.unmask(
                "",
                (SecondIntNameSeed.value() xor 0xffffdf26.toInt()).toShort(),
                (SecondIntNameSeed.value() xor 0xfffffe6c.toInt()).toShort()
            )
        )

        // The && chain stops at the first failing check, so later getters are not inspected.
        return ExtensionReflector.hasSignature(rectGetter, Rect::class) &&
            ExtensionReflector.isUsable(rectGetter) &&
            ExtensionReflector.hasSignature(firstIntGetter, Int::class) &&
            ExtensionReflector.isUsable(firstIntGetter) &&
            ExtensionReflector.hasSignature(secondIntGetter, Int::class) &&
            ExtensionReflector.isUsable(secondIntGetter)
    }
}
