/*
 * Attaches a key-event handler to a modifier during composition. invoke unpacks the untyped
 * arguments, and composedModifier reads a long from a composition local and remembers a
 * ComposedLambdaImpl keyed on that long, watch and intercept. The remembered lambda is then passed
 * to onKeyEvent, with tracing and marker calls bracketing the work in balanced pairs.
 */
package app.ui

class ComposedModifier(
    @JvmField val watch: ValueProducer<Boolean>,
    @JvmField val intercept: Boolean
) : LambdaBase<Modifier>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Argument order is fixed, so a wrong type in any slot throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return composedModifier(
            p1 as Modifier,
            p2 as Composer,
            p3 as Int
        )
    }

    fun composedModifier(modifier: Modifier, p1: Composer, p2: Int): Modifier {
        // Rebuilds an obfuscated string one code point at a time.
        val seed = (CharSeed.seed() xor 0xffffb0f0.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val ch = reader.next()
            val codec = CharCodec.forChar(ch)
            codes[count] = codec.charOf(seed + seed + count + codec.codeOf(ch))
            count++
        }
        // Tracing starts only when startTraced says so, and the closing traceEventEnd is guarded
        // separately by isTraceInProgress.
        if (GroupStarter.startTraced(-196777734, p1, p1, String(codes, 0, count))) {
            traceEventStart(
                -196777734,
                p2,
                -1,
                TraceInfoDecoder.decode(
                    "",
                    (Seeds.seed() xor 0xffff96a9.toInt()).toShort(),
                    (Seeds.seed() xor 0xffffa26d.toInt()).toShort()
                )
            )
        }

        val local: LocalKey<LongProvider> = Repository2.current()
        markerStart(
            p1,
            2023513938,
            ShortKeyDecoder.decode("", (KeySeed.seed() xor 0x277c).toShort())
        )
        val composed = p1.consume(local)
        markerEnd(p1)
        val longValue = composed.getLong()
        markerStart(
            p1,
            1976987148,
            ShortPairDecoder.decode(
                "",
                (PairSeed.seed() xor 0x7b44).toShort(),
                (PairSeed.seed() xor 0x1697).toShort()
            )
        )
        // Non-short-circuit or makes changed() run for all three inputs so the composer records
        // each one; with || a true first result would skip the others.
        val value =
            p1.changed(longValue) or p1.changed(watch) or
            p1.changed(intercept)
        var rememberedValue = p1.rememberedValue()
        // Empty means nothing is stored yet, as on first composition; otherwise the earlier lambda
        // is reused and keeps its identity until an input differs.
        if (value || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = ComposedLambdaImpl(longValue, watch, intercept)
            p1.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val event = rememberedValue as Function1<Any?, Boolean>
        markerEnd(p1)
        val result = modifier.onKeyEvent(event)
        if (isTraceInProgress()) {
            traceEventEnd()
        }

        p1.endReplaceableGroup()
        return result
    }
}
