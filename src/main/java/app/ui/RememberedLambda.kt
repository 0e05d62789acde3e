/*
 * Builds a modifier during composition from a clip layer. It reads the current density and
 * remembers three things: a mutable state, a producer tied to the layer, and a mapper from
 * measuredWidth tied to the density. It then passes the producer and mapper to
 * LayoutUtils2.measure. Each remembered slot is rebuilt only when its input changes, so the state
 * survives recomposition. The companion reads and writes the packed Long held in that state.
 */
package app.ui

internal class RememberedLambda(@JvmField val layer: IconClipPath) : LambdaBase<Modifier>(3),
    Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Decode the masked group information
        val groupKey = (LambdaSeed.value() xor 0x7f60).toShort()
        val groupCodes = IntArray("".length)
        val groupCursor = CharCursor("")
        var groupLength = 0
        while (groupCursor.hasNext()) {
            val c = groupCursor.next()
            val codec = CharCodec.of(c)
            // Characters are shifted down by the key plus their position.
            groupCodes[groupLength] = codec.encode(codec.decode(c) - (groupKey + groupLength))
            groupLength++
        }
        // Tracing starts only when GroupCalls.check returns true, and it is closed at the end only
        // if isTraceInProgress reports a trace running.
        if (GroupCalls.check(1980580247, composer, composer, String(groupCodes, 0, groupLength))) {
            // Decode the masked trace information
            val traceKey = (LambdaSeed.value() xor 0x5e8f).toShort()
            val traceCodes = IntArray("".length)
            val traceCursor = CharCursor("")
            var traceLength = 0
            while (traceCursor.hasNext()) {
                val c = traceCursor.next()
                val codec = CharCodec.of(c)
                // Here the key is xored with the position and then added, the opposite direction
                // to the group string's shift.
                traceCodes[traceLength] = codec.encode((traceKey.toInt() xor traceLength) + codec.decode(c))
                traceLength++
            }
            traceEventStart(1980580247, changed, -1, String(traceCodes, 0, traceLength))
        }
        val density = GroupCalls.fetch(
            2023513938,
            composer,
            composer,
            TextUnmasker.unmask("", (GroupSeed.value() xor 0xffff8231.toInt()).toShort())
        ) as Density
        val sourceInfo = PairTextUnmasker.unmask(
            "",
            (LambdaSeed.value() xor 0x10e).toShort(),
            (LambdaSeed.value() xor 0x30ce).toShort()
        )

        sourceInformationMarkerStart(composer, 1684880674, sourceInfo)
        var value: Any? = composer.rememberedValue()
        // Composer.Empty marks a slot that has never been written, so the state is created once
        // and then reused across recompositions.
        if (value === Composer.Empty) {
            value = stateOf(FocusRequesterValue.box(FocusRequesterValue.Companion.zero()))
            composer.updateRememberedValue(value)
        }
        val state = value as MutableState<FocusRequesterValue>
        sourceInformationMarkerEnd(composer)

        sourceInformationMarkerStart(composer, 1684884157, sourceInfo)
        val layerChanged = composer.changed(layer)
        var holder: Any? = composer.rememberedValue()
        // A new layer or an empty slot builds a fresh holder over the same state, so the stored
        // value survives a layer change.
        if (layerChanged || holder === Composer.Empty) {
            holder = AnimationTargetHolder(layer, state)
            composer.updateRememberedValue(holder)
        }
        val producer = holder as ValueProducer<Any?>
        sourceInformationMarkerEnd(composer)

        sourceInformationMarkerStart(composer, 1684887892, sourceInfo)
        // changedInstance compares by identity, so only a different Density object rebuilds the
        // mapper.
        val densityChanged = composer.changedInstance(density)
        var mapper: Any? = composer.rememberedValue()
        if (densityChanged || mapper === Composer.Empty) {
            mapper = measuredWidth(density, state)
            composer.updateRememberedValue(mapper)
        }
        val transform = mapper as SingleArgFunction<Any?, Any?>
        sourceInformationMarkerEnd(composer)

        val result = LayoutUtils2.measure(modifier, producer, transform)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }

    // Read and write the packed value held in the remembered state
    companion object {
        /**
         * updateValue and writeValue both box the Long into the state, while currentValue and
         * readValue both unbox it.
         */
        @JvmStatic
        fun updateValue(state: MutableState<FocusRequesterValue>, value: Long) {
            writeValue(state, value)
        }

        @JvmStatic
        fun writeValue(state: MutableState<FocusRequesterValue>, value: Long) {
            state.value = FocusRequesterValue.box(value)
        }

        @JvmStatic
        fun readValue(state: MutableState<FocusRequesterValue>): Long = state.value.unbox()

        @JvmStatic
        fun currentValue(state: MutableState<FocusRequesterValue>): Long = readValue(state)
    }
}
