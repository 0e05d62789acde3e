/*
 * A composable body that emits one layout node measured by a session-based policy, then draws a
 * layer's placeholder and an optional overlay depending on session state. Each invoke delegates to
 * content, which does work only when the composer reports that execution is needed and otherwise
 * skips the group. Trace markers are opened and closed in nested pairs around the node so the
 * composer's group structure stays balanced. The trace event is started and ended only while
 * tracing is in progress.
 */
package app.ui

class MeasureAction(
    val layer: Layer,
    val session: PlayerSession,
    val isHighlighted: Boolean,
    val isActive: Boolean,
    val onEvent: (Event2) -> Unit,
    val extra: AnnotatedSpan,
    val mapper: IntMapper2,
    val density: LayoutDensity,
    val index: Int
) : Function2<ComposerHandle, Int, Unit> {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        content(composer, changed)
    }

    fun content(composer: ComposerHandle, changed: Int) {
        CompositionTrace.sourceInformation(
            composer,
            TextDecoder.decode(
                "",
                (TraceSeed.nextSeed() xor 0xffff92a3.toInt()).toShort(),
                (TraceSeed.nextSeed() xor 0xffffda6e.toInt()).toShort()
            )
        )
        // The low two bits of changed decide whether work is needed. When no execution is
        // required, the body is skipped via skipToGroupEnd below.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (CompositionTrace.isTraceInProgress()) {
                val seed = (MaskSeed.nextSeed() xor 0xffffa07c.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val charMapper = CharMapper.forCodePoint(codePoint)
                    codes[count] = charMapper.fromValue(seed + seed + seed + count + charMapper.toValue(codePoint))
                    count++
                }
                CompositionTrace.traceEventStart(-1172467467, changed, -1, String(codes, 0, count))
            }
            // A new policy is built on every execution from the session and the other captured
            // values, and is installed on the node below.
            val measurePolicy = SessionMeasurePolicy(session, onEvent, extra, mapper, density, index)
            val policySeed = (OffsetSeed.nextSeed() xor 0xffffdd9b.toInt()).toShort()
            val policyStep = (OffsetSeed.nextSeed() xor 0xffff8ad7.toInt()).toShort()
            val policyCodes = IntArray("".length)
            val policyReader = CodePointReader("")
            var policyCount = 0
            while (policyReader.hasNext()) {
                val codePoint = policyReader.next()
                val charMapper = CharMapper.forCodePoint(codePoint)
                policyCodes[policyCount] =
                    charMapper.fromValue((policyCount * policyStep xor policySeed.toInt()) + charMapper.toValue(codePoint))
                policyCount++
            }
            CompositionTrace.sourceInformationMarkerStart(composer, -1323940314, String(policyCodes, 0, policyCount))

            // Emit the layout node carrying the measure policy, the composition locals and the modifier
            val modifier: ModifierCompanion = UiModifier.Companion
            val compositeKeyHash = Composables.currentCompositeKeyHash(composer, 0)
            val localValues = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val nodeCompanion: UiNodeCompanion = UiNode.Companion
            val factory = nodeCompanion.constructorFactory()
            val nodeSeed = (SlotStore.nextSeed() xor 0x6454).toShort()
            val nodeOffset = (SlotStore.nextSeed() xor 0x4fc6).toShort()
            val nodeCodes = IntArray("".length)
            val nodeReader = CodePointReader("")
            var nodeCount = 0
            while (nodeReader.hasNext()) {
                val codePoint = nodeReader.next()
                val charMapper = CharMapper.forCodePoint(codePoint)
                nodeCodes[nodeCount] = charMapper.fromValue(charMapper.toValue(codePoint) - (nodeSeed + nodeCount) - nodeOffset)
                nodeCount++
            }
            CompositionTrace.sourceInformationMarkerStart(composer, -692256719, String(nodeCodes, 0, nodeCount))
            // Emitting a node requires an applier. Without one, the invalidApplier path is taken
            // before any node calls.
            if (composer.currentApplier() == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            // A node is constructed from the factory only while inserting. On recomposition the
            // existing node is reused and just updated.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.of(composer)
            NodeUpdater.set(updater, measurePolicy, nodeCompanion.setMeasurePolicy())
            NodeUpdater.set(updater, localValues, nodeCompanion.setResolvedLocals())
            val setKeyHash = nodeCompanion.setCompositeKeyHash()
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant updates.
            if (updater.isInserting() || updater.rememberedValue() != compositeKeyHash) {
                KeyHashUpdater.update(setKeyHash, compositeKeyHash, updater, compositeKeyHash)
            }
            NodeUpdater.set(updater, materialized, nodeCompanion.setModifier())
            CompositionTrace.sourceInformationMarkerStart(
                composer,
                -1679992992,
                MarkerDecoder.decode("", (XorSeed.nextSeed() xor 0xfffff5a3.toInt()).toShort())
            )
            // Closes the innermost marker. Then endNode closes the node, and the two trailing
            // calls close the node and policy markers opened earlier.
            CompositionTrace.sourceInformationMarkerEnd(composer)
            composer.endNode()
            CompositionTrace.sourceInformationMarkerEnd(composer)
            CompositionTrace.sourceInformationMarkerEnd(composer)

            var showPlaceholder: Boolean
            // The placeholder shows only when loading has started, a source exists, that source is
            // empty and this item is highlighted. Any other state passes false.
            if (session.loadState() != LoadState.NONE
                && session.currentSource() !== null
            ) {
                val source = session.currentSource()!!
                showPlaceholder = (source.isEmpty()
                        && isHighlighted)
            } else {
                showPlaceholder = (false)
            }
            LayerContent.placeholder(layer, showPlaceholder, composer, 0)

            // Separate replace-group keys for the overlay and empty branches let the composer tell
            // the two shapes apart when the condition flips between recompositions.
            if ((session.loadState() == LoadState.SOME
                        && !isActive
                        && isHighlighted)
            ) {
                composer.startReplaceGroup(-7167858)
                CompositionTrace.sourceInformation(
                    composer,
                    KeyTable.decodeLegacy("", (OffsetSeed.nextSeed() xor 0xffffeabf.toInt()).toShort())
                )
                LayerContent.overlay(layer, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-7090978)
                composer.endReplaceGroup()
            }
            if (CompositionTrace.isTraceInProgress()) {
                CompositionTrace.traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
