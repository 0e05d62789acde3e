/*
 * Builds a composable body that places content inside one layout node whose modifier carries a
 * remembered state-layer block. When invoked, the lambda may skip entirely. Otherwise it can open
 * a trace section, remembers the block and then creates or reuses the node. Next it applies the
 * policy, key hash and modifier to the node, runs the content and finally closes the node. Node
 * start, updates and close follow one fixed order inside the composer's groups, so steps should
 * not be moved across them.
 */
package app.ui

internal fun ScrollContainer(
    state: ObservedValue<LayerState>,
    content: (UiComposer, Int) -> Unit
): (UiComposer, Int) -> Unit = container@{ composer, changed ->
    CompositionTrace.sourceInfo(
        composer,
        StringCipher.decode("", (MaskSeed.value() xor 0xffff8e84.toInt()).toShort())
    )
    // Skipping happens only when the low two bits of changed equal 2 and the composer reports it
    // may skip; for example, changed = 6 gives 6 and 3 = 2, so the whole group is skipped and
    // nothing below runs.
    if ((changed and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        return@container
    }
    // The trace section opened here is closed only at the end, and only when closeNode returns
    // true.
    if (CompositionTrace.isTracing()) {
        val first = (OffsetSeed.value() xor 0xffffe848.toInt()).toShort()
        val second = (OffsetSeed.value() xor 0xffffce33.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCodePoint()
            val shifter = CharShifter.forCodePoint(code)
            // Each code point's offset is mixed with a per-index key; at index 2 the added key is
            // (2 * second) xor first before shifting back into range.
            codes[count] = shifter.shift(((count * second) xor first.toInt()) + shifter.offsetOf(code))
            count++
        }
        CompositionTrace.traceStart(-1130808188, changed, -1, String(codes, 0, count))
    }
    val base = UiModifier.Companion
    CompositionTrace.markerStart(
        composer, -1741232635,
        StringCipher.decodePaired(
            "",
            (RotateSeed.value() xor 0xffffe16a.toInt()).toShort(),
            (RotateSeed.value() xor 0xffffdd5d.toInt()).toShort()
        )
    )
    val observed = state
    // Creates the layer block once and keeps it across recompositions.
    var remembered = composer.rememberedValue()
    // Because the block is stored only on the first pass, it captures the state passed then; later
    // calls reuse that same block.
    if (remembered === UiComposer.Companion.emptyMarker()) {
        remembered = StateLayerBlock(observed)
        composer.updateRememberedValue(remembered)
    }
    // The remembered slot must hold a one-argument function here, otherwise this cast throws.
    val block = remembered as Function1<*, *>
    CompositionTrace.markerEnd(composer)
    val modifier = ModifierEffects.withBlock(base, block)
    val body = content
    CompositionTrace.markerStart(
        composer, 733328855,
        StringRotator.unrotate("", (StepSeed.value() xor 0xffffef6f.toInt()).toShort())
    )
    val alignment = BoxDefaults.alignment
    val policyKey = (ShiftSeed.value() xor 0x2879).toShort()
    val policyCodes = IntArray("".length)
    val policyReader = CodePointReader("")
    var policyCount = 0
    while (policyReader.hasMore()) {
        val code = policyReader.nextCodePoint()
        val shifter = CharShifter.forCodePoint(code)
        // The subtracted key grows with position: index 0 subtracts 3 * policyKey, index 1
        // subtracts 3 * policyKey + 1.
        policyCodes[policyCount] = shifter.shift(shifter.offsetOf(code) - (policyKey + policyKey + policyKey + policyCount))
        policyCount++
    }
    // The policy is remembered against the alignment, so a changed alignment yields a new policy.
    val policy = ComposeOutlines.rememberPolicy(
        -1323940314, composer, alignment,
        String(policyCodes, 0, policyCount), false
    )
    val keyHash = CompositionKeys.currentKeyHash(composer, 0)
    val locals = composer.currentLocals()
    val materialized = ModifierMaterializer.materialize(composer, modifier)
    val nodeCompanion = UiNode.Companion
    val factory = nodeCompanion.factory()
    val layoutFirst = (PivotSeed.value() xor 0x3ab6).toShort()
    val layoutSecond = (PivotSeed.value() xor 0x74e5).toShort()
    val layoutCodes = IntArray("".length)
    val layoutReader = CodePointReader("")
    var layoutCount = 0
    while (layoutReader.hasMore()) {
        val code = layoutReader.nextCodePoint()
        val shifter = CharShifter.forCodePoint(code)
        layoutCodes[layoutCount] = shifter.shift(shifter.offsetOf(code) - ((layoutCount * layoutSecond) xor layoutFirst.toInt()))
        layoutCount++
    }
    CompositionTrace.markerStart(composer, -692256719, String(layoutCodes, 0, layoutCount))
    // A missing applier is reported before any node work starts.
    if (composer.applier() == null) {
        CompositionKeys.invalidApplier()
    }
    composer.startReusableNode()
    // On first insertion a new node is built from the factory; on later passes the existing node
    // is reused in place.
    if (composer.isInserting()) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    val updater = NodeUpdater.of(composer)
    val keySetter = ComposeOutlines.applyPolicy(nodeCompanion, updater, policy, updater, locals)
    // The key hash is written only on insertion or when the stored value differs, which avoids
    // redundant writes on unchanged recompositions.
    if (updater.isInserting() || updater.rememberedValue() != keyHash) {
        ComposeOutlines.applyKeyHash(keySetter, keyHash, updater, keyHash)
    }
    // The materialized modifier is set on every pass, so modifier changes reach the node.
    NodeUpdater.set(updater, materialized, nodeCompanion.modifierSetter())
    CompositionTrace.markerStart(
        composer, -2146769399,
        StringScrambler.recover(
            "",
            (PivotSeed.value() xor 0x2785).toShort(),
            (PivotSeed.value() xor 0x3a98).toShort()
        )
    )
    val scopeInstance = LayoutScope.INSTANCE
    val scopeKey = (RotateSeed.value() xor 0xffff8d35.toInt()).toShort()
    val scopeCodes = IntArray("".length)
    val scopeReader = CodePointReader("")
    var scopeCount = 0
    while (scopeReader.hasMore()) {
        val code = scopeReader.nextCodePoint()
        val shifter = CharShifter.forCodePoint(code)
        // Here the key is scopeKey plus the index, e.g. index 4 subtracts scopeKey + 4.
        scopeCodes[scopeCount] = shifter.shift(shifter.offsetOf(code) - (scopeKey + scopeCount))
        scopeCount++
    }
    CompositionTrace.markerStart(composer, 1844551025, String(scopeCodes, 0, scopeCount))
    // The caller's content runs inside the node only after the node is fully configured.
    ComposeOutlines.runContent(0, body, composer, composer, composer)
    if (ComposeOutlines.closeNode(composer, composer, composer)) {
        CompositionTrace.traceEnd()
    }
}
