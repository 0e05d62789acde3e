/*
 * Holds ripple defaults: a decoded string, a deprecated context local built from
 * RippleThemeFactory, and three RippleAlpha sets that give an opacity for each interaction state.
 */
package app.ui

/**
 * Computed once when the file loads; each character's index is shifted by (i * k2) xor k1, and
 * both keys are read from SaltSource.
 */
@JvmField
val decodedText: String = run {
    val k1 = (SaltSource.current() xor 0xffff9a62.toInt()).toShort()
    val k2 = (SaltSource.current() xor 0xffff92c4.toInt()).toShort()
    val out = IntArray("".length)
    val cursor = StringCursor("")
    var i = 0
    while (cursor.hasNext()) {
        val ch = cursor.next()
        val decoder = CharDecoder.forChar(ch)
        out[i] = decoder.charAt(decoder.index(ch) - ((i * k2) xor k1.toInt()))
        i++
    }
    String(out, 0, i)
}

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "RippleTheme and LocalRippleTheme have been deprecated - they are not compatible with the new ripple implementation using the new Indication APIs that provide notable performance improvements. For a migration guide and background information, please visit developer.android.com"
)
val LocalRippleTheme: ContextLocal<RippleTheme> = contextLocalOf(RippleThemeFactory)

val hoveredRippleConfig = RippleAlpha(
    draggedAlpha = 0.16f,
    focusedAlpha = 0.24f,
    hoveredAlpha = 0.08f,
    pressedAlpha = 0.24f
)

/**
 * Every alpha here is half of the matching hoveredRippleConfig value, for example pressed 0.12
 * against 0.24.
 */
val pressedRippleConfig = RippleAlpha(
    draggedAlpha = 0.08f,
    focusedAlpha = 0.12f,
    hoveredAlpha = 0.04f,
    pressedAlpha = 0.12f
)

/**
 * Matches pressedRippleConfig except for pressedAlpha, which is 0.1 instead of 0.12.
 */
val focusedRippleConfig = RippleAlpha(
    draggedAlpha = 0.08f,
    focusedAlpha = 0.12f,
    hoveredAlpha = 0.04f,
    pressedAlpha = 0.1f
)
