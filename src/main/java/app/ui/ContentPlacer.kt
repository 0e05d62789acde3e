/*
 * Emits one reusable layout node into the composer. It opens three keyed groups and, while
 * tracing, starts a trace event. It then creates the node when inserting or reuses the existing
 * one, and pushes the measure policy, composition locals, materialized modifier and key hash into
 * it through NodeUpdater. The three endKey calls close the groups opened by the three joinKey
 * calls, and the trace event ends between the second and third, so any added or moved group must
 * keep that nesting balanced.
 */
package app.ui

object ContentPlacer {
    @JvmStatic
    fun place(modifier: UiModifier, composer: UiComposer, i: Int) {
        CompositionTrace.joinKey(composer, -72882467,
            StringDecoder.decode("",
                (SeedGenerator.seed() xor 0xffffe0c8.toInt()).toShort(), (SeedGenerator.seed() xor 0xffffa262.toInt()).toShort()))
        // Trace text is built only while tracing; each code point becomes three times the key,
        // plus its index, plus its decoded value.
        if (CompositionTrace.isTracing()) {
            val traceKey = (SlotStore.slot10() xor 0x7524).toShort()
            val traceChars = IntArray("".length)
            val traceCursor = StringCursor("")
            var traceCount = 0
            while (traceCursor.hasNext()) {
                val cp = traceCursor.next()
                val codec = CharDecoder.entryFor(cp)
                traceChars[traceCount] = codec.encode(traceKey + traceKey + traceKey + traceCount + codec.decode(cp))
                traceCount++
            }
            CompositionTrace.traceEventStart(-72882467, i, -1, String(traceChars, 0, traceCount))
        }
        val measurePolicy = MeasureBlockPolicy
        val s = (Seeds.nextSeed() xor 0xffffd7f6.toInt()).toShort()
        val s1 = (Seeds.nextSeed() xor 0xffff9680.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        // Each decoded value is offset by (index * s1) xor s before being re-encoded into the key
        // text.
        while (cursor.hasNext()) {
            val cp = cursor.next()
            val codec = CharDecoder.entryFor(cp)
            chars[count] = codec.encode(((count * s1) xor s.toInt()) + codec.decode(cp))
            count++
        }
        CompositionTrace.joinKey(composer, 544976794, String(chars, 0, count))
        val keyHash = Cache.get(composer, 0)
        val materialized = ComposableSupportKt.materialize(composer, modifier)
        val locals = composer.currentScopeValue()
        val callbacks = UiNode.callbacks
        val factory = callbacks.nodeFactory()
        val s2 = (SlotStore.slot10() xor 0x4483).toShort()
        val s3 = (SlotStore.slot10() xor 0x386).toShort()
        val chars1 = IntArray("".length)
        val cursor1 = StringCursor("")
        var count1 = 0
        while (cursor1.hasNext()) {
            val cp = cursor1.next()
            val codec = CharDecoder.entryFor(cp)
            // Subtracts the index plus s2, and then s3, from each decoded value.
            chars1[count1] = codec.encode(codec.decode(cp) - (s2 + count1) - s3)
            count1++
        }
        CompositionTrace.joinKey(composer, 1405779621, String(chars1, 0, count1))
        if (composer.applier() == null) {
            Cache.invalidApplier()
        }
        // createNode with the factory runs only while inserting; otherwise useNode keeps the
        // existing node, and the setters below still run against it.
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        NodeUpdater.set(updater, measurePolicy, callbacks.measurePolicySetter())
        NodeUpdater.set(updater, locals, callbacks.localsSetter())
        NodeUpdater.set(updater, materialized, callbacks.modifierSetter())
        val keyHashSetter = callbacks.keyHashSetter()
        // The key hash is only pushed to the node when it is new or has changed.
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            KeyHashUpdate.apply(keyHashSetter, keyHash, updater, keyHash)
        }
        composer.endNode()
        CompositionTrace.endKey(composer)
        CompositionTrace.endKey(composer)
        if (CompositionTrace.isTracing()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.endKey(composer)
    }
}
