/*
 * Renders a column layout for a composer and runs the supplied content inside it. After emitting
 * source information and optionally starting a trace, it builds a top-aligned, start-aligned
 * measure policy, materializes the root modifier and creates or reuses a layout node. It then
 * writes the policy, locals, key hash and modifier to that node. Finally it calls content with the
 * column scope and closes the node and layout.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class PageLayoutRunner(
    @JvmField val content: Function3<ColumnArea, UiComposer, Int, Unit>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as UiComposer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * runtimeHandle carries change flags in its low two bits. The value 2 means nothing changed,
     * so a skipping composer can jump past this group.
     */
    fun render(handle: UiComposer, runtimeHandle: Int) {
        val infoKey = (LayoutSalt.current() xor 0x88a).toShort()
        val infoShift = (LayoutSalt.current() xor 0x52d).toShort()
        val infoPoints = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoCount = 0
        while (infoReader.hasNext()) {
            val codePoint = infoReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each code point's index is lowered by the key plus its position and then by the
            // shift.
            infoPoints[infoCount] = codec.fromIndex(codec.toIndex(codePoint) - (infoKey + infoCount) - infoShift)
            infoCount++
        }
        ComposeTracing.sourceInformation(handle, String(infoPoints, 0, infoCount))
        if ((runtimeHandle and 0x3) == 2 && handle.isSkipping()) {
            handle.skipToGroupEnd()
            return
        }
        // The trace is opened only while tracing is active. The matching end at the bottom depends
        // on closeLayout's result.
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(
                776921067, runtimeHandle, -1,
                LabelCipher.restore("", (LayoutSalt.current() xor 0x7b38).toShort())
            )
        }
        val column = content
        ComposeTracing.sourceInformationMarkerStart(
            handle, -483455358,
            NameCipher.unpack(
                "",
                (LayoutSalt.current() xor 0x63a1).toShort()
            )
        )
        val modifierRoot = UiModifier.ROOT
        // The column stacks children from the top and aligns them to the start edge.
        val measurePolicy = ColumnPolicies.measurePolicy(
            VerticalSpacing.shared.top(),
            HorizontalAlign.shared.start(), handle, 0
        )
        val markerKey = (MarkerSalt.current() xor 0xffffdde6.toInt()).toShort()
        val markerShift = (MarkerSalt.current() xor 0xffff9ba7.toInt()).toShort()
        val markerPoints = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerCount = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Here the offset is the position times the shift, xor the key, unlike the additive
            // offset used above.
            markerPoints[markerCount] = codec.fromIndex(codec.toIndex(codePoint) - (markerCount * markerShift xor markerKey.toInt()))
            markerCount++
        }
        ComposeTracing.sourceInformationMarkerStart(handle, -1323940314, String(markerPoints, 0, markerCount))
        // The hash is captured before the node starts, so it reflects this call site's position.
        val keyHash = NodeSupport.compositeKeyHash(handle, 0)
        val locals = handle.currentLocals()
        val modifier = ModifierMaterializer.materialize(handle, modifierRoot)
        val nodeOps = UiNode.OPS
        val factory = nodeOps.constructorFn()
        ComposeTracing.sourceInformationMarkerStart(
            handle, -692256719,
            KeyCipher.decode(
                "",
                (NodeSalt.current() xor 0x6408).toShort(),
                (NodeSalt.current() xor 0x1ede).toShort()
            )
        )
        // A null applier is reported through invalidApplier before any node work begins.
        if (handle.applier() == null) {
            NodeSupport.invalidApplier()
        }
        handle.startReusableNode()
        // A node is constructed only while inserting. Otherwise the existing node is reused.
        if (handle.isInserting()) {
            handle.createNode(factory)
        } else {
            handle.useNode()
        }
        val updater = NodeUpdater.wrap(handle)
        val setKeyHash = LayoutSteps.applyPolicyAndLocals(nodeOps, updater, measurePolicy, updater, locals)
        // The key hash is rewritten only on insert or when it differs from the remembered value,
        // which avoids redundant node updates.
        if (updater.isInserting() || !Equality.same(updater.rememberedValue(), keyHash)) {
            LayoutSteps.applyKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, modifier, nodeOps.setModifier())
        ComposeTracing.sourceInformationMarkerStart(
            handle, -384862393,
            NameCipher.unfold("", (MarkerSalt.current() xor 0xffffde27.toInt()).toShort())
        )
        // The flag 6 is passed to content along with the shared column scope and the composer.
        column.invoke(ColumnAreaImpl.shared, handle, 6)
        ComposeTracing.sourceInformationMarkerEnd(handle)
        // The node must end after content runs so the children attach to it.
        handle.endNode()
        if (LayoutSteps.closeLayout(handle, handle, handle)) {
            ComposeTracing.traceEventEnd()
        }
    }
}
