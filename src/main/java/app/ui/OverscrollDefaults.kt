/*
 * Supplies overscroll objects to a composition and decides whether overscroll applies.
 * createEffect opens a traced group, reads the current context and keeps one FloatStore per
 * context in the composer's remembered slot. createEffectDeprecated reads EffectLocals instead and
 * falls back to a shared cached value. Both methods rebuild a marker string code point by code
 * point from short seeds, log it under a fixed key, and emit a trace event only while tracing is
 * on.
 */
package app.ui

internal object OverscrollDefaults {
    const val DEFAULT_FLAG = 0

    @JvmName("createEffect")
    fun createEffect(composer: UiComposer, changedFlags: Int): ScrollAnimationBase {
        // Both seeds come from the same cached value XORed with different masks, so only their
        // difference and the running index shift each code point below.
        val seedA = (BreadcrumbBuffer.cached() xor 0xFFFFB1D4.toInt()).toShort()
        val seedB = (BreadcrumbBuffer.cached() xor 0xFFFFEFF7.toInt()).toShort()
        // Decode the source marker
        val markerCodes = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasMore()) {
            val code = markerReader.next()
            val codec = CharCodec.of(code)
            // Each output code is the input code plus seedA, minus seedB, plus its position, so
            // equal input characters at different positions give different outputs.
            markerCodes[markerLength] = codec.fromCode(seedA + markerLength + codec.code(code) - seedB)
            markerLength++
        }
        KeyTable.log(composer, 1107739818, String(markerCodes, 0, markerLength))
        // The trace event and its decoded label are built only when tracing is active, so untraced
        // compositions skip that work.
        if (KeyTable.isTracing()) KeyTable.traceEvent(1107739818, changedFlags, -1, StringDecoderC.verify("", (MainViewModel.cached() xor 0x2B8F.toInt()).toShort(), (MainViewModel.cached() xor 0x3A46.toInt()).toShort()))

        val context = ContextLocals.current(composer, 0)

        val seedC = (WakeLockManager.cached() xor 0xFFFFE2AC.toInt()).toShort()
        // Decode the source marker of the remembered value
        val rememberCodes = IntArray("".length)
        val rememberReader = CodePointReader("")
        var rememberLength = 0
        while (rememberReader.hasMore()) {
            val code = rememberReader.next()
            val codec = CharCodec.of(code)
            // Here the shift is subtracted: the input code minus twice seedC minus the position.
            rememberCodes[rememberLength] = codec.fromCode(codec.code(code) - (seedC + seedC + rememberLength))
            rememberLength++
        }
        KeyTable.log(composer, -480400006, String(rememberCodes, 0, rememberLength))
        // changed(context) must be called on every pass so the composer records the current
        // context for the next comparison.
        val contextChanged = composer.changed(context)
        var remembered = composer.rememberedValue()
        // A new FloatStore is built only when the context differs from the last pass or nothing
        // has been stored yet; otherwise the stored instance is reused across recompositions.
        if (contextChanged || remembered == UiComposer.empty()) {
            remembered = FloatStore(context)
            composer.updateRememberedValue(remembered)
        }
        // The cast relies on this slot being written only with a FloatStore by the branch above.
        val owner = remembered as FloatStore
        KeyTable.nonSkippableComposable(composer)
        if (KeyTable.isTracing()) KeyTable.endReplaceGroup()
        KeyTable.nonSkippableComposable(composer)

        return owner
    }

    @JvmName("isEnabled")
    fun isEnabled(layoutDirection: LayoutDirection, overscrollColor: ContentKind, overscrollEnabled: Boolean): Boolean {
        val inverted = !overscrollEnabled
        if (layoutDirection == LayoutDirection.Ltr && overscrollColor != ContentKind.Unset) {
            return overscrollEnabled
        }
        return inverted
    }

    @Deprecated(
        message = "This API has been replaced with rememberOverscrollEffect, which queries " +
            "theme provided OverscrollFactory values instead of the 'platform default' without " +
            "customization.",
        replaceWith = ReplaceWith(
            expression = "rememberOverscrollEffect()",
            imports = arrayOf("androidx.compose.foundation.rememberOverscrollEffect")
        ),
    )
    @JvmName("createEffectDeprecated")
    fun createEffectDeprecated(composer: UiComposer, changedFlags: Int): ColorProvider {
        val seed = (SeedSource3.cached() xor 0x7C51).toShort()
        // Decode the source marker
        val markerCodes = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasMore()) {
            val code = markerReader.next()
            val codec = CharCodec.of(code)
            // The shift is the seed XORed with the position, so it changes with each character
            // rather than growing by a fixed step.
            markerCodes[markerLength] = codec.fromCode(codec.code(code) - (seed.toInt() xor markerLength))
            markerLength++
        }
        KeyTable.log(composer, 1809802212, String(markerCodes, 0, markerLength))
        if (KeyTable.isTracing()) KeyTable.traceEvent(1809802212, changedFlags, -1, StringDecoderC.decrypt("", (WakeLockManager.cached() xor 0xFFFFEB0A.toInt()).toShort()))
        var ret = EffectLocals.current(composer, 0)
        // When EffectLocals has no value, the shared ValueHolder23.cacheValue is returned, so the
        // result is never null.
        if (ret == null) ret = ValueHolder23.cacheValue
        if (KeyTable.isTracing()) KeyTable.endReplaceGroup()
        KeyTable.nonSkippableComposable(composer)
        return ret
    }
}
