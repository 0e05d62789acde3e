/*
 * Composable lambda that lays out two content slots in one layout node driven by a remembered
 * policy. On each run it takes or creates three remembered objects, in this order: a scope holder,
 * a SlotLayoutState built on that scope, and a LayoutPolicy built on that state. It then emits or
 * reuses a node, applies the policy, composition locals, key hash and modifier, and composes both
 * slots combined inside it. The groups it opens are closed in reverse order, and the order of the
 * remembered reads must stay fixed because the composer hands them back by position.
 */
package app.ui

import androidx.compose.runtime.Composer

class DualSlotLambda(val first: (Composer, Int) -> Unit, val second: (Composer, Int) -> Unit) : Lambda<Unit>(2), (Composer, Int) -> Unit {
      override fun invoke(composer: Composer, changed: Int) {
        Logger2.traceEvent(composer, StringDecoderC2.decodeString("", (SeedSource.next() xor 0xffffd231.toInt()).toShort()))
        // Flags 2 in the low two bits mean nothing changed, so the whole body is skipped while the
        // composer is skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventStart(1420592651, changed, -1, StringDecoderC.decodeString("", (SeedSource2.next() xor 0xffff8bc5.toInt()).toShort()))
        }
        Logger2.startGroup(composer, 773894976, StringDecoder5.decode("", (SeedSource4.next() xor 0x896).toShort(), (SeedSource4.next() xor 0x7ba3).toShort()))
        Logger2.startGroup(composer, -954363344, StringDecoder6.decode("", (SeedSource2.next() xor 0xffffc096.toInt()).toShort()))
        // On first composition the composer returns Empty, so the scope is created once and
        // stored. Later runs get the same holder back.
        var cachedHolder = composer.rememberedValue()
        val composerCompanion = Composer.Companion
        if (cachedHolder === composerCompanion.Empty) {
            val createdScope = CompositionScopes.createScope(EmptyContext.INSTANCE, composer)
            cachedHolder = ScopeHolder(createdScope)
            composer.updateRememberedValue(cachedHolder)
        }
        val scopeHolder = cachedHolder as ScopeHolder
        Logger2.endGroup(composer)
        val scope = scopeHolder.scope()
        Logger2.endGroup(composer)
        Logger2.startGroup(composer, 1708740237, StringDecoder7.decode("", (SeedSource5.next() xor 0xffffd677.toInt()).toShort(), (SeedSource5.next() xor 0xfffffda3.toInt()).toShort()))
        // The state wraps the remembered scope and is created only once, so it keeps its identity
        // across recompositions.
        var cachedState = composer.rememberedValue()
        if (cachedState === composerCompanion.Empty) {
            cachedState = SlotLayoutState(scope)
            composer.updateRememberedValue(cachedState)
        }
        val state = cachedState as SlotLayoutState
        Logger2.endGroup(composer)
        val modifier = ModifierExtensions.with(Modifier.Companion, ModifierDefaults.DEFAULT)
        // The slots keep their order, first then second, before being merged into one composable.
        val slots = Lists.of(first, second)
        val key = (SeedSource2.next() xor 0xffffe7a7.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            codes[count] = shifter.codeOf(key + key + key + count + shifter.valueOf(codePoint))
            count++
        }
        Logger2.startGroup(composer, 1399185516, String(codes, 0, count))
        val combined = ContentCombiner.combine(slots)
        Logger2.startGroup(composer, -290761997, StringDecoder4.decodeString("", (SeedSource6.next() xor 0xe0d).toShort(), (SeedSource6.next() xor 0x6037).toShort()))
        // The policy is built once from the state and then reused, so it stays tied to that same
        // state object.
        var cachedPolicy = composer.rememberedValue()
        if (cachedPolicy === composerCompanion.Empty) {
            cachedPolicy = LayoutPolicies.create(state)
            composer.updateRememberedValue(cachedPolicy)
        }
        val policy = cachedPolicy as LayoutPolicy
        Logger2.endGroup(composer)
        Logger2.startGroup(composer, -1323940314, StringDecoder8.decode("", (SeedSource7.next() xor 0x44a8).toShort(), (SeedSource7.next() xor 0x64f3).toShort()))
        val keyHash = ComposeNodes.currentKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.factory()
        Logger2.startGroup(composer, -692256719, StringDecoderC.decode("", (SeedSource.next() xor 0xffffe7f6.toInt()).toShort()))
        if (composer.applier == null) {
            ComposeNodes.invalidApplier()
        }
        // When inserting, a new node is created from the factory; otherwise the existing node at
        // this position is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.wrap(composer)
        // The policy and composition locals are applied on each run. The key hash is set only for
        // a new node or when it differs from the stored value.
        val keyHashSetter = NodeSetters.applyPolicy(nodeCompanion, updater, policy, updater, localMap)
        if (updater.inserting || !Objects2.areEqual(updater.rememberedValue(), keyHash)) {
            NodeSetters.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeCompanion.setModifier())
        // Both slots compose as children of the node opened above, before it is ended.
        combined.invoke(composer, 0)
        composer.endNode()
        // These three calls close the groups opened at 111, 105 and 95, innermost first.
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }
    }
}
