package app.ui

/**
 * Builds a gesture Modifier during composition from an options map and an environment. An empty
 * options map, or one whose values repeat, is rejected with IllegalArgumentException. Otherwise
 * the options are applied to env, an OptionsUpdate effect is remembered and run through
 * EffectRunner, a StopHandler for env is remembered, and the environment's state, running flag and
 * stop handler go to GestureModifiers.gesture. Trace events and source-information markers bracket
 * the work, labelled with strings built at run time.
 */
class QueryResolver(
    private val options: Map<*, *>,
    private val env: Environment3,
    private val namespace: Namespace,
    private val context: (Any?, Any?) -> Any?,
    private val scale: Float,
    private val mode: Formatter2,
    private val enabled: Boolean,
    private val source: ChunkSource,
    private val flag: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // A trace event is started only when shouldTrace allows it; the matching end is guarded
        // separately by isTraceInProgress.
        if (HashUtil.shouldTrace(1858597191, composer, composer,
                RuntimeChecks.decodeString("", (SeedGenerator2.next() xor 0x7d15).toShort()))) {
            ComposerKt.traceEventStart(1858597191, changed, -1,
                StringDecoder4.decode("", (SeedSource.next() xor 0xffffc66c.toInt()).toShort()))
        }
        if (!options.isNotEmpty()) {
            // The error message is built by subtracting the seed xored with the index from each
            // value: seed 5 at index 3 gives 6, so value 100 becomes 94.
            val seed = (Seeds.seed() xor 0xffffec08.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[index] = codec.codePointOf(codec.valueOf(codePoint) - (seed.toInt() xor index))
                index++
            }
            val message = String(codePoints, 0, index)
            throw IllegalArgumentException(message)
        } else if (ListUtils3.toSet(options.values).size != options.size) {
            val key = KeyTable.decodeKey("", (Slot.next() xor 0x678b).toShort())
            throw IllegalArgumentException(key)
        } else {
            val labelSeed = (Seeds.seed() xor 0xffff844e.toInt()).toShort()
            val labelOffset = (Seeds.seed() xor 0xffffa8b2.toInt()).toShort()
            val labelPoints = IntArray("".length)
            val labelReader = CodePointReader("")
            var labelIndex = 0
            while (labelReader.hasNext()) {
                val codePoint = labelReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                labelPoints[labelIndex] =
                    codec.codePointOf(labelSeed + labelIndex + codec.valueOf(codePoint) - labelOffset)
                labelIndex++
            }
            // The label result is cast to SlotGroupMarker, which becomes one of the effect's
            // inputs below.
            val marker = HashUtil.decodeLabel(2023513938, composer, composer,
                String(labelPoints, 0, labelIndex)) as SlotGroupMarker
            // The options are applied to env before the effect is looked up or run.
            env.applyOptions(options)
            val effectOptions = options
            val effectEnv = env
            val infoSeed = (RandomSource2.next() xor 0xffffec2f.toInt()).toShort()
            val infoStep = (RandomSource2.next() xor 0xffff8235.toInt()).toShort()
            val infoPoints = IntArray("".length)
            val infoReader = CodePointReader("")
            var infoIndex = 0
            while (infoReader.hasNext()) {
                val codePoint = infoReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.valueOf(codePoint)
                // Each value gets a wrapping mask entry xored with twice the seed plus the index
                // times the step.
                infoPoints[infoIndex] = codec.codePointOf(
                    (KeyTable.mask[infoIndex % KeyTable.mask.size] xor (infoSeed + infoSeed + infoIndex * infoStep))
                        + value)
                infoIndex++
            }
            val initial = String(infoPoints, 0, infoIndex)
            ComposerKt.sourceInformationMarkerStart(composer, 1578268370, initial)
            // The non-short-circuit or makes every changed call run on each composition, so the
            // composer records all six inputs each time.
            val shouldInsert = composer.changed(env) or composer.changedOptions(options) or
                composer.changed(namespace) or composer.changed(context) or
                composer.changed(marker) or composer.changedScale(scale)

            // The effect is rebuilt only when one of its inputs changed
            var effect = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered at this slot yet, so the first
            // composition always creates the effect.
            if (shouldInsert || effect === Composer.Empty) {
                effect = OptionsUpdate(env, options, namespace, marker, context, scale, null)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val block = effect as (Any?, Any?) -> Any?
            ComposerKt.sourceInformationMarkerEnd(composer)
            // The effect runs keyed on the same options and env captured before the lookup.
            EffectRunner.run(effectOptions, effectEnv, block, composer, 0)

            val base = Modifier
            // The running flag and current state are read once per composition and handed to the
            // gesture unchanged.
            val busy = env.isRunning()
            val state = env.currentState()
            ComposerKt.sourceInformationMarkerStart(composer, 1578293018, initial)
            val envChanged = composer.changed(env)
            var handler = composer.rememberedValue()
            // The stop handler depends on env alone, so it is rebuilt only when env changes.
            if (envChanged || handler === Composer.Empty) {
                handler = StopHandler(env, null)
                composer.updateRememberedValue(handler)
            }
            @Suppress("UNCHECKED_CAST")
            val onStop = handler as (Any?, Any?, Any?) -> Any?
            ComposerKt.sourceInformationMarkerEnd(composer)
            // The gesture starts from the bare Modifier and also receives mode, enabled, source
            // and flag from the constructor.
            val result = GestureModifiers.gesture(base, state, mode, enabled, source, busy,
                null, onStop, flag, 32, null)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            // The replaceable group is closed after the trace end, just before the result is
            // returned.
            composer.endReplaceableGroup()
            return result
        }
    }
}
