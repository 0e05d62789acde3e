/*
 * Emits one layout node whose modifier is built from flagState, measured with box rules at the
 * default alignment, and filled by calling content with scope. The call opens marker groups and a
 * reusable node in a fixed order. It then uses a NodeUpdater to set the measure rules, the locals,
 * the key hash and the materialized modifier, runs content, and closes the groups and the node in
 * reverse. When tracing is on, a trace event brackets the whole call.
 */
package app.ui

class ContentLambda33(
    @JvmField val flagState: ValueHolder<Boolean>,
    @JvmField val content: (LayoutScope, UiComposer, Int) -> Unit,
    @JvmField val scope: ContentScope
) : (UiComposer, Int) -> Unit {

    override fun invoke(p1: UiComposer, p2: Int) {
        val composer = p1
        val changed = p2

        Logger2.apply(composer, TextDecoder.decode("", (CipherSeed.value() xor 0xffffe226.toInt()).toShort()))
        // The body is skipped only when the low two bits of changed are exactly 2 and the composer
        // is skipping. For example, changed 6 gives 6 and 3 = 2, so it may skip, while 7 gives 3
        // and always runs.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventStart(
                -149611544,
                changed,
                -1,
                PairTextDecoder.decode(
                    "",
                    (CipherSeed.value() xor 0xffff80c7.toInt()).toShort(),
                    (CipherSeed.value() xor 0xffffff22.toInt()).toShort()
                )
            )
        }
        val modifier = ModifierFlags.withState(Modifier3, flagState)

        // Inline string decoding
        val key1 = (CipherBase.value() xor 0x2f16).toShort().toInt()
        val chars1 = IntArray("".length)
        val reader1 = CodePointReader("")
        var length1 = 0
        while (reader1.hasNext()) {
            val codePoint = reader1.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is shifted by three times key1 plus its index, so the offset grows
            // by one per character.
            chars1[length1] = codec.fromCode(key1 + key1 + key1 + length1 + codec.toCode(codePoint))
            length1++
        }
        Logger2.sourceMarkerStart(composer, 733328855, String(chars1, 0, length1))

        val alignment = LayoutDefaults.alignment
        val key2 = (CipherMask.value() xor 0x5175).toShort().toInt()
        val key3 = (CipherMask.value() xor 0x2028).toShort().toInt()
        val chars2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var length2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.next()
            val codec = CharCodec.of(codePoint)
            chars2[length2] = codec.fromCode(((length2 * key3) xor key2) + codec.toCode(codePoint))
            length2++
        }
        val measureRules = LayoutSupport.boxMeasureRules(
            -1323940314,
            composer,
            alignment,
            String(chars2, 0, length2),
            false
        )
        val keyHash = CompositionKeys.currentKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeOps = UiNode.Companion
        val factory = nodeOps.nodeFactory()

        val key4 = (CipherMask.value() xor 0x6fbd).toShort().toInt()
        val key5 = (CipherMask.value() xor 0x778e).toShort().toInt()
        val chars3 = IntArray("".length)
        val reader3 = CodePointReader("")
        var length3 = 0
        while (reader3.hasNext()) {
            val codePoint = reader3.next()
            val codec = CharCodec.of(codePoint)
            chars3[length3] = codec.fromCode(codec.toCode(codePoint) - (key4 + length3) - key5)
            length3++
        }
        Logger2.sourceMarkerStart(composer, -692256719, String(chars3, 0, length3))

        // The applier check runs before startReusableNode, so a missing applier is reported before
        // any node is created or reused.
        if (composer.applier() == null) {
            CompositionKeys.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created from factory on first insertion; otherwise the node already in this
        // slot is reused.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val keySetter = LayoutSupport.applyNodeSetters(nodeOps, updater, measureRules, updater, localMap)
        // The key hash is written on insertion or when the remembered value differs. For example,
        // remembered 10 and keyHash 12 trigger an update, while equal values leave it alone.
        if (updater.isInserting() || updater.rememberedValue() != keyHash) {
            LayoutSupport.updateKeyHash(keySetter, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeOps.modifierSetter())

        val key6 = (CipherMask.value() xor 0x528b).toShort().toInt()
        val chars4 = IntArray("".length)
        val reader4 = CodePointReader("")
        var length4 = 0
        while (reader4.hasNext()) {
            val codePoint = reader4.next()
            val codec = CharCodec.of(codePoint)
            chars4[length4] = codec.fromCode(key6 + length4 + codec.toCode(codePoint))
            length4++
        }
        Logger2.sourceMarkerStart(composer, -2146769399, String(chars4, 0, length4))
        Logger2.sourceMarkerStart(
            composer,
            1844698027,
            OffsetTextDecoder.decode("", (CipherShift.value() xor 0xffff854d.toInt()).toShort())
        )
        // The fixed 6 is passed as the changed flags for content, rather than a value derived from
        // changed.
        content.invoke(scope, composer, 6)
        // These ends must mirror the starts: two close the markers opened just before content,
        // endNode closes the reusable node, and the rest unwind the groups opened before it.
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        composer.endNode()
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        if (Logger2.isTraceInProgress()) {
            Logger2.endTrace()
        }
    }
}
