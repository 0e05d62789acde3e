/*
 * Composes a panel: it records source info and returns early when the caller reports no change and
 * the composer is skipping. Otherwise it opens a reusable layout node with an empty root modifier
 * and a layout built from the preset shape and the current density. Inside the node it runs
 * content with no change flags, then a surface that receives the enabled flag, the palette's color
 * scheme and shape, and a cached slot lambda wrapping the stored colors and action. Trace groups
 * open around these steps, and their labels are built code point by code point with a different
 * small formula for each label.
 */
package app.ui

class RenderPanelAction(
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val colors: SearchBarColors,
    @JvmField val action: (WeightScope, Composer, Int) -> Unit,
) : ArityLambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Decode the source information string code point by code point.
        val sourceSeed: Short = (SecondarySeed.value() xor 0x6dae).toShort()
        val sourceStep: Short = (SecondarySeed.value() xor 0x37ef).toShort()
        val sourceCodes = IntArray("".length)
        val sourceCursor = CodePointCursor("")
        var sourceLength = 0
        while (sourceCursor.hasMore()) {
            val codePoint = sourceCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            sourceCodes[sourceLength] = codec.fromOffset(codec.toOffset(codePoint) - (sourceSeed + sourceLength) - sourceStep)
            sourceLength++
        }
        Tracer.sourceInfo(composer, String(sourceCodes, 0, sourceLength))
        // Both conditions must hold to skip. For example, changed 2 with a skipping composer
        // returns here, while changed 0, 1 or 3 always continues.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress) {
            Tracer.start(
                878471280,
                changed,
                -1,
                MaskedText.decode("", (QuinarySeed.value() xor 0xfffff941.toInt()).toShort()),
            )
        }
        val body: Function2<Composer, Int, Unit> = content
        val isEnabled: Boolean = enabled
        val panelColors: SearchBarColors = colors
        val slot: Function3<*, *, *, *> = action
        Tracer.markerStart(
            composer,
            -483455358,
            CipherTable.unmask("", (QuinarySeed.value() xor 0xffff9906.toInt()).toShort()),
        )
        // Because the root modifier is empty, the node's modifier comes only from materializing it
        // with the composer.
        val modifierRoot: EmptyModifier = Modifier.empty
        val scaledLayout: AppLayoutInfo = ColumnPolicy.make(Preset.INSTANCE.getShape(), ContextHolder.current.getDensity(), composer, 0)
        val policySeed: Short = (QuaternarySeed.value() xor 0xffffbacd.toInt()).toShort()
        val policyStep: Short = (QuaternarySeed.value() xor 0xffff977a.toInt()).toShort()
        val policyCodes = IntArray("".length)
        val policyCursor = CodePointCursor("")
        var policyLength = 0
        while (policyCursor.hasMore()) {
            val codePoint = policyCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The amount subtracted is (i·step) XOR seed rather than a plain sum.
            policyCodes[policyLength] = codec.fromOffset(codec.toOffset(codePoint) - ((policyLength * policyStep) xor policySeed.toInt()))
            policyLength++
        }
        Tracer.markerStart(composer, -1323940314, String(policyCodes, 0, policyLength))
        val currentCompositeKey: Int = Cache.getCurrent(composer, 0)
        val locals: LocalMap = composer.getCurrentLocals()
        val modifier: Modifier = materializeImpl(composer, modifierRoot)
        val companion: UiNodeCompanion = UiNode.companion
        val factory: () -> UiNode = companion.layoutNodeFactory
        val groupSeed: Short = (PrimarySeed.value() xor 0xffffac03.toInt()).toShort()
        val groupStep: Short = (PrimarySeed.value() xor 0xffff9936.toInt()).toShort()
        val groupCodes = IntArray("".length)
        val groupCursor = CodePointCursor("")
        var groupLength = 0
        while (groupCursor.hasMore()) {
            val codePoint = groupCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Subtracts (seed + i) from each offset and then adds step back.
            groupCodes[groupLength] = codec.fromOffset(codec.toOffset(codePoint) - (groupSeed + groupLength) + groupStep)
            groupLength++
        }
        Tracer.markerStart(composer, -692256719, String(groupCodes, 0, groupLength))
        // Without an applier, Cache.failApplier is called before any node work.
        if (composer.getApplier() == null) {
            Cache.failApplier()
        }
        composer.startReusableNode()
        // A node comes from the factory only while inserting; on later runs the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater: Composer = Updater.of(composer)
        val setKey: Function2<*, *, *> = AppLayout.bindNode(companion, updater, scaledLayout, updater, locals)
        // The key is written only on insert or when it differs from the value already stored in
        // the node.
        if (updater.getInserting() || !equal(updater.getCurrentValue(), currentCompositeKey)) {
            AppLayout.updateValue(setKey, currentCompositeKey, updater, currentCompositeKey)
        }
        Updater.runtimeSetValue(updater, modifier, companion.setModifier)
        Tracer.markerStart(
            composer,
            -384862393,
            CipherTable.unshift("", (PrimarySeed.value() xor 0xffffc8fe.toInt()).toShort()),
        )
        val panelScope: PanelScope = PanelScope.INSTANCE
        val contentSeed: Short = (QuinarySeed.value() xor 0xffff9e37.toInt()).toShort()
        val contentCodes = IntArray("".length)
        val contentCursor = CodePointCursor("")
        var contentLength = 0
        while (contentCursor.hasMore()) {
            val codePoint = contentCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Adds (seed XOR i) to each offset.
            contentCodes[contentLength] = codec.fromOffset((contentSeed.toInt() xor contentLength) + codec.toOffset(codePoint))
            contentLength++
        }
        Tracer.markerStart(composer, 1812191551, String(contentCodes, 0, contentLength))
        // Content runs with changed 0 inside the node, so it is composed before the surface.
        body.invoke(composer, 0)
        // The slot lambda wraps the stored colors and action in a PanelSlotContent and is obtained
        // from LambdaCache.remember under a fixed key. The surface receives it as its content
        // argument.
        SurfaceFactory.surface(
            panelScope,
            isEnabled,
            null,
            Palette.colorScheme(),
            Palette.shape(),
            null,
            LambdaCache.remember(-1743690306, true, PanelSlotContent(panelColors, slot), composer, 54) as Function3<*, *, *, *>,
            composer,
            1600518,
            18,
        )
        // Stopping the trace depends on the result of AppLayout.changedAll, not on
        // Tracer.isTraceInProgress as the start does.
        if (AppLayout.changedAll(composer, composer, composer, composer, composer)) {
            Tracer.stop()
        }
    }
}
