/*
 * Emits one layout node for a composable call and fills it by rendering the stored content through
 * ContentRenderer. Each call first records source information, then returns early when the
 * composer allows skipping. Otherwise it opens an optional trace section and builds a layer
 * modifier from a block that is remembered per state. It then creates or reuses the node, applies
 * the measure policy, locals, key hash and modifier, and finally renders key, config and content
 * inside it. The marker starts, the node start and the optional trace start are all closed through
 * endNodeGroups and traceEventEnd at the end.
 */
package app.ui

/**
 * LambdaBase(2) matches the two parameters of invoke; state feeds the remembered layer block,
 * while key and config only pass through to ContentRenderer.
 */
class ComposableContentLambda6(
    val state: AnimatedState<Float>,
    val key: Long,
    val config: FormatConfig,
    content: Function2<Composer, Int, Unit>,
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    /**
     * Kept unchanged and handed to ContentRenderer.render as the child content of the emitted
     * node.
     */
    val content: Function2<Composer, Int, Unit> = content

    override fun invoke(composer: Composer, changed: Int) {
        // Every embedded string is decoded code point by code point with a seeded offset.
        val infoSeed = (SourceInfoSeed.value() xor 0xffffad5b.toInt()).toShort().toInt()
        // The array is sized by UTF-16 length, while the loop counts code points, so only the
        // first infoCount entries are turned into the String.
        val infoCodes = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoCount = 0
        while (infoReader.hasNext()) {
            val codePoint = infoReader.next()
            val glyph = GlyphTable.forCodePoint(codePoint)
            infoCodes[infoCount] = glyph.charAt(glyph.indexOf(codePoint) - (infoSeed xor infoCount))
            infoCount++
        }
        Logger2.sourceInformation(composer, String(infoCodes, 0, infoCount))
        // The low two bits of changed decide skipping: changed = 6 gives 6 and 3 = 2, and if the
        // composer also reports skipping, the previous output for this group is kept as it was.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing is opened only while a trace is in progress; the same check result decides,
        // through endNodeGroups, whether traceEventEnd runs.
        if (Logger2.isTraceInProgress()) {
            val traceSeed = (TraceSeed.value() xor 0xffff8cb7.toInt()).toShort().toInt()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.next()
                val glyph = GlyphTable.forCodePoint(codePoint)
                traceCodes[traceCount] = glyph.charAt(traceSeed + traceSeed + traceCount + glyph.indexOf(codePoint))
                traceCount++
            }
            Logger2.traceEventStart(274398694, changed, -1, String(traceCodes, 0, traceCount))
        }
        val modifierCompanion: ModifierCompanion = Modifier.Companion
        val rememberSeed1 = (MarkerSeed.value() xor 0xffff9b04.toInt()).toShort().toInt()
        val rememberSeed2 = (MarkerSeed.value() xor 0xffffe662.toInt()).toShort().toInt()
        val rememberCodes = IntArray("".length)
        val rememberReader = CodePointReader("")
        var rememberCount = 0
        while (rememberReader.hasNext()) {
            val codePoint = rememberReader.next()
            val glyph = GlyphTable.forCodePoint(codePoint)
            rememberCodes[rememberCount] = glyph.charAt(rememberSeed1 + rememberCount + glyph.indexOf(codePoint) + rememberSeed2)
            rememberCount++
        }
        // This marker brackets only the remember block and is closed right after the cast.
        Logger2.sourceInformationMarkerStart(composer, -1325794077, String(rememberCodes, 0, rememberCount))
        // A new ValueProvider3 is built when state differs from the last composition or when
        // nothing is stored yet (the Empty sentinel); otherwise the cached block instance is
        // reused.
        val invalid = composer.changed(state)
        val capturedState = state
        var rememberedValue: Any? = composer.rememberedValue()
        if (invalid || rememberedValue === Composer.Companion.getEmpty()) {
            rememberedValue = ValueProvider3(capturedState)
            composer.updateRememberedValue(rememberedValue)
        }
        // The cast requires the stored value to be a SingleArgFunction, which the freshly built
        // ValueProvider3 has to satisfy.
        val block = rememberedValue as SingleArgFunction
        Logger2.sourceInformationMarkerEnd(composer)
        val modifier: Modifier = ModifierBlocks.layer(modifierCompanion, block)
        // The fields are copied into locals before the node is emitted and are read only by the
        // render call.
        val key = this.key
        val config = this.config
        val content = this.content
        Logger2.sourceInformationMarkerStart(
            composer, 733328855,
            TextDecoder.decode("", (BoxSeed.value() xor 0xffff9173.toInt()).toShort())
        )
        val alignment: Alignment = AlignmentDefaults.DEFAULT
        val policySeed1 = (LayoutSeed.value() xor 0x3f79).toShort().toInt()
        val policySeed2 = (LayoutSeed.value() xor 0xe86).toShort().toInt()
        val policyCodes = IntArray("".length)
        val policyReader = CodePointReader("")
        var policyCount = 0
        while (policyReader.hasNext()) {
            val codePoint = policyReader.next()
            val glyph = GlyphTable.forCodePoint(codePoint)
            policyCodes[policyCount] = glyph.charAt(
                glyph.indexOf(codePoint)
                    - (KeyTable.values[policyCount % KeyTable.values.size] xor (policyCount * policySeed2 + policySeed1))
            )
            policyCount++
        }
        // The measure policy is remembered under its own group key, with the default alignment
        // from above.
        val measurePolicy: MeasurePolicy = LayoutNodeSupport.rememberMeasurePolicy(
            -1323940314, composer, alignment, String(policyCodes, 0, policyCount), false
        )
        // The key hash is read before the node starts, so it is available for the comparison after
        // the node exists.
        val compositeKeyHash = ComposableSupport.currentKeyHash(composer, 0)
        val localMap: LocalValueMap = composer.currentLocalMap()
        val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
        val nodeCompanion: UiNodeCompanion = UiNode.Companion
        val factory: NodeFactory<UiNode> = nodeCompanion.getConstructor()
        Logger2.sourceInformationMarkerStart(
            composer, -692256719,
            SecondaryTextDecoder.decode("", (MarkerSeed.value() xor 0xffffa85a.toInt()).toShort())
        )
        // The applier has to exist before a node can be started.
        if (composer.getApplier() == null) {
            ComposableSupport.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node comes from the factory; on later passes the existing
        // node is reused.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater: Composer = NodeUpdater.of(composer)
        val keyHashSetter = LayoutNodeSupport.applyNodeSetters(nodeCompanion, updater, measurePolicy, updater, localMap)
        // The key hash is written only on insertion or when the stored value differs, which avoids
        // rewriting an unchanged hash.
        if (updater.isInserting() || !ValueChecks.isEqual(updater.rememberedValue(), compositeKeyHash)) {
            LayoutNodeSupport.applyCompositeKeyHash(keyHashSetter, compositeKeyHash, updater, compositeKeyHash)
        }
        NodeUpdater.set(updater, materialized, nodeCompanion.getSetModifier())
        val scopeSeed1 = (ScopeSeed.value() xor 0x561f).toShort().toInt()
        val scopeSeed2 = (ScopeSeed.value() xor 0x215d).toShort().toInt()
        val scopeCodes = IntArray("".length)
        val scopeReader = CodePointReader("")
        var scopeCount = 0
        while (scopeReader.hasNext()) {
            val codePoint = scopeReader.next()
            val glyph = GlyphTable.forCodePoint(codePoint)
            scopeCodes[scopeCount] = glyph.charAt((scopeCount * scopeSeed2 xor scopeSeed1) + glyph.indexOf(codePoint))
            scopeCount++
        }
        Logger2.sourceInformationMarkerStart(composer, -2146769399, String(scopeCodes, 0, scopeCount))
        val scope: ContainerScope = ContainerScope.INSTANCE
        val contentSeed1 = (LayoutSeed.value() xor 0x30da).toShort().toInt()
        val contentSeed2 = (LayoutSeed.value() xor 0x1129).toShort().toInt()
        val contentCodes = IntArray("".length)
        val contentReader = CodePointReader("")
        var contentCount = 0
        while (contentReader.hasNext()) {
            val codePoint = contentReader.next()
            val glyph = GlyphTable.forCodePoint(codePoint)
            contentCodes[contentCount] = glyph.charAt(glyph.indexOf(codePoint) - (contentSeed1 + contentCount) - contentSeed2)
            contentCount++
        }
        Logger2.sourceInformationMarkerStart(composer, -1245051865, String(contentCodes, 0, contentCount))
        // Rendering runs inside the node, so whatever ContentRenderer emits becomes its children;
        // 0 is passed as the changed flags.
        ContentRenderer.render(key, config, content, composer, 0)
        // Closes the node and the open marker groups; traceEventEnd runs only when this returns
        // true.
        if (LayoutNodeSupport.endNodeGroups(composer, composer, composer, composer, composer)) {
            Logger2.traceEventEnd()
        }
    }
}
