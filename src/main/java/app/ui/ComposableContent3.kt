/*
 * A composable lambda that puts the wrapped content inside a single box layout node. Each call
 * first checks whether it can skip, then opens nested source-information markers and builds a
 * modifier and a box measure policy. It then creates or reuses the layout node and updates its
 * policy, key hash and modifier through a NodeUpdater. Last, it runs the content so that it
 * composes as that node's children. A trace event is started when tracing is in progress.
 */
package app.ui

internal class ComposableContent3(
    private val content: (NodeComposer, Int) -> Unit,
) : (NodeComposer, Int) -> Unit {

    override fun invoke(composer: NodeComposer, changed: Int) {
        ComposerTracing.sourceInformation(
            composer,
            StringCipher.decode("", (SourceSeed.value() xor 0xffffc76d.toInt()).toShort()),
        )
        // When the low two bits of changed equal 2 and the composer reports it can skip, the rest
        // of the group is skipped: no marker, node or trace event below is touched.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerTracing.isTraceInProgress()) {
            // decode the trace label
            val seed = (CodeSeed.value() xor 0x78f8).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            // Builds the label one code point at a time; each is shifted through its GlyphMapper
            // by twice the seed plus its position, so the result depends on both the seed and the
            // order.
            while (reader.hasNext()) {
                val code = reader.next()
                val mapper = GlyphMapper.of(code)
                codes[count] = mapper.fromCode(seed + seed + count + mapper.toCode(code))
                count++
            }
            ComposerTracing.traceEventStart(-58218680, changed, -1, String(codes, 0, count))
        }
        val modifierRoot = UiModifier.empty
        val defaults = ContentDefaults.shared
        // The modifier is built from the shared defaults' two values on an empty root, so it does
        // not depend on the caller.
        val modifier = ModifierFactory.decorate(modifierRoot, defaults.primaryValue(), defaults.secondaryValue())
        val alignment = BoxAlignment.defaults.start()
        val body = content
        val boxSeed = (CodeSeed.value() xor 0x4c2).toShort()
        val boxSeed2 = (CodeSeed.value() xor 0x22f4).toShort()
        val boxCodes = IntArray("".length)
        val boxReader = CodePointReader("")
        var boxCount = 0
        while (boxReader.hasNext()) {
            val code = boxReader.next()
            val mapper = GlyphMapper.of(code)
            boxCodes[boxCount] = mapper.fromCode(boxSeed + boxCount + mapper.toCode(code) + boxSeed2)
            boxCount++
        }
        ComposerTracing.sourceInformationMarkerStart(composer, 733328855, String(boxCodes, 0, boxCount))
        val policy = MeasurePolicies.forBox(alignment, false)
        ComposerTracing.sourceInformationMarkerStart(
            composer,
            -1323940314,
            StringScrambler.decode("", (LayoutSeed.value() xor 0xffff9bf7.toInt()).toShort()),
        )
        // The key hash and local map are read before the node is entered, so they describe the
        // current composition position and can be written onto the node below.
        val hash = CompositionKeys.currentKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeFactory = UiNode.factory
        val constructor = nodeFactory.nodeConstructor()
        ComposerTracing.sourceInformationMarkerStart(
            composer,
            -692256719,
            StringShuffler.decode(
                "",
                (NodeSeed.value() xor 0xffffbac5.toInt()).toShort(),
                (NodeSeed.value() xor 0xffffad72.toInt()).toShort(),
            ),
        )
        // The applier check runs before startReusableNode, so a missing applier is reported
        // through invalidApplier before any node is created.
        if (composer.applier() == null) {
            CompositionKeys.invalidApplier()
        }
        composer.startReusableNode()
        // While inserting, a new node is built from the factory's constructor; otherwise the
        // existing node is reused.
        if (composer.isInserting()) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val setKeyHash = LayoutOutlines.applyPolicy(nodeFactory, updater, policy, updater, localMap)
        // The key hash is written only for a new node or when the remembered value differs, so
        // recompositions with an unchanged hash skip this write.
        if (updater.isInserting() || updater.rememberedValue() != hash) {
            LayoutOutlines.applyKeyHash(setKeyHash, hash, updater, hash)
        }
        // Unlike the key hash, the materialized modifier is set on every pass.
        NodeUpdater.set(updater, materialized, nodeFactory.modifierSetter())
        val scopeSeed = (CodeSeed.value() xor 0x5fda).toShort()
        val scopeCodes = IntArray("".length)
        val scopeReader = CodePointReader("")
        var scopeCount = 0
        while (scopeReader.hasNext()) {
            val code = scopeReader.next()
            val mapper = GlyphMapper.of(code)
            scopeCodes[scopeCount] = mapper.fromCode(scopeSeed + scopeSeed + scopeSeed + scopeCount + mapper.toCode(code))
            scopeCount++
        }
        ComposerTracing.sourceInformationMarkerStart(composer, -2146769399, String(scopeCodes, 0, scopeCount))
        val scopeKind = BoxScopeHolder.instance
        val contentSeed = (NodeSeed.value() xor 0xffffd1f9.toInt()).toShort()
        val contentStep = (NodeSeed.value() xor 0xffffefa5.toInt()).toShort()
        val contentCodes = IntArray("".length)
        val contentReader = CodePointReader("")
        var contentCount = 0
        while (contentReader.hasNext()) {
            val code = contentReader.next()
            val mapper = GlyphMapper.of(code)
            contentCodes[contentCount] = mapper.fromCode(((contentCount * contentStep) xor contentSeed.toInt()) + mapper.toCode(code))
            contentCount++
        }
        ComposerTracing.sourceInformationMarkerStart(composer, -1171714300, String(contentCodes, 0, contentCount))
        // The content runs after the node is set up, so anything it emits becomes a child of this
        // box node.
        LayoutOutlines.invokeContent(0, body, composer, composer, composer)
        // The trace event is ended only when endNode returns true.
        if (LayoutOutlines.endNode(composer, composer, composer)) {
            ComposerTracing.traceEventEnd()
        }
    }
}
