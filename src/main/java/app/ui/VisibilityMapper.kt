/*
 * Maps a View's visibility state to a TransitionType, treats a fully transparent visible view as
 * invisible, and rejects unknown visibility codes.
 */
package app.ui

import android.view.View
import kotlin.jvm.JvmStatic

@ClassMarker
object VisibilityMapper {

    fun visibilityOf(view: View): TransitionType {
        // A view with alpha exactly 0 and visibility VISIBLE (0) counts as INVISIBLE; otherwise
        // only its visibility code decides.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return TransitionType.INVISIBLE
        }
        return fromVisibility(view.getVisibility())
    }

    @JvmStatic()
    fun fromVisibility(visibility: Int): TransitionType {
        // Codes follow View, where 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE; any other value,
        // such as 2, reaches the exception below.
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) {
                    return TransitionType.GONE
                }
                // The exception text is built by shifting each code point of a literal with a
                // rotating key table, a per-index step and a seed, then combining it with the
                // rejected value.
                val seed = (RandomSource2.nextValue() xor 0x4376).toShort()
                val step = (RandomSource2.nextValue() xor 0x52cf).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.entryFor(codePoint)
                    val code = decoder.toCode(codePoint)
                    codes[i] = decoder.fromCode(code - (StringCrypt.KEYS[i % StringCrypt.KEYS.size] xor ((i * step) + seed)))
                    i++
                }
                throw IllegalArgumentException(StringHelper.buildMessage(String(codes, 0, i), visibility))
            }
            return TransitionType.INVISIBLE
        }
        return TransitionType.VISIBLE
    }
}
