/*
 * Builds a ColorScheme inside a replaceable composition group, taking each color from its argument
 * unless the matching defaultMask bit asks for a default. Theme defaults come from ThemeDefaults3
 * via Density2Helper.colorOf; the trace label is built only while a trace is running.
 */
package app.ui

import androidx.compose.runtime.Composer

object ModifierFactory5 {
    @JvmField
    val DEFAULT_SPEC: PaddingSpec = BoxLayout.padding(FloatDp.of(12))

    fun defaultSpec(): PaddingSpec {
        return DEFAULT_SPEC
    }

    // Each set bit of defaultMask replaces the matching color with its default.
    fun create(
        primary: Long,
        background: Long,
        error: Long,
        highlight: Long,
        outline: Long,
        stroke: Long,
        outlineVariant: Long,
        strokeVariant: Long,
        composer: Composer,
        changed: Int,
        defaultMask: Int
    ): ColorScheme {
        var primaryColor = primary
        var backgroundColor = background
        var errorColor = error
        var highlightColor = highlight
        var outlineColor = outline
        var strokeColor = stroke
        var outlineVariantColor = outlineVariant
        var strokeVariantColor = strokeVariant
        // Opens the replaceable group that endReplaceable closes at the end, under the same key
        // later passed to Logger2.log.
        Logger2.start(composer, -1574983348, KeyTable.decrypt("", (ContextKey.key() xor 0x29b3).toShort()))
        if ((defaultMask and 1) != 0) {
            primaryColor = Density2Helper.colorOf(ThemeDefaults3.primaryColor(), composer, 6)
        }
        if ((defaultMask and 2) != 0) {
            // This default does not come from the theme; it is always Color2.Black.
            backgroundColor = Color2.Black()
        }
        if ((defaultMask and 4) != 0) {
            errorColor = Density2Helper.colorOf(ThemeDefaults3.errorColor(), composer, 6)
        }
        if ((defaultMask and 8) != 0) {
            highlightColor = Density2Helper.colorOf(ThemeDefaults3.contentHighlight(), composer, 6)
        }
        if ((defaultMask and 16) != 0) {
            outlineColor = Density2Helper.colorOf(ThemeDefaults3.maxWidth(), composer, 6)
        }
        if ((defaultMask and 32) != 0) {
            strokeColor = Density2Helper.colorOf(ThemeDefaults3.strokeWidth(), composer, 6)
        }
        if ((defaultMask and 64) != 0) {
            // The variant copies the already resolved outline, so this check must stay after the
            // outline step; mask 80 (16 and 64) gives both the theme default.
            outlineVariantColor = outlineColor
        }
        if ((defaultMask and 128) != 0) {
            // Same rule for stroke: mask 160 (32 and 128) makes strokeVariant equal the theme
            // default from strokeWidth.
            strokeVariantColor = strokeColor
        }
        if (Logger2.isTraceInProgress()) {
            val s = (CryptoUtil.loadStaticStringKey() xor 0xffffef30.toInt()).toShort()
            val s2 = (CryptoUtil.loadStaticStringKey() xor 0xffff8d88.toInt()).toShort()
            // Each code point is shifted by a key that depends on its index, and the resulting
            // label is used only for the trace log.
            val codePoints = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codePoints[index] = codec.decode(codec.offset(codePoint) - ((index * s2) xor s.toInt()))
                index++
            }
            Logger2.log(-1574983348, changed, -1, String(codePoints, 0, index))
        }
        // The constructor order differs from the parameter order: error, highlight, outline and
        // stroke come before primary and background.
        val colorScheme = DefaultColorScheme(errorColor, highlightColor, outlineColor, strokeColor, primaryColor, backgroundColor, outlineVariantColor, strokeVariantColor)
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }
        // Closes the group opened by Logger2.start; skipping it would leave the composer's groups
        // unbalanced.
        Logger2.endReplaceable(composer)
        return colorScheme
    }
}
