/*
 * Emits one layout node around a composable body. It records source information and returns early
 * when the changed flags and the composer allow skipping. Otherwise it builds a measure policy
 * from the default alignment and either creates a node from the factory or reuses the one in the
 * slot. The policy, composition locals, key hash and materialized modifier are written through a
 * NodeUpdater. Only after that does the wrapped content run, followed by closeGroups, whose true
 * result ends the trace.
 */
package app.ui

internal class ActionLambda11(private val content: (Composer, Int) -> Unit) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Each character of the info string is rebuilt: its decoded value gets (index * infoStep
        // xor infoSeed) added, and it is re-encoded with the same codec.
        val infoSeed = (KeySeed.value() xor 0x3648).toShort()
        val infoStep = (KeySeed.value() xor 0x520a).toShort()
        val infoChars = IntArray("".length)
        val infoReader = CharReader("")
        var infoCount = 0
        while (infoReader.hasNext()) {
            val code = infoReader.next()
            val codec = GlyphCodec.forChar(code)
            infoChars[infoCount] = codec.encode((infoCount * infoStep xor infoSeed.toInt()) + codec.decode(code))
            infoCount++
        }
        ComposeTracing.sourceInformation(composer, String(infoChars, 0, infoCount))
        // The skip test uses only the low two bits of changed. For example, changed = 2 gives 2
        // and skips when the composer is skipping, while changed = 3 gives 3 and recomposes.
        if (changed and 3 == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        // A trace event is started only while tracing is in progress; the matching end comes from
        // the result of closeGroups at the bottom.
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(
                582332538, changed, -1,
                PairDecoder.decode(
                    "",
                    (TraceSeed.value() xor 0xffffe978.toInt()).toShort(),
                    (TraceSeed.value() xor 0xffffa81a.toInt()).toShort()
                )
            )
        }
        val modifier = ModifierStyles.apply(Modifier.Companion, LayoutDefaults.shared.spec())
        val alignment = Alignment.Companion.defaultAlignment()
        val body = content
        ComposeTracing.sourceInformationMarkerStart(
            composer, 733328855,
            ShortDecoder.decode("", (LabelSeed.value() xor 0xffff9020.toInt()).toShort())
        )
        val measurePolicy = StackLayout.measurePolicy(alignment, false)
        ComposeTracing.sourceInformationMarkerStart(
            composer, -1323940314,
            MaskDecoder.decode("", (LabelSeed.value() xor 0xffffe34b.toInt()).toShort())
        )
        // The key hash, locals and materialized modifier are gathered before the node is started,
        // because they are written into the node once it exists.
        val keyHash = Composables.currentKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, modifier)
        val nodes = UiNode.Companion
        val factory = nodes.factory()
        val markerSeed = (KeySeed.value() xor 0x3cde).toShort()
        val markerStep = (KeySeed.value() xor 0xac1).toShort()
        val markerChars = IntArray("".length)
        val markerReader = CharReader("")
        var markerCount = 0
        while (markerReader.hasNext()) {
            val code = markerReader.next()
            val codec = GlyphCodec.forChar(code)
            // This is the reverse of the info loop: (index * markerStep xor markerSeed) is
            // subtracted from each decoded value before re-encoding.
            markerChars[markerCount] = codec.encode(codec.decode(code) - (markerCount * markerStep xor markerSeed.toInt()))
            markerCount++
        }
        ComposeTracing.sourceInformationMarkerStart(composer, -692256719, String(markerChars, 0, markerCount))
        // A missing applier is reported through invalidApplier before any node is started.
        if (composer.applier() == null) {
            Composables.invalidApplier()
        }
        // On first insertion a node comes from the factory; on later passes the node already in
        // the slot is reused.
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val hashSetter = NodeSetup.applyPolicyAndLocals(nodes, updater, measurePolicy, updater, localMap)
        // The key hash is rewritten only on insertion or when the remembered value differs. A
        // remembered 17 against a current 42 updates it, while equal values skip the write.
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            NodeSetup.updateKeyHash(hashSetter, keyHash, updater, keyHash)
        }
        // The modifier is set on every pass, unlike the key hash.
        NodeUpdater.set(updater, materialized, nodes.setModifier())
        ComposeTracing.sourceInformationMarkerStart(
            composer, -2146769399,
            KeyedDecoder.decode(
                "",
                (TraceSeed.value() xor 0xffff893e.toInt()).toShort(),
                (TraceSeed.value() xor 0xffffc119.toInt()).toShort()
            )
        )
        val scope = StackScope.instance
        ComposeTracing.sourceInformationMarkerStart(
            composer, 1854043468,
            MaskDecoder.decodeVariant("", (LabelSeed.value() xor 0xffff9583.toInt()).toShort())
        )
        // The body runs only after the node's policy, locals and modifier are in place.
        NodeSetup.invokeContent(0, body, composer, composer, composer)
        if (NodeSetup.closeGroups(composer, composer, composer)) {
            ComposeTracing.traceEventEnd()
        }
    }
}
