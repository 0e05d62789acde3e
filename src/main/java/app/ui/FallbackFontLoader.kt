/*
 * Serves as a typeface loader that only handles fonts able to load themselves, returning null for
 * any other font and always failing asynchronous loads.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

/**
 * Creates typefaces only from fonts that load themselves; asynchronous loading is not supported.
 */
object FallbackFontLoader : TypefaceLoader2 {
    override fun createTypeface(context: Context, font: AndroidFont): Typeface? = (font as? LazyTypefaceItem)?.loadTypeface(context)

    /**
     * Always throws; the exception message is built by shifting each code point of an encoded
     * string by a key plus its index.
     */
    override suspend fun loadTypefaceAsync(context: Context, font: AndroidFont): Any {
        val key = (SlotStore.nextInt() xor 0x210E).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCodePoint()
            val shifter = CharShifter.of(code)
            codes[i] = shifter.charFrom(key + i + shifter.codeOf(code))
            i++
        }
        throw UnsupportedOperationException(String(codes, 0, i))
    }
}
