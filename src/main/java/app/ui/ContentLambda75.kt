/*
 * Emits a column node and fills it with the optional start, center and end slots and then a bottom
 * box aligned to the end, all inside one composition call. Each optional slot sits in its own
 * replace group and runs only when non-null. Every slot is wrapped in a provider that sets the
 * content color from its Long id; center, end and bottom also get a text style from
 * DialogTextTokens. The column and box nodes go through the same sequence: read key hash, locals
 * and materialized modifier, then start or reuse the node and write policy, locals, key hash and
 * modifier into it. Source-information markers opened along the way come before the trailing
 * ComposeOutlines calls, whose result decides whether the trace event is ended.
 */
package app.ui

/**
 * Lays out a column with the optional start, center and end slots, each under its own content color,
 * followed by the bottom slot in a box aligned to the end.
 */
internal class ContentLambda75(
    @JvmField val startContent: Function2<Composer, Int, Unit>?,
    @JvmField val centerContent: Function2<Composer, Int, Unit>?,
    @JvmField val endContent: Function2<Composer, Int, Unit>?,
    @JvmField val startId: Long,
    @JvmField val centerId: Long,
    @JvmField val endId: Long,
    @JvmField val bottomId: Long,
    @JvmField val bottomContent: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The key mixes GroupSeed.value() with a constant and is cut to a Short; each point is
        // then rebuilt through its GlyphCodec by adding the key and its own index, so index 0 gets
        // key + 0 added and index 3 gets key + 3.
        val infoKey = (GroupSeed.value() xor 0x33cd).toShort()
        // The array is sized by the source's char length, and infoLength counts only the entries
        // written, so just that filled prefix becomes the string passed to sourceInformation.
        val infoPoints = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoLength = 0
        while (infoReader.hasNext()) {
            val point = infoReader.next()
            val codec = GlyphCodec.of(point)
            infoPoints[infoLength] = codec.fromCode(infoKey + infoLength + codec.toCode(point))
            infoLength++
        }
        sourceInformation(composer, String(infoPoints, 0, infoLength))
        // The low two bits of changed decide skipping: changed = 6 gives 6 and 3 = 2, so a
        // skipping composer jumps to the group end and returns early; changed = 7 gives 3 and the
        // content is composed.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // The trace event is started only while tracing is in progress; traceEventEnd below runs
        // only when the trailing check returns true.
        if (isTraceInProgress()) {
            val traceKey = (TraceSeed.value() xor 0xffff8292.toInt()).toShort()
            val tracePoints = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val point = traceReader.next()
                val codec = GlyphCodec.of(point)
                // This rebuild subtracts three times the key plus the index from each code,
                // instead of adding as the info string above does.
                tracePoints[traceLength] =
                    codec.fromCode(codec.toCode(point) - (traceKey + traceKey + traceKey + traceLength))
                traceLength++
            }
            traceEventStart(-2126308228, changed, -1, String(tracePoints, 0, traceLength))
        }
        // Both the column's spacing modifier and the box's alignment modifier are built on this
        // same empty base.
        val emptyModifier = Modifier.EMPTY
        val columnModifier = withSpacing(emptyModifier, LayoutDefaults.columnSpacing())
        val start = startContent
        val center = centerContent
        val end = endContent
        val startColor = startId
        val centerColor = centerId
        val endColor = endId
        val bottomColor = bottomId
        val bottom = bottomContent
        // layoutInfo and nodeInfo below are decoded once and reused for the box node, so both
        // nodes carry the same marker text.
        sourceInformationMarkerStart(
            composer, -483455358,
            ColumnStrings.decode(
                "",
                (MarkerSeed.value() xor 0xffffa93c.toInt()).toShort(),
                (MarkerSeed.value() xor 0xffff9387.toInt()).toShort()
            )
        )
        val arrangement = Arrangements.INSTANCE.top()
        val alignments = Alignments.DEFAULTS
        // A top arrangement with start alignment stacks the slots from the top and lines each up
        // on the start edge.
        val columnPolicy = columnMeasurePolicy(arrangement, alignments.start(), composer, 0)
        val layoutInfo = LayoutStrings.decode(
            "",
            (LayoutSeed.value() xor 0x106d).toShort(),
            (LayoutSeed.value() xor 0x723a).toShort()
        )
        sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        // Key hash, locals and materialized modifier are read before the node is started because
        // they are written into it only after createNode or useNode.
        val columnKeyHash = currentCompositeKeyHash(composer, 0)
        val columnLocals = composer.localMap()
        val columnMaterialized = materializeModifier(composer, columnModifier)
        val nodeOperations = UiNode.OPERATIONS
        val columnFactory = nodeOperations.factory()
        val nodeInfo = NodeStrings.decodeNodeInfo(
            "",
            (MarkerSeed.value() xor 0xffffcaa5.toInt()).toShort()
        )
        sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        // A null applier is reported through invalidApplier before any node is started.
        if (composer.applier() == null) {
            invalidApplier()
        }
        // When inserting, a fresh node comes from the factory; otherwise the node already at this
        // position is reused and updated in place.
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        val columnUpdater = NodeUpdater.wrap(composer)
        val columnHashSetter = ComposeOutlines.setPolicyAndLocals(
            nodeOperations, columnUpdater, columnPolicy, columnUpdater, columnLocals
        )
        // The key hash is written only on insertion or when the remembered value differs, so an
        // unchanged node is not rewritten on each recomposition.
        if (columnUpdater.isInserting() || columnUpdater.rememberedValue() != columnKeyHash) {
            ComposeOutlines.storeKeyHash(columnHashSetter, columnKeyHash, columnUpdater, columnKeyHash)
        }
        // The materialized modifier is assigned on every pass through the node's setModifier
        // operation.
        NodeUpdater.assign(columnUpdater, columnMaterialized, nodeOperations.setModifier())
        sourceInformationMarkerStart(
            composer, -384862393,
            ScopeStrings.decode("", (GroupSeed.value() xor 0x7f10).toShort())
        )
        val columnScope = ColumnScopeImpl.INSTANCE
        // Here each point loses a mask entry xor (key + index); the mask repeats cyclically, so
        // with a mask of 4 entries, index 5 uses entry 1.
        val groupKey = (LayoutSeed.value() xor 0xcd4).toShort()
        val groupPoints = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val point = groupReader.next()
            val codec = GlyphCodec.of(point)
            groupPoints[groupLength] = codec.fromCode(
                codec.toCode(point)
                    - (NodeStrings.KEY_MASK[groupLength % NodeStrings.KEY_MASK.size].toInt() xor (groupKey + groupLength))
            )
            groupLength++
        }
        sourceInformationMarkerStart(composer, 455478874, String(groupPoints, 0, groupLength))
        // A fixed group key per slot means a slot appearing or vanishing between recompositions
        // changes only the content of its own group.
        composer.startReplaceGroup(-1924971291)
        val startKey = (ReplaceSeed.value() xor 0x5760).toShort()
        val startShift = (ReplaceSeed.value() xor 0x11f1).toShort()
        val startPoints = IntArray("".length)
        val startReader = CodePointReader("")
        var startLength = 0
        while (startReader.hasNext()) {
            val point = startReader.next()
            val codec = GlyphCodec.of(point)
            // The start info adds the key and index and subtracts a second seed-derived shift from
            // each code.
            startPoints[startLength] = codec.fromCode(startKey + startLength + codec.toCode(point) - startShift)
            startLength++
        }
        sourceInformation(composer, String(startPoints, 0, startLength))
        // The start slot gets only a content color and no text style, unlike the center, end and
        // bottom slots.
        if (start != null) {
            provideValue(
                contentColorLocal().provides(ColorValue.box(startColor)),
                composableLambda(
                    934657765, true, StartSlotLambda(columnScope, start), composer, 54
                ) as Function2<Composer, Int, Unit>,
                composer,
                ProvidedEntry.STABLE or 0x30
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1924961479)
        sourceInformation(
            composer,
            TitleStrings.decodeTitleInfo(
                "",
                (MarkerSeed.value() xor 0xfffff143.toInt()).toShort(),
                (MarkerSeed.value() xor 0xffffba51.toInt()).toShort()
            )
        )
        if (center != null) {
            // CenterSlotLambda is also handed start, which may be null here.
            provideColorAndStyle(
                centerColor,
                textStyleFor(DialogTextTokens.INSTANCE.centerStyle(), composer, 6),
                composableLambda(
                    434448772, true, CenterSlotLambda(columnScope, start, center), composer, 54
                ) as Function2<Composer, Int, Unit>,
                composer,
                384
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1924936431)
        sourceInformation(
            composer,
            NodeStrings.decodeTextInfo("", (TraceSeed.value() xor 0xffffb3cb.toInt()).toShort())
        )
        if (end != null) {
            provideColorAndStyle(
                endColor,
                textStyleFor(DialogTextTokens.INSTANCE.endStyle(), composer, 6),
                composableLambda(
                    -796843771, true, EndSlotLambda(columnScope, end), composer, 54
                ) as Function2<Composer, Int, Unit>,
                composer,
                384
            )
        }
        composer.endReplaceGroup()
        // The box is aligned to the column's end through the column scope, so the bottom slot sits
        // at the end edge below the other slots.
        val boxModifier = columnScope.align(emptyModifier, alignments.end())
        val boxPolicy = BoxOutlines.boxPolicy(
            733328855, composer, alignments,
            BoxStrings.decode("", (NodeSeed.value() xor 0xffffcafb.toInt()).toShort()),
            false
        )
        // The box node repeats the column's steps with its own policy, locals, key hash and
        // modifier.
        sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        val boxKeyHash = currentCompositeKeyHash(composer, 0)
        val boxLocals = composer.localMap()
        val boxMaterialized = materializeModifier(composer, boxModifier)
        val boxFactory = nodeOperations.factory()
        sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        if (composer.applier() == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(boxFactory)
        } else {
            composer.useNode()
        }
        val boxUpdater = NodeUpdater.wrap(composer)
        val boxHashSetter = ComposeOutlines.setPolicyAndLocals(
            nodeOperations, boxUpdater, boxPolicy, boxUpdater, boxLocals
        )
        if (boxUpdater.isInserting() || boxUpdater.rememberedValue() != boxKeyHash) {
            ComposeOutlines.storeKeyHash(boxHashSetter, boxKeyHash, boxUpdater, boxKeyHash)
        }
        NodeUpdater.assign(boxUpdater, boxMaterialized, nodeOperations.setModifier())
        sourceInformationMarkerStart(
            composer, -2146769399,
            TitleStrings.decodeBoxInfo("", (NodeSeed.value() xor 0xffffec8a.toInt()).toShort())
        )
        val boxScope = BoxScopeImpl.INSTANCE
        sourceInformationMarkerStart(
            composer, -1768340368,
            ButtonStrings.decode(
                "",
                (ButtonSeed.value() xor 0xffff9187.toInt()).toShort(),
                (ButtonSeed.value() xor 0xffffef8b.toInt()).toShort()
            )
        )
        // bottom is non-null, so it has no replace group and is passed straight in without a
        // composableLambda wrapper.
        provideColorAndStyle(
            bottomColor,
            textStyleFor(DialogTextTokens.INSTANCE.bottomStyle(), composer, 6),
            bottom,
            composer,
            0
        )
        // These run only after both nodes and every marker above have been opened; the second
        // call's Boolean alone gates traceEventEnd.
        ComposeOutlines.closeGroups(composer, composer, composer, composer, composer)
        if (ComposeOutlines.closeGroupsAndCheckTrace(composer, composer, composer, composer, composer)) {
            traceEventEnd()
        }
    }
}
