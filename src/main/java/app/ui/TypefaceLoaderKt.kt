/*
 * Appends a suffix to a string based on weight, resolves a Typeface variation through
 * TypefaceVariations.factory, and creates a PlatformTypefaceLoader. The suffix branch is chosen by
 * weight / 100 through nested range checks, and several ranges return the input unchanged.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

/** Appends to [s] a suffix that depends on the weight range (weight / 100) of [fontWeight]. */
fun decodeString(s: String, fontWeight: FontWeight): String {
    // Integer division groups the weights; for example, 550 gives 5 and 99 gives 0.
    val value = fontWeight.weight / 100
    if (value !in 0..1) {
        if (value !in 2..3) {
            // Value 4 (weights 400–499) skips to this block's final return and yields s unchanged.
            if (value != 4) {
                if (value != 5) {
                    if (value !in 6..7) {
                        // Values above 10 (weight 1100 and up) and negative values return s
                        // unchanged.
                        if (value !in 8..10) {
                            return s
                        }
                        // Values 8–10 add three times this 16-bit salt plus the index to each
                        // character.
                        val salt = (SlotStore.slot1() xor 0x000077d1).toShort()
                        val sb = StringBuilder()
                        val data = "".toCharArray()
                        for (index in data.indices) {
                            val encoded = data[index].toInt()
                            val cipher = CharDecoder.lookup(encoded)
                            sb.appendCodePoint(cipher.encode(salt + salt + salt + index + cipher.decode(encoded)))
                        }
                        return StringHelper.concatTwo(s, sb.toString())
                    }
                    return s
                }
                // For value 5, the code subtracts a key entry XORed with index * salt2 + salt1.
                // The key index wraps, so index 5 with a 4-entry key uses key[1].
                val salt1 = (SeededRandom.next() xor 0x00009f7e).toShort()
                val salt2 = (SeededRandom.next() xor 0x0000fa4d).toShort()
                val sb = StringBuilder()
                val data = "".toCharArray()
                for (index in data.indices) {
                    val encoded = data[index].toInt()
                    val cipher = CharDecoder.lookup(encoded)
                    val key = StringCrypt.key
                    sb.appendCodePoint(cipher.encode(cipher.decode(encoded) - (key[index % key.size] xor ((index * salt2) + salt1))))
                }
                return StringHelper.concatTwo(s, sb.toString())
            }
            return s
        }
        // Values 2–3 take their suffix from CacheUtils.decodeWithKey.
        return StringHelper.concatTwo(s, CacheUtils.decodeWithKey("", (Seeds.seed1() xor 0x0000e0d8).toShort()))
    }
    // Values 0–1 shift each character by salt + salt2 + index.
    val salt = (SeededRandom.next() xor 0x0000d88a).toShort()
    val salt2 = (SeededRandom.next() xor 0x0000fae0).toShort()
    val sb = StringBuilder()
    val data = "".toCharArray()
    for (index in data.indices) {
        val encoded = data[index].toInt()
        val cipher = CharDecoder.lookup(encoded)
        sb.appendCodePoint(cipher.encode(salt + index + cipher.decode(encoded) + salt2))
    }
    return StringHelper.concatTwo(s, sb.toString())
}

fun Typeface.loadTypeface(variation: FontVariation, context: Context): Typeface =
    TypefaceVariations.factory.resolve(this, variation, context)

/**
 * Returns a new loader on each call.
 */
fun typefaceLoader(): TypefaceLoader = PlatformTypefaceLoader()
