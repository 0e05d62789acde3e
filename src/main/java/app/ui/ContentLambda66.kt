/*
 * Emits one layout node and fills it with up to three child areas in a fixed order. First an
 * optional centred box shows `leadingContent`, or `trailingContent` when there is no leading slot.
 * Next comes a horizontal row holding the required `content`. Last is an optional centred box for
 * `headerContent`. Every node follows the same emit sequence: read the key hash and locals,
 * materialize the modifier, start the node, create it on insert or reuse it otherwise, then push
 * the policy, locals, key hash and modifier. Each source marker and group opened here is closed in
 * reverse order before `invoke` returns.
 */
package app.ui

/**
 * The three nullable slots decide which optional boxes exist, `content` is always drawn, and
 * `contentColor` and `headerTint` are packed colour values passed through `ColorScheme.get`. The
 * `2` handed to `LambdaBase` matches the two parameters of `invoke`.
 */
@LambdaMarker
class ContentLambda66(
    val height: Float,
    val modifier: Density2,
    val leadingContent: BinaryFunction2<Composer, Int, Unit>?,
    val trailingContent: BinaryFunction2<Composer, Int, Unit>?,
    val headerContent: BinaryFunction2<Composer, Int, Unit>?,
    val contentColor: Long,
    val content: BinaryFunction2<Composer, Int, Unit>,
    val headerTint: Long
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    /**
     * `changed` is the caller's change bitmask. Only its low two bits are read here, to decide
     * whether the whole body can be skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(composer, TextDecoder.decode("", (SeedSource.seed() xor 0xffff8022.toInt()).toShort()))
        // The body is skipped only when both low bits of `changed` read as 2 and the composer
        // allows skipping. For example, changed = 6 gives 6 and 3 = 2, so it skips. changed = 0 or
        // 1 always runs the body.
        if ((changed and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing is started only while a trace is in progress, and the matching `traceEventEnd`
        // at the end is guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1748799148, changed, -1, LabelDecoder.decodeKeyed("", (KeySource.seed() xor 0xffff9b9f.toInt()).toShort(), (KeySource.seed() xor 0xffffd039.toInt()).toShort()))
        }
        val companion = Modifier3.Unspecified
        // The outer modifier starts from `Modifier3.Unspecified` with `height` as its second
        // float, then is combined with the caller's `modifier`.
        val rowModifier = BoxLayout.paddingValues(ValueWrapperKt.lookup(companion, 0.0f, height, 1, null), modifier)
        // This policy is installed on the outer node only. The nested boxes and the row each get
        // their own policy further down.
        val measurePolicy = IntrinsicMeasurePolicy.Blue
        // The fields are copied into locals once, so every branch below reads the same values
        // during this pass.
        val leading = leadingContent
        val trailing = trailingContent
        val header = headerContent
        val color = contentColor
        val body = content
        val tint = headerTint
        val markerKey = TextDecoder.decodeKeyed("", (MaskSource.seed() xor 0xffff81c3.toInt()).toShort(), (MaskSource.seed() xor 0xffffb404.toInt()).toShort())
        ComposerKt.sourceInformationMarkerStart(composer, -1323940314, markerKey)
        // The key hash and local map are read before the node starts. They are compared and pushed
        // after `createNode` or `useNode`, because the updater only targets the node once it is
        // current.
        val keyHash = Tracer.cache(composer, 0)
        val localMap = composer.currentSeeds()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.nodeFactory()
        val nodeMarker = NameDecoder.decode("", (OffsetSource.seed() xor 0xffffacec.toInt()).toShort())
        ComposerKt.sourceInformationMarkerStart(composer, -692256719, nodeMarker)
        // The applier is checked before any node is started. A missing applier is reported through
        // `Tracer` before `startNode` is reached.
        if (composer.getApplier() == null) {
            Tracer.invalidApplier()
        }
        composer.startNode()
        // On first composition a new node is built from the factory. On later passes the node
        // already in the slot table is reused, so the setters below only change what differs.
        if (composer.getInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.wrap(composer)
        NodeUpdater.set(updater, measurePolicy, nodeCompanion.setMeasurePolicy())
        NodeUpdater.set(updater, localMap, nodeCompanion.setLocals())
        val setKeyHash = nodeCompanion.setKeyHash()
        // The key-hash setter runs on insert, or when the stored hash differs from the current
        // one. For example, a remembered 17 against a current 17 skips the write, while 17 against
        // 42 writes 42.
        if (updater.getInserting() || updater.rememberedValue() != keyHash) {
            NodeHelpers.updateKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeCompanion.setModifier())
        ComposerKt.sourceInformationMarkerStart(composer, -1433527257, KeyTable.decode("", (ShiftSource.seed() xor 0x76c9).toShort()))
        // This group is always started and then closed after the icon branch. The group structure
        // therefore stays the same whether or not either optional slot is present.
        composer.startReplaceableGroup(-1293169671)
        ComposerKt.sourceInformation(composer, InfoDecoder.decodeKeyed("", (MaskSource.seed() xor 0xffffed19.toInt()).toShort(), (MaskSource.seed() xor 0xffffaeb2.toInt()).toShort()))
        // Marker strings are rebuilt code point by code point from shifted values.
        val scopeShiftA = (OffsetSource.seed() xor 0xffff9e37.toInt()).toShort()
        // Each character's offset is lowered by `scopeShiftA` plus its index, then raised by
        // `scopeShiftB`. With shiftA 5, shiftB 9 and index 2, an offset of 100 becomes 100 − 7 + 9
        // = 102.
        val scopeShiftB = (OffsetSource.seed() xor 0xffff85fe.toInt()).toShort()
        val scopeCodes = IntArray("".length)
        val scopeIterator = CodePointIterator("")
        var scopeLength = 0
        while (scopeIterator.hasNext()) {
            val codePoint = scopeIterator.next()
            val glyph = GlyphMapper.forCodePoint(codePoint)
            scopeCodes[scopeLength] = glyph.fromOffset(glyph.toOffset(codePoint) - (scopeShiftA + scopeLength) + scopeShiftB)
            scopeLength++
        }
        // Only the first `scopeLength` entries become the string, so the array size never needs to
        // match the number of code points exactly. The result is reused for both box scopes.
        val scopeMarker = String(scopeCodes, 0, scopeLength)
        val policyShift = (SeedSource.seed() xor 0xffffb221.toInt()).toShort()
        val policyCodes = IntArray("".length)
        val policyIterator = CodePointIterator("")
        var policyLength = 0
        while (policyIterator.hasNext()) {
            val codePoint = policyIterator.next()
            val glyph = GlyphMapper.forCodePoint(codePoint)
            // Here only one shift, plus the index, is subtracted. The resulting `policyMarker` is
            // shared by the icon box and the header box.
            policyCodes[policyLength] = glyph.fromOffset(glyph.toOffset(codePoint) - (policyShift + policyLength))
            policyLength++
        }
        val policyMarker = String(policyCodes, 0, policyLength)
        // The icon box is emitted when at least one of the two side slots is non-null. When both
        // are null, no node is added inside this group.
        if (leading != null || trailing != null) {
            val tagKey = (XorSource.seed() xor 0x470f).toShort()
            val tagCodes = IntArray("".length)
            val tagIterator = CodePointIterator("")
            var tagLength = 0
            while (tagIterator.hasNext()) {
                val codePoint = tagIterator.next()
                val glyph = GlyphMapper.forCodePoint(codePoint)
                // The key is XOR-ed with the index before being added to the offset. This makes
                // the shift differ from one character to the next.
                tagCodes[tagLength] = glyph.fromOffset((tagKey.toInt() xor tagLength) + glyph.toOffset(codePoint))
                tagLength++
            }
            val iconModifier = ModifierTags.withTag(companion, String(tagCodes, 0, tagLength))
            val iconAlignment = Placement.Companion.center()
            ComposerKt.sourceInformationMarkerStart(composer, 733328855, policyMarker)
            // The icon box centres its child, and `false` is passed as the second argument to
            // `BoxPolicies.forAlignment`.
            val iconPolicy = BoxPolicies.forAlignment(iconAlignment, false)
            ComposerKt.sourceInformationMarkerStart(composer, -1323940314, markerKey)
            val iconKeyHash = Tracer.cache(composer, 0)
            val iconLocalMap = composer.currentSeeds()
            val iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier)
            val iconFactory = nodeCompanion.nodeFactory()
            ComposerKt.sourceInformationMarkerStart(composer, -692256719, nodeMarker)
            if (composer.getApplier() == null) {
                Tracer.invalidApplier()
            }
            composer.startNode()
            if (composer.getInserting()) {
                composer.createNode(iconFactory)
            } else {
                composer.useNode()
            }
            val iconUpdater = NodeUpdater.wrap(composer)
            // `prepareContent` receives the policy and local map for this node. Its return value
            // serves as the key-hash setter, in the role `setKeyHash()` plays for the outer node.
            val iconSetKeyHash = NodeHelpers.prepareContent(nodeCompanion, iconUpdater, iconPolicy, iconUpdater, iconLocalMap)
            if (iconUpdater.getInserting() || iconUpdater.rememberedValue() != iconKeyHash) {
                NodeHelpers.updateKeyHash(iconSetKeyHash, iconKeyHash, iconUpdater, iconKeyHash)
            }
            NodeUpdater.set(iconUpdater, iconMaterialized, nodeCompanion.setModifier())
            ComposerKt.sourceInformationMarkerStart(composer, -2146769399, scopeMarker)
            val iconScope = ContainerScope.Instance
            val iconMarkerKey = (OffsetSource.seed() xor 0xffffafb8.toInt()).toShort()
            val iconMarkerCodes = IntArray("".length)
            val iconMarkerIterator = CodePointIterator("")
            var iconMarkerLength = 0
            while (iconMarkerIterator.hasNext()) {
                val codePoint = iconMarkerIterator.next()
                val glyph = GlyphMapper.forCodePoint(codePoint)
                // `KeyTable.keys` is indexed modulo its size, so markers longer than the table
                // wrap around to its first entry.
                iconMarkerCodes[iconMarkerLength] = glyph.fromOffset(glyph.toOffset(codePoint)
                        - (KeyTable.keys[iconMarkerLength % KeyTable.keys.size] xor (iconMarkerKey + iconMarkerLength)))
                iconMarkerLength++
            }
            ComposerKt.sourceInformationMarkerStart(composer, 832670363, String(iconMarkerCodes, 0, iconMarkerLength))
            // `leading` wins when both are set, and `trailing` is drawn only when `leading` is
            // null. Each choice runs inside its own replaceable group, so switching slots replaces
            // the content instead of updating it in place.
            if (leading != null) {
                composer.startReplaceableGroup(832680499)
                ComposerKt.sourceInformation(composer, GroupDecoder.decodeKeyed("", (SeedSource.seed() xor 0xffff8a6e.toInt()).toShort(), (SeedSource.seed() xor 0xffff932a.toInt()).toShort()))
                leading.invoke(composer, 0)
                composer.endReplaceableGroup()
            } else if (trailing != null) {
                composer.startReplaceableGroup(832788565)
                ComposerKt.sourceInformation(composer, NameDecoder.decodeKeyed("", (KeySource.seed() xor 0xffff8ebd.toInt()).toShort(), (KeySource.seed() xor 0xffffc7a5.toInt()).toShort()))
                // The trailing slot is drawn with a light scheme derived from `contentColor`,
                // provided through `OverlayRendererKt.use` with stable provider flags.
                OverlayRendererKt.use(Environment2.get().lightScheme(ColorScheme.get(color)), trailing, composer, ProviderFlags.Stable)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(833040347)
                composer.endReplaceableGroup()
            }
            // No explicit marker end or `endNode` follows in this branch, unlike the row below.
            // The closing work for this box is passed to `finishNode`.
            NodeHelpers.finishNode(composer, composer, composer, composer, composer)
        }
        composer.endReplaceableGroup()
        // The row's modifier is a tagged modifier combined with the current tint and a zero
        // density value through `BoxLayout.calculateLine`.
        val titleModifier = BoxLayout.calculateLine(ModifierTags.withTag(companion,
                KeyTable.decodeMasked("", (SeedSource.seed() xor 0xffffa086.toInt()).toShort())), TintSource.tint(),
                Density.of(0))
        val arrangement = Arrangements.Shared.start()
        val placementCompanion = Placement.Companion
        val verticalAlignment = placementCompanion.centerVertically()
        ComposerKt.sourceInformationMarkerStart(composer, 693286680, TagDecoder.decode("", (SeedSource.seed() xor 0xffff91ac.toInt()).toShort()))
        // The row lays out its children from the start, centred vertically. The constant 54 is
        // passed through as the flags argument.
        val rowPolicy = RowPolicies.measurePolicy(arrangement, verticalAlignment, composer, 54)
        ComposerKt.sourceInformationMarkerStart(composer, -1323940314, markerKey)
        val rowKeyHash = Tracer.cache(composer, 0)
        val rowLocalMap = composer.currentSeeds()
        val rowMaterialized = ModifierMaterializer.materialize(composer, titleModifier)
        val rowFactory = nodeCompanion.nodeFactory()
        ComposerKt.sourceInformationMarkerStart(composer, -692256719, nodeMarker)
        if (composer.getApplier() == null) {
            Tracer.invalidApplier()
        }
        composer.startNode()
        if (composer.getInserting()) {
            composer.createNode(rowFactory)
        } else {
            composer.useNode()
        }
        val rowUpdater = NodeUpdater.wrap(composer)
        val rowSetKeyHash = NodeHelpers.prepareContent(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
        if (rowUpdater.getInserting() || rowUpdater.rememberedValue() != rowKeyHash) {
            NodeHelpers.updateKeyHash(rowSetKeyHash, rowKeyHash, rowUpdater, rowKeyHash)
        }
        NodeUpdater.set(rowUpdater, rowMaterialized, nodeCompanion.setModifier())
        ComposerKt.sourceInformationMarkerStart(composer, -407918630, NameDecoder.decodeMasked("", (CodeSource.seed() xor 0x150f).toShort()))
        val rowScope = RowContainerScope.Instance
        val rowShiftA = (OffsetSource.seed() xor 0xffff80cf.toInt()).toShort()
        val rowShiftB = (OffsetSource.seed() xor 0xffffc4e4.toInt()).toShort()
        val rowMarkerCodes = IntArray(""
                .length)
        val rowMarkerIterator = CodePointIterator("")
        var rowMarkerLength = 0
        while (rowMarkerIterator.hasNext()) {
            val codePoint = rowMarkerIterator.next()
            val glyph = GlyphMapper.forCodePoint(codePoint)
            // Both row shifts and the index are added to the offset. Nothing is subtracted, unlike
            // the scope marker loop.
            rowMarkerCodes[rowMarkerLength] = glyph.fromOffset(rowShiftA + rowMarkerLength + glyph.toOffset(codePoint) + rowShiftB)
            rowMarkerLength++
        }
        ComposerKt.sourceInformationMarkerStart(composer, 833418517, String(rowMarkerCodes, 0, rowMarkerLength))
        // `content` is drawn inside the row node, after its policy, locals, key hash and modifier
        // are set, so it measures under the row's arrangement.
        body.invoke(composer, 0)
        // These ends unwind the row's two content markers, then its node, then its three setup
        // markers, in that order. This mirrors the start calls above innermost first.
        ComposerKt.sourceInformationMarkerEnd(composer)
        ComposerKt.sourceInformationMarkerEnd(composer)
        composer.endNode()
        ComposerKt.sourceInformationMarkerEnd(composer)
        ComposerKt.sourceInformationMarkerEnd(composer)
        ComposerKt.sourceInformationMarkerEnd(composer)
        // A second replaceable group surrounds the header box. It is always opened, even when
        // `header` is null, so later siblings keep stable positions.
        composer.startReplaceableGroup(-1293135324)
        val groupKey = (CodeSource.seed() xor 0x442b).toShort()
        val groupCodes = IntArray("".length)
        val groupIterator = CodePointIterator("")
        var groupLength = 0
        while (groupIterator.hasNext()) {
            val codePoint = groupIterator.next()
            val glyph = GlyphMapper.forCodePoint(codePoint)
            val offset = glyph.toOffset(codePoint)
            // The key is doubled and added to the index before being XOR-ed with the cycling table
            // entry. The result is then added to the offset.
            groupCodes[groupLength] = glyph.fromOffset((KeyTable.keys[groupLength % KeyTable.keys.size] xor (groupKey + groupKey + groupLength)) + offset)
            groupLength++
        }
        ComposerKt.sourceInformation(composer, String(groupCodes, 0, groupLength))
        // The header box exists only when `headerContent` is non-null, and it is placed after the
        // row inside the outer node.
        if (header != null) {
            val headerKeyA = (OffsetSource.seed() xor 0xffff91d5.toInt()).toShort()
            val headerKeyB = (OffsetSource.seed() xor 0xfffff537.toInt()).toShort()
            val headerTagCodes = IntArray("".length)
            val headerTagIterator = CodePointIterator("")
            var headerTagLength = 0
            while (headerTagIterator.hasNext()) {
                val codePoint = headerTagIterator.next()
                val glyph = GlyphMapper.forCodePoint(codePoint)
                headerTagCodes[headerTagLength] = glyph.fromOffset(glyph.toOffset(codePoint)
                        - (KeyTable.keys[headerTagLength % KeyTable.keys.size] xor (headerTagLength * headerKeyB + headerKeyA)))
                headerTagLength++
            }
            val headerModifier = ModifierTags.withTag(companion, String(headerTagCodes, 0, headerTagLength))
            val headerAlignment = placementCompanion.center()
            ComposerKt.sourceInformationMarkerStart(composer, 733328855, policyMarker)
            val headerPolicy = BoxPolicies.forAlignment(headerAlignment, false)
            ComposerKt.sourceInformationMarkerStart(composer, -1323940314, markerKey)
            val headerKeyHash = Tracer.cache(composer, 0)
            val headerLocalMap = composer.currentSeeds()
            val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
            val headerFactory = nodeCompanion.nodeFactory()
            ComposerKt.sourceInformationMarkerStart(composer, -692256719, nodeMarker)
            if (composer.getApplier() == null) {
                Tracer.invalidApplier()
            }
            composer.startNode()
            if (composer.getInserting()) {
                composer.createNode(headerFactory)
            } else {
                composer.useNode()
            }
            val headerUpdater = NodeUpdater.wrap(composer)
            val headerSetKeyHash = NodeHelpers.prepareContent(nodeCompanion, headerUpdater, headerPolicy, headerUpdater,
                    headerLocalMap)
            if (headerUpdater.getInserting() || headerUpdater.rememberedValue() != headerKeyHash) {
                NodeHelpers.updateKeyHash(headerSetKeyHash, headerKeyHash, headerUpdater, headerKeyHash)
            }
            NodeUpdater.set(headerUpdater, headerMaterialized, nodeCompanion.setModifier())
            ComposerKt.sourceInformationMarkerStart(composer, -2146769399, scopeMarker)
            val headerScope = ContainerScope.Instance
            val headerMarkerKey = (BaseSource.seed() xor 0xffffa059.toInt()).toShort()
            val headerMarkerCodes = IntArray(""
                    .length)
            val headerMarkerIterator = CodePointIterator("")
            var headerMarkerLength = 0
            while (headerMarkerIterator.hasNext()) {
                val codePoint = headerMarkerIterator.next()
                val glyph = GlyphMapper.forCodePoint(codePoint)
                // The key is counted three times plus the index. With a key of 5 at index 1, 16 is
                // added to the offset.
                headerMarkerCodes[headerMarkerLength] = glyph.fromOffset(headerMarkerKey + headerMarkerKey + headerMarkerKey + headerMarkerLength + glyph.toOffset(codePoint))
                headerMarkerLength++
            }
            ComposerKt.sourceInformationMarkerStart(composer, 833719744, String(headerMarkerCodes, 0, headerMarkerLength))
            // The header is drawn with a light scheme derived from `headerTint`, not
            // `contentColor`, so the two slots can be coloured independently.
            OverlayRendererKt.use(Environment2.get().lightScheme(ColorScheme.get(tint)), header, composer, ProviderFlags.Stable)
            NodeHelpers.finishNode(composer, composer, composer, composer, composer)
        }
        // These lines close the header group, the marker opened before the first group, the outer
        // node, and then the two outer setup markers, in that order.
        composer.endReplaceableGroup()
        ComposerKt.sourceInformationMarkerEnd(composer)
        composer.endNode()
        ComposerKt.sourceInformationMarkerEnd(composer)
        ComposerKt.sourceInformationMarkerEnd(composer)
        // Closes the trace event opened at the start of `invoke`, and only when a trace is still
        // in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }

}
