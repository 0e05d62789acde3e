/*
 * Composable lambda that renders content with a label, tagged on the root modifier and given a
 * layer driven by a Float state. Each call records source info and returns early when the group
 * can be skipped. Otherwise it may open a trace, remembers a FloatStateBlock keyed on the state,
 * renders, then closes the trace. Each begin call for a source marker or trace must be matched by
 * its end call.
 */
package app.ui

class ViewBinder4(
    private val state: ValueState<Float>,
    private val labelHolder: LabelHolder
) : LambdaBase(2),
    (GroupComposer, Int) -> Unit {

    override fun invoke(composer: GroupComposer, changed: Int) {
        // Decodes the source information string.
        val sourceKey = (TraceKeySeed.seedValue() xor 0xffffecd8.toInt()).toShort()
        // Sized by char count. Each code point uses at least one char, so the index never runs
        // past the array.
        val sourceCodes = IntArray("".length)
        val sourceReader = CodePointReader("")
        var sourceLength = 0
        while (sourceReader.hasNext()) {
            val codePoint = sourceReader.nextCodePoint()
            val shifter = CharShifter.forCodePoint(codePoint)
            sourceCodes[sourceLength] = shifter.toCodePoint(
                sourceKey + sourceKey + sourceKey + sourceLength + shifter.offsetOf(codePoint)
            )
            sourceLength++
        }
        GroupTracing.recordSourceInfo(composer, String(sourceCodes, 0, sourceLength))
        // When the low two bits of changed are 2 and the composer is skipping, the call jumps to
        // the group end, and nothing is traced or rendered.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (GroupTracing.isTracing()) {
            // Decodes the trace name.
            val traceKey = (TraceKeySeed.seedValue() xor 0xffffd142.toInt()).toShort()
            val traceStep = (TraceKeySeed.seedValue() xor 0xffff8fb9.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.nextCodePoint()
                val shifter = CharShifter.forCodePoint(codePoint)
                traceCodes[traceLength] = shifter.toCodePoint(
                    ((traceLength * traceStep) xor traceKey.toInt()) + shifter.offsetOf(codePoint)
                )
                traceLength++
            }
            // Opened only while tracing is on. The check near the end closes it under the same
            // condition.
            GroupTracing.beginTrace(-474426875, changed, -1, String(traceCodes, 0, traceLength))
        }
        val modifier = TagModifiers.withTag(
            UiModifier.root,
            StringDecoder.decode(
                "",
                (TagKeySeed.seedValue() xor 0xffffab0e.toInt()).toShort(),
                (TagKeySeed.seedValue() xor 0xffffb7e8.toInt()).toShort()
            )
        )
        GroupTracing.beginSourceMarker(
            composer,
            1335768816,
            KeyedStringDecoder.decode("", (MarkerKeySeed.seedValue() xor 0xffffb995.toInt()).toShort())
        )
        // Reuses the remembered block unless the state changed.
        val stateChanged = composer.changed(state)
        var block: Any? = composer.rememberedValue()
        // A changed state or an empty slot creates a new block, so the layer never keeps a block
        // built for an older state object.
        if (stateChanged || block === GroupComposer.defaults.emptyValue()) {
            block = FloatStateBlock(state)
            composer.updateRememberedValue(block)
        }
        val layerBlock = block as Function1<*, *>
        // Closes the marker opened before the remember step. It must run before rendering.
        GroupTracing.endSourceMarker(composer)
        ContentRenderer.render(
            ContentSpecs.create(
                LayerModifiers.withLayer(modifier, layerBlock),
                labelHolder.label(),
                StyleResolver.resolve(StyleDefaults.shared.defaultStyle(), composer, 6)
            ),
            composer,
            0
        )
        // Pairs with beginTrace above.
        if (GroupTracing.isTracing()) {
            GroupTracing.endTrace()
        }
    }
}
