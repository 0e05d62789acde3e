/*
 * Builds a modifier that draws an indication and makes content selectable, with both driven by one
 * interaction source that is kept across recompositions. invoke may open a trace event, then keeps
 * the source in the composer's remembered slot. It chains IndicationModifiers.indication with a
 * SelectableNodeElement, starting from a fresh Modifier3. Last, it ends any trace in progress and
 * closes the replace group.
 */
package app.ui

/**
 * Remembers an interaction source and builds a selectable modifier with an indication on it.
 */
class ComposableSlotLambda(
    private val indication: IndicationSpec,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val role: RoleSpec?,
    private val onClick: ValueProducer<Unit>
) : ContentView6(3), (Modifier3, Composer5, Int) -> Modifier3 {

    // The receiving modifier is not used; the result starts from an empty Modifier3.
    override fun invoke(modifier: Modifier3, composer: Composer5, changed: Int): Modifier3 {
        if (ComposeGroups.beginTraced(
                -1525724089, composer, composer,
                TwoKeyDecoder.decode(
                    "",
                    (ShiftSource.value() xor -0x159e).toShort(),
                    (ShiftSource.value() xor -0x3f9d).toShort()
                )
            )
        ) {
            // decode the trace label
            val key = (ShiftSource.value() xor -0x5a17).toShort()
            // The trace label is rebuilt by shifting each code point down by the key plus its
            // position, so the first character subtracts key and the second key + 1.
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.nextCodePoint()
                val codec = CharCodec.of(ch)
                codes[count] = codec.charOf(codec.codeOf(ch) - (key + count))
                count++
            }
            ComposeTracing.traceEventStart(-1525724089, changed, -1, String(codes, 0, count))
        }
        ComposeTracing.sourceInformationMarkerStart(
            composer, -442512382,
            KeyedDecoder.decode("", (MaskSource.value() xor -0x7902).toShort())
        )
        var remembered = composer.rememberedValue()
        // Composer5.Empty means nothing is remembered yet, so only then is a new source created
        // and stored; later calls reuse that same instance.
        if (remembered === Composer5.Empty) {
            remembered = InteractionSourceFactory.create()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as ContentRenderer5Host
        ComposeTracing.sourceInformationMarkerEnd(composer)
        // Passing the same interaction source to the indication and to the selectable node ties
        // both to one stream of interactions.
        val result = IndicationModifiers.indication(Modifier3, interactionSource, indication)
            .then(SelectableNodeElement(selected, interactionSource, null, enabled, role, onClick))
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        // This runs whether or not tracing started.
        composer.endReplaceGroup()
        return result
    }
}
