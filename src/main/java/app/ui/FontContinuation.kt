package app.ui

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FontContinuation(
    private val continuation: CancellableContinuation<Typeface>,
    private val config: ServerConfig
) : ResourcesCompat.FontCallback() {

    override fun onFontRetrieved(typeface: Typeface) {
        continuation.resume(typeface)
    }

    override fun onFontRetrievalFailed(reason: Int) {
        val prefix = RuntimeChecks.decodeString("", (FontKey.get() xor 0x420f).toShort())
        val builder = StringBuilder(prefix).append(config)
        val mask = (FontMask.get() xor 0xffffa1ef.toInt()).toShort()
        val step = (FontMask.get() xor 0xffffbc13.toInt()).toShort()
        // Decode the middle part of the message one code point at a time
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val shift = GlyphShift.forCodePoint(codePoint)
            codes[index] = shift.codePointOf((index * step xor mask.toInt()) + shift.valueOf(codePoint))
            index++
        }
        val message = builder.append(String(codes, 0, index)).append(reason).append(')').toString()
        continuation.cancel(IllegalStateException(message))
    }
}
