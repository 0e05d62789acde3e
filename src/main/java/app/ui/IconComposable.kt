/*
 * Composes one layout node whose modifier carries semantics built from name, then runs content
 * inside that node. invoke only forwards to render. render labels its trace markers with strings
 * built from cursors and seed tables, then asks the composer whether to run or skip. When running,
 * it remembers a LabelApplier keyed on name, builds a measure policy from the alignment, creates
 * or reuses the node, writes policy, key hash and modifier to it, and finally invokes content and
 * closes the node.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Composable body that emits a layout node around [content], with semantics built from [name].
 */
class IconComposable(
    @JvmField val name: String,
    @JvmField val content: (ComposeContext, Int) -> Unit
) : Lambda<Unit>(2), (ComposeContext, Int) -> Unit {

    /**
     * Lets the object be passed wherever a (ComposeContext, Int) -> Unit is expected.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: ComposeContext, changed: Int) {
        // Each code is the table entry at infoLength modulo the table size, xored with twice the
        // seed plus the index, then shifted by the codec offset.
        val infoSeed = (FieldDefs.seed8() xor 0x3840).toShort()
        val infoCodes = IntArray("".length)
        val infoCursor = StringCursor("")
        var infoLength = 0
        // infoLength counts the filled slots, so the String built afterwards takes only those
        // slots.
        while (infoCursor.hasNext()) {
            val code = infoCursor.nextInt()
            val codec = CharCodec.of(code)
            val offset = codec.offset(code)
            infoCodes[infoLength] = codec.decode(
                (CipherKeys.table[infoLength % CipherKeys.table.size] xor (infoSeed + infoSeed + infoLength)) + offset
            )
            infoLength++
        }
        ComposeTrace.sourceInformation(composer, String(infoCodes, 0, infoLength))
        // A low two-bit pattern of exactly 2 in changed passes false, which lets the composer
        // skip: changed = 2 gives false, while changed = 0 or 3 gives true; bit 0 is passed on
        // separately.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The trace event is opened only while tracing runs; it is closed at the end only when
            // endNode returns true.
            if (ComposeTrace.isTraceInProgress()) {
                val traceSeed = (Constants.seed() xor 0x4c96).toShort()
                val traceStep = (Constants.seed() xor 0x7d47).toShort()
                val traceCodes = IntArray("".length)
                val traceCursor = StringCursor("")
                var traceLength = 0
                while (traceCursor.hasNext()) {
                    val code = traceCursor.nextInt()
                    val codec = CharCodec.of(code)
                    traceCodes[traceLength] = codec.decode(
                        codec.offset(code)
                            - (CipherKeys.table[traceLength % CipherKeys.table.size] xor (traceLength * traceStep + traceSeed))
                    )
                    traceLength++
                }
                ComposeTrace.traceEventStart(-2085908648, changed, -1, String(traceCodes, 0, traceLength))
            }
            val modifierRoot = UiModifier.Companion
            // This label adds the seed three times plus the index to the codec offset, unlike the
            // info label, which uses the cipher table.
            val rememberSeed = (KeySeeds.seed() xor 0xffffbd97.toInt()).toShort()
            val rememberCodes = IntArray("".length)
            val rememberCursor = StringCursor("")
            var rememberLength = 0
            while (rememberCursor.hasNext()) {
                val code = rememberCursor.nextInt()
                val codec = CharCodec.of(code)
                rememberCodes[rememberLength] =
                    codec.decode(rememberSeed + rememberSeed + rememberSeed + rememberLength + codec.offset(code))
                rememberLength++
            }
            ComposeTrace.sourceInformationMarkerStart(composer, 1883762562, String(rememberCodes, 0, rememberLength))
            // A new LabelApplier is made when name differs from the previous composition or
            // nothing is remembered yet; otherwise the stored one is reused, so the semantics
            // lambda keeps its identity across recompositions.
            val nameChanged = composer.changed(name)
            val label = name
            var properties = composer.rememberedValue()
            if (nameChanged || properties === ComposeContext.Companion.empty()) {
                properties = LabelApplier(label)
                composer.updateRememberedValue(properties)
            }
            // The remembered value must be a function, or this cast throws ClassCastException.
            val semanticsProperties = properties as Function1<*, *>
            ComposeTrace.sourceInformationMarkerEnd(composer)
            // The semantics are layered onto the empty modifier root, so this node carries no
            // other modifiers.
            val semanticsModifier = SemanticsModifiers.semantics(modifierRoot, false, semanticsProperties, 1, null)
            val body = content
            ComposeTrace.sourceInformationMarkerStart(
                composer, 733328855,
                PairKeyDecoder.decode(
                    "",
                    (Seeds.seed1() xor 0xfffff8ed.toInt()).toShort(), (Seeds.seed1() xor 0xffffc2f5.toInt()).toShort()
                )
            )
            val alignment = AlignmentSource.instance
            // Here each code is the codec offset minus (layoutSeed plus the index) minus
            // layoutStep.
            val layoutSeed = (ShiftSeeds.seed() xor 0xffffec42.toInt()).toShort()
            val layoutStep = (ShiftSeeds.seed() xor 0xfffffc83.toInt()).toShort()
            val layoutCodes = IntArray("".length)
            val layoutCursor = StringCursor("")
            var layoutLength = 0
            while (layoutCursor.hasNext()) {
                val code = layoutCursor.nextInt()
                val codec = CharCodec.of(code)
                layoutCodes[layoutLength] = codec.decode(codec.offset(code) - (layoutSeed + layoutLength) - layoutStep)
                layoutLength++
            }
            val measurePolicy = LayoutNodes.measurePolicy(
                -1323940314, composer, alignment,
                String(layoutCodes, 0, layoutLength), false
            )
            // The key hash and local map are read before the node is started, and are written to
            // it below.
            val keyHash = ComposableChecks.currentKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, semanticsModifier)
            val nodeCompanion = UiNode.Companion
            val factory = nodeCompanion.nodeFactory()
            val nodeSeed = (OffsetSeeds.seed() xor 0x13eb).toShort()
            val nodeCodes = IntArray("".length)
            val nodeCursor = StringCursor("")
            var nodeLength = 0
            while (nodeCursor.hasNext()) {
                val code = nodeCursor.nextInt()
                val codec = CharCodec.of(code)
                nodeCodes[nodeLength] = codec.decode(nodeSeed + nodeLength + codec.offset(code))
                nodeLength++
            }
            ComposeTrace.sourceInformationMarkerStart(composer, -692256719, String(nodeCodes, 0, nodeLength))
            // With no applier the composer cannot build nodes, so the check runs before any node
            // is started.
            if (composer.applier() == null) {
                ComposableChecks.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion the node comes from the factory; on later compositions the
            // existing node is reused.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.of(composer)
            val keyHashSetter = LayoutNodes.applyPolicy(nodeCompanion, updater, measurePolicy, updater, localMap)
            // The key hash is written only for a new node or when it differs from the stored
            // value, which avoids redundant writes.
            if (updater.isInserting() || updater.rememberedValue() != keyHash) {
                LayoutNodes.updateKeyHash(keyHashSetter, keyHash, updater, keyHash)
            }
            // The materialized modifier, which includes the semantics, is attached after the
            // measure policy.
            NodeUpdater.set(updater, materialized, nodeCompanion.modifierSetter())
            val contentSeed = (KeySeeds.seed() xor 0xfffffb0a.toInt()).toShort()
            val contentCodes = IntArray("".length)
            val contentCursor = StringCursor("")
            var contentLength = 0
            while (contentCursor.hasNext()) {
                val code = contentCursor.nextInt()
                val codec = CharCodec.of(code)
                contentCodes[contentLength] =
                    codec.decode(codec.offset(code) - (contentSeed + contentSeed + contentSeed + contentLength))
                contentLength++
            }
            ComposeTrace.sourceInformationMarkerStart(composer, -2146730711, String(contentCodes, 0, contentLength))
            val scope = ScopeInstance
            ComposeTrace.sourceInformationMarkerStart(
                composer, 532558873,
                MixedKeyDecoder.decode(
                    "",
                    (OffsetSeeds.seed() xor 0x3622).toShort(), (OffsetSeeds.seed() xor 0x38e1).toShort()
                )
            )
            // Content runs while the node is open, so whatever it emits becomes that node's
            // children.
            LayoutNodes.invokeContent(0, body, composer, composer, composer)
            if (LayoutNodes.endNode(composer, composer, composer)) {
                ComposeTrace.traceEventEnd()
            }
            // Returns early so the group is skipped only when shouldExecute said no.
            return
        }
        // Skipping leaves the node and children from the previous composition as they were.
        composer.skipToGroupEnd()
    }
}
