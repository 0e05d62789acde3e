/*
 * Wraps a composable content function in a single layout node. It emits trace markers and skips
 * when the composer reports nothing changed. Otherwise it creates or reuses a node, applies a
 * start-aligned measure policy, the local map, the key hash and a modifier built from stroke and
 * palette layers, then renders the wrapped content inside. The steps follow the composer's node
 * sequence, so start, create-or-use, property updates, content and end must stay in this order.
 */
package app.ui

internal class ContentLambda59(private val content: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit>, LambdaBase(2) {

    public override fun invoke(p1: Composer, p2: Int): Unit = compose(p1, p2)

    public fun compose(`$composer`: Composer, `$changed`: Int) {
        // Each loop below decodes an obfuscated string code point by code point
        val infoKey = (SeedSource4.value() xor 0x83).toShort()
        // The array is sized to the source string's length, which bounds how many code points the
        // loop can write.
        val infoCodes = IntArray("".length)
        val infoScanner = CharScanner("")
        var infoCount = 0
        while (infoScanner.hasNext()) {
            val code = infoScanner.nextCode()
            val mapper = CharMapper.of(code)
            // Each output code point mixes three copies of the key, the current index and the
            // input value, so the same input character maps differently at each position.
            infoCodes[infoCount] = mapper.charOf(infoKey + infoKey + infoKey + infoCount + mapper.valueOf(code))
            infoCount++
        }
        Logger2.trace(`$composer`, String(infoCodes, 0, infoCount))
        // When the low two bits of $changed are exactly 2 and the composer reports it may skip,
        // the rest of the group is left untouched, so no node or content is emitted.
        if ((`$changed` and 3) == 2 && `$composer`.skipping()) {
            `$composer`.skipToGroupEnd()
            return
        }
        // The event name is built only while tracing is active, so this work is not done
        // otherwise.
        if (Logger2.isTraceInProgress()) {
            val eventKey1 = (PrimitiveArrays2.value() xor 0xffffc70b.toInt()).toShort()
            val eventKey2 = (PrimitiveArrays2.value() xor 0xffffd475.toInt()).toShort()
            val eventCodes = IntArray("".length)
            val eventScanner = CharScanner("")
            var eventCount = 0
            while (eventScanner.hasNext()) {
                val code = eventScanner.nextCode()
                val mapper = CharMapper.of(code)
                eventCodes[eventCount] = mapper.charOf(((eventCount * eventKey2) xor eventKey1.toInt()) + mapper.valueOf(code))
                eventCount++
            }
            // The event records this group's key together with the incoming $changed flags.
            Logger2.traceEvent(-1560623888, `$changed`, -1, String(eventCodes, 0, eventCount))
        }

        // These layers combine the default stroke cap with the palette's primary and secondary
        // colors and feed the modifier materialized below.
        val layers = ScopeKind.create(StrokeCaps.default, ColorPalette.default.primary(), ColorPalette.default.secondary())
        val alignment = Alignments.default.start()

        val content = this.content

        val markerKey1 = (SeedSource.value() xor 0x608a).toShort()
        val markerKey2 = (SeedSource.value() xor 0x350c).toShort()
        val markerCodes = IntArray("".length)
        val markerScanner = CharScanner("")
        var markerCount = 0
        while (markerScanner.hasNext()) {
            val code = markerScanner.nextCode()
            val mapper = CharMapper.of(code)
            markerCodes[markerCount] = mapper.charOf(mapper.valueOf(code) - (markerKey1 + markerCount) - markerKey2)
            markerCount++
        }
        Logger2.traceMarker(`$composer`, 733328855, String(markerCodes, 0, markerCount))
        val measurePolicy = MeasurePolicies.forAlignment(alignment, false)
        val policyKey = (PrimitiveArrays2.value() xor 0xffff93a7.toInt()).toShort()
        val policyCodes = IntArray("".length)
        val policyScanner = CharScanner("")
        var policyCount = 0
        while (policyScanner.hasNext()) {
            val code = policyScanner.nextCode()
            val mapper = CharMapper.of(code)
            policyCodes[policyCount] = mapper.charOf(policyKey + policyCount + mapper.valueOf(code))
            policyCount++
        }
        Logger2.traceMarker(`$composer`, -1323940314, String(policyCodes, 0, policyCount))
        // Key hash and local map are read before the node starts, so they reflect the composer's
        // current position and are written into the node below.
        val keyHash = Composables.currentKeyHash(`$composer`, 0)
        val localMap = `$composer`.currentLocalMap()
        val modifier = ModifierFactory.materialize(`$composer`, layers)
        val nodeFactory = UiNode.default
        val nodeConstructor = nodeFactory.nodeConstructor()
        Logger2.traceMarker(`$composer`, -692256719, StringCrypt.decodeLegacy("", (SeedSource2.value() xor 0xffffa5fd.toInt()).toShort()))
        // A node can only be emitted through an applier, so a missing one is reported before any
        // node work begins.
        if (`$composer`.applier() == null) {
            Composables.invalidApplier()
        }
        `$composer`.startReusableNode()
        // On first composition a new node is built from the constructor; on recomposition the
        // existing node at this position is reused.
        if (`$composer`.inserting()) {
            `$composer`.createNode(nodeConstructor)
        } else {
            `$composer`.useNode()
        }
        val updater = NodeUpdater.of(`$composer`)
        // This applies the measure policy and local map to the node, and its result is handed to
        // setKeyHash below.
        val setKeyHash = NodeSetters.applyDefaults(nodeFactory, updater, measurePolicy, updater, localMap)
        // The key hash is written only when inserting or when the remembered value differs, which
        // skips redundant writes on recomposition.
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            NodeSetters.setKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        NodeUpdater.setModifier(updater, modifier, nodeFactory.modifierSetter())
        val nodeKey1 = (SeedSource3.value() xor 0xffffff9c.toInt()).toShort()
        val nodeKey2 = (SeedSource3.value() xor 0xfffff737.toInt()).toShort()
        val nodeCodes = IntArray("".length)
        val nodeScanner = CharScanner("")
        var nodeCount = 0
        while (nodeScanner.hasNext()) {
            val code = nodeScanner.nextCode()
            val mapper = CharMapper.of(code)
            nodeCodes[nodeCount] = mapper.charOf(mapper.valueOf(code) - ((nodeCount * nodeKey2) xor nodeKey1.toInt()))
            nodeCount++
        }
        Logger2.traceMarker(`$composer`, -2146769399, String(nodeCodes, 0, nodeCount))
        val scope = LayoutScope.default
        val scopeKey1 = (SeedSource3.value() xor 0xffffdfab.toInt()).toShort()
        val scopeKey2 = (SeedSource3.value() xor 0xffffd860.toInt()).toShort()
        val scopeCodes = IntArray("".length)
        val scopeScanner = CharScanner("")
        var scopeCount = 0
        while (scopeScanner.hasNext()) {
            val code = scopeScanner.nextCode()
            val mapper = CharMapper.of(code)
            scopeCodes[scopeCount] = mapper.charOf(mapper.valueOf(code) - (scopeKey1 + scopeCount) + scopeKey2)
            scopeCount++
        }
        Logger2.traceMarker(`$composer`, 1882507244, String(scopeCodes, 0, scopeCount))
        // Content runs only after the node's properties are set, and before the node is ended, so
        // its output nests inside this node.
        NodeSetters.renderContent(0, content, `$composer`, `$composer`, `$composer`)
        // The node and its groups are closed first, and the trace section ends only when
        // endContent reports true.
        if (NodeSetters.endContent(`$composer`, `$composer`, `$composer`)) {
            Logger2.endTrace()
        }
    }
}
