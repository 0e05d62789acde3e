/*
 * Draws a titled panel whose header has a title, a close button and a row of header nodes, above a
 * column of selectable option rows. renderItemContent works out which arguments changed and fills
 * in defaults for modifier, color and closeDescription. It looks up AppConfig and Config, picks a
 * scrim color and passes a remembered content lambda to GridItems.render. That lambda reaches
 * renderItem through drawListItem. Clicking an option row calls block with that row's node through
 * createItem and buildItem, and the close button runs valueProducer. The restart lambdas call back
 * in through composeItemSlot and restartItemContent, or through invokePreviewRestart and
 * restartPreview.
 */
package app.ui

/**
 * Used as the click action of every option row in renderItem, so a click hands that row's node to
 * block.
 */
fun createItem(block: (NodeBase) -> Unit, node: NodeBase) = buildItem(block, node)

/**
 * Called from the restart scope registered at the end of renderItemContent; passes every argument
 * unchanged to restartItemContent.
 */
fun composeItemSlot(title: String, coroutineContext: CoroutineContext, headerNodes: List<NodeBase>, options: List<NodeBase>, valueProducer: () -> Unit, valueProducer2: () -> Unit, block: (NodeBase) -> Unit, modifier: Modifier, color: Color2?, closeDescription: String, changed: Int, defaults: Int, composer: Composer, force: Int) = restartItemContent(title, coroutineContext, headerNodes, options, valueProducer, valueProducer2, block, modifier, color, closeDescription, changed, defaults, composer, force)

/**
 * Body of the content lambda remembered in renderItemContent. It only reorders arguments for
 * renderItem and passes on the WeightScope that GridItems.render supplies.
 */
fun drawListItem(config: Config, appConfig: AppConfig, headerNodes: List<NodeBase>, block: (NodeBase) -> Unit, title: String, valueProducer: () -> Unit, closeDescription: String, options: List<NodeBase>, weightScope: WeightScope, composer: Composer, changed: Int) = renderItem(config, appConfig, headerNodes, block, title, valueProducer, closeDescription, options, weightScope, composer, changed)

/**
 * Returns whatever block returns for node. In this code that is reached only through createItem.
 */
fun buildItem(block: (NodeBase) -> Unit, node: NodeBase) = block.invoke(node)

/**
 * changed holds several bits per parameter and arrives from the caller or the restart path. In
 * defaults, bit 128 marks modifier as omitted, bit 256 marks color and bit 512 marks
 * closeDescription.
 */
fun renderItemContent(title: String, coroutineContext: CoroutineContext, headerNodes: List<NodeBase>, options: List<NodeBase>, valueProducer: () -> Unit, valueProducer2: () -> Unit, block: (NodeBase) -> Unit, modifier: Modifier, color: Color2?, closeDescription: String, composer: Composer, changed: Int, defaults: Int) {
    // These are mutable copies because the defaults step may replace them. The restart lambda at
    // the end captures the resolved values, not the raw arguments.
    var closeDescription2 = closeDescription
    var color2: Color2? = color
    var modifier2: Modifier = modifier
    // The same key must be used on every call so the composer can match this group;
    // endRestartGroup near the end closes it.
    val composer2 = composer.startRestartGroup(-1764456215)
    Tracer.traceEvent(composer2, StringDecoderC.decode("", (Seeds.next() xor 0xffffb8d2.toInt()).toShort(), (Seeds.next() xor -31718).toShort()))
    // Track which arguments changed since the last composition.
    var dirty = changed
    // Example: if changed has neither bit of mask 6 set, the composer is asked, and a changed
    // title ORs in 4 while an equal one ORs in 2. If the caller already set bits in 6, they are
    // kept as given.
    if ((changed and 6) == 0) dirty = dirty or (if (composer2.changed(title)) 4 else 2)
    if ((changed and 48) == 0) dirty = dirty or (if (composer2.changed(coroutineContext)) 32 else 16)
    // List and lambda parameters go through changedInstance rather than changed, so a new instance
    // is reported even when its contents are equal.
    if ((changed and 384) == 0) dirty = dirty or (if (composer2.changedInstance(headerNodes)) 256 else 128)
    if ((changed and 3072) == 0) dirty = dirty or (if (composer2.changedInstance(options)) 2048 else 1024)
    if ((changed and 24576) == 0) dirty = dirty or (if (composer2.changedInstance(valueProducer)) 16384 else 8192)
    if ((changed and 196608) == 0) dirty = dirty or (if (composer2.changedInstance(valueProducer2)) 131072 else 65536)
    if ((changed and 1572864) == 0) dirty = dirty or (if (composer2.changedInstance(block)) 1048576 else 524288)
    // When modifier is defaulted, its slot gets both bits (12582912) without asking the composer,
    // because a fixed default replaces the argument.
    val modifierDefaulted = defaults and 128
    if (modifierDefaulted != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 12582912) == 0) {
        dirty = dirty or (if (composer2.changed(modifier)) 8388608 else 4194304)
    }
    val colorDefaulted = defaults and 256
    if (colorDefaulted != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 100663296) == 0) {
        dirty = dirty or (if (composer2.changed(color)) 67108864 else 33554432)
    }
    // closeDescription is compared only when bit 512 of defaults is clear. Otherwise its slot gets
    // 268435456 no matter what text was passed.
    if ((changed and 805306368) == 0) {
        dirty = dirty or (if ((defaults and 512) == 0 && composer2.changed(closeDescription)) 536870912 else 268435456)
    }
    // The first argument is whether the masked dirty bits differ from one fixed pattern; the
    // second is the low bit of dirty. When shouldExecute returns false, the whole body is skipped
    // through skipToGroupEnd below.
    if (composer2.shouldExecute((dirty and 306783379) != 306783378, dirty and 1)) {
        composer2.startDefaults()
        // Bit 1 of changed is set on the restart path. If the composer still holds valid defaults,
        // their computation is skipped and the values already stored are kept.
        if ((changed and 1) != 0 && !composer2.defaultsInvalid) {
            composer2.skipToGroupEnd()
            // ANDing with -1879048193 (0x8FFFFFFF) clears bits 28 to 30, the closeDescription
            // slot, so a defaulted text never counts as a caller change.
            if ((defaults and 512) != 0) dirty = dirty and -1879048193
        } else {
            // Each defaulted parameter gets its fallback here: a bare Modifier, a null color, or a
            // closeDescription decoded at runtime.
            if (modifierDefaulted != 0) modifier2 = Modifier
            if (colorDefaulted != 0) color2 = null
            if ((defaults and 512) != 0) {
                closeDescription2 = StringCrypt.decode(KeyTable.decode("", (RandomSource2.next() xor 0x6a30).toShort()))
                dirty = dirty and -1879048193
            }
        }
        composer2.endDefaults()
        if (Tracer.isTraced()) Tracer.traceStart(-1764456215, dirty, -1, CryptoUtil.loadStaticString("", (RandomSource2.next() xor 13574).toShort()))
        val localInfo = StringDecoderC.decryptString("", (PcgRandom.next() xor -21627).toShort())
        // Both lookups use the same key and info. The casts throw ClassCastException if ActionHub
        // returns another type.
        val appConfig = ActionHub.compute(2023513938, composer2, composer2, localInfo) as AppConfig
        val config = ActionHub.create(2023513938, composer2, composer2, localInfo) as Config
        val containerColor = appConfig.backgroundColors.container
        val scrimColor: Long
        // The two branches open replace groups with different keys, so switching between a null
        // and a given color is seen as a structural change. The else group is empty only to keep
        // the group calls balanced.
        if (color2 == null) {
            composer2.startReplaceGroup(869682259)
            Tracer.traceEvent(composer2, ReflectionUtils2.read("", (ShiftSeed.next() xor 0xffff9dc4.toInt()).toShort(), (ShiftSeed.next() xor 0xfffffe84.toInt()).toShort()))
            // With no color given, the scrim color comes from UiComponents.seedB inside its own
            // group.
            scrimColor = UiComponents.seedB(composer2, 6)
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(869681205)
            composer2.endReplaceGroup()
            scrimColor = color2.value()
        }
        val dragHandle = ListContentSingletons.dragHandle
        // The key 544131436 is the same one renderItem passes to traceStart. The lambda captures
        // closeDescription2, so a defaulted description still reaches the close icon.
        val content = ComposableLambdas.rememberWith(544131436, true, { scope: WeightScope, nextComposer: Composer, nextChanged: Int ->
            drawListItem(config, appConfig, headerNodes, block, title, valueProducer, closeDescription2, options, scope, nextComposer, nextChanged)
        }, composer2, 54)
        // This moves the valueProducer2 bits (16 to 18) down to bits 1 to 3. Example: if
        // valueProducer2 changed, dirty has 131072 (bit 17), which shifts to 4 and survives the
        // mask 14. It is then ORed with the constant 805306368.
        val dismissFlags = ((dirty shr 15) and 14) or 805306368
        // This moves the modifier bits (22 to 24) to bits 4 to 6. Example: 8388608 (bit 23)
        // shifted right by 18 gives 32, inside mask 112.
        val modifierFlags = (dirty shr 18) and 112
        // This moves the coroutineContext bits (4 to 6) to bits 7 to 9. Example: a changed
        // coroutineContext set 32, which shifted left by 3 becomes 256, inside mask 896.
        val stateFlags = (dirty shl 3) and 896
        // valueProducer2 goes in first and the remembered content last. The three flag groups tell
        // GridItems.render which of the arguments it receives changed.
        GridItems.render(valueProducer2, modifier2, coroutineContext, 0.0f, null, containerColor, 0L, 0.0f, scrimColor, dragHandle, null, null, (content as (WeightScope, Composer, Int) -> Unit), composer2, dismissFlags or modifierFlags or stateFlags, 384, 3288)
        if (Tracer.isTraced()) Tracer.traceEnd()
    } else {
        composer2.skipToGroupEnd()
    }
    // When endRestartGroup returns null, no restart lambda is registered and the function simply
    // returns.
    val updateScope = composer2.endRestartGroup()
    if (updateScope == null) return
    // The restart lambda passes the original changed and defaults, but the resolved modifier2,
    // color2 and closeDescription2. restartItemContent then ORs bit 1 into changed.
    updateScope.updateScope { nextComposer: Composer, force: Int ->
        composeItemSlot(title, coroutineContext, headerNodes, options, valueProducer, valueProducer2, block, modifier2, color2, closeDescription2, changed, defaults, nextComposer, force)
    }
}

/**
 * ORs 1 into changed so the restarted call knows it came from a restart, and passes the result
 * through RecomposeFlags.updateChangedFlags first.
 */
fun restartItemContent(title: String, coroutineContext: CoroutineContext, headerNodes: List<NodeBase>, options: List<NodeBase>, valueProducer: () -> Unit, valueProducer2: () -> Unit, block: (NodeBase) -> Unit, modifier: Modifier, color: Color2?, closeDescription: String, changed: Int, defaults: Int, composer: Composer, force: Int) {
    renderItemContent(title, coroutineContext, headerNodes, options, valueProducer, valueProducer2, block, modifier, color, closeDescription, composer, RecomposeFlags.updateChangedFlags(changed or 1), defaults)
}

/**
 * Builds an outer column holding three parts in order: a header row (title, weighted spacer, close
 * button), a NodeRow of headerNodes, and a panel column of option rows.
 */
fun renderItem(config: Config, appConfig: AppConfig, headerNodes: List<NodeBase>, block: (NodeBase) -> Unit, title: String, valueProducer: () -> Unit, closeDescription: String, options: List<NodeBase>, weightScope: WeightScope, composer: Composer, changed: Int) {
    // Masked marker texts are rebuilt code point by code point.
    val infoKey = (RandomSource2.next() xor 5532).toShort().toInt()
    val infoCodes = IntArray("".length)
    val infoCursor = StringCursor("")
    var infoIndex = 0
    while (infoCursor.hasNext()) {
        val codePoint = infoCursor.nextCodePoint()
        val decoder = CharDecoder.forCode(codePoint)
        val value = decoder.decodeValue(codePoint)
        // Each code point is shifted by three times the key plus its index. Example: with key 2 at
        // index 1 the shift is 2+2+2+1 = 7.
        val doubledKey = infoKey + infoKey
        infoCodes[infoIndex] = decoder.encodeValue(doubledKey + infoKey + infoIndex + value)
        infoIndex++
    }
    Tracer.traceEvent(composer, String(infoCodes, 0, infoIndex))
    // Mask 17 covers bits 0 and 4. The body is skipped only when bit 4 is set and bit 0 is clear,
    // and even then only if shouldExecute agrees.
    if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
        if (Tracer.isTraced()) {
            val traceKey = (Seeds.next() xor 0xffffedc4.toInt()).toShort().toInt()
            val traceStep = (Seeds.next() xor -9861).toShort().toInt()
            val traceCodes = IntArray("".length)
            val traceCursor = StringCursor("")
            var traceIndex = 0
            while (traceCursor.hasNext()) {
                val codePoint = traceCursor.nextCodePoint()
                val decoder = CharDecoder.forCode(codePoint)
                val value = decoder.decodeValue(codePoint)
                // Here the shift is the index times the step, XORed with the key, so each position
                // gets a different offset.
                val mixed = (traceIndex * traceStep) xor traceKey
                traceCodes[traceIndex] = decoder.encodeValue(mixed + value)
                traceIndex++
            }
            Tracer.traceStart(544131436, changed, -1, String(traceCodes, 0, traceIndex))
        }
        val columnInfo = TextCodec.decode("", (Seeds.next() xor 0xffffb9fe.toInt()).toShort(), (Seeds.next() xor 0xffff85a1.toInt()).toShort())
        // Every markerStart here needs a matching markerEnd. The run of markerEnd calls at the end
        // closes the ones still open for the outer column.
        Tracer.markerStart(composer, -483455358, columnInfo)
        val modifierBase = Modifier
        val arrangements = Arrangements
        val topArrangement = arrangements.top
        val alignments = Aligner
        val columnPolicy = ColumnPolicies.measurePolicy(topArrangement, alignments.start, composer, 0)
        val keyHashInfo = StringDecoderC.unmask("", (SaltSeed.next() xor -1742).toShort())
        Tracer.markerStart(composer, -1323940314, keyHashInfo)
        // This hash is compared with the node's remembered value a few lines below, to decide
        // whether it must be applied again.
        val columnKeyHash = ComposeKeys.currentKeyHash(composer, 0)
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = ModifierMaterializer.materialize(composer, modifierBase)
        val nodeFactory = UiNode
        val columnConstructor = nodeFactory.factory
        val layoutInfo = KeyTable.unscramble("", (PcgRandom.next() xor -3620).toShort())
        Tracer.markerStart(composer, -692256719, layoutInfo)
        // A missing applier is reported through invalidApplier before any node is created or
        // reused.
        if (composer.applier == null) {
            ComposeKeys.invalidApplier()
        }
        composer.startReusableNode()
        // On first insertion a new node is built from the factory. Otherwise the node already in
        // the slot table is reused.
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnUpdater = NodeUpdater.of(composer)
        val columnSetter = LayoutSupport.applyNodeSetters(nodeFactory, columnUpdater, columnPolicy, columnUpdater, columnLocals)
        // The key hash is written only on insertion or when the stored value differs, which avoids
        // rewriting it on every recomposition.
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
            LayoutSupport.applyKeyHash(columnSetter, columnKeyHash, columnUpdater, columnKeyHash)
        }
        NodeUpdater.set(columnUpdater, columnModifier, nodeFactory.setModifier)
        val layoutScopeInfo = LabelCodec.decode("", (OffsetSeed.next() xor 4545).toShort(), (OffsetSeed.next() xor 4656).toShort())
        Tracer.markerStart(composer, -384672921, layoutScopeInfo)
        val columnScope = ColumnScopeImpl
        Tracer.markerStart(composer, 1703609129, NameCodec.decode("", (MaskSeed.next() xor 6299).toShort(), (MaskSeed.next() xor 25020).toShort()))
        val headerWidth = SizeModifiers.fillWidth(modifierBase, 0.0f, 1, null)
        val spacing = config.spacing
        // The header row fills the width and takes config.spacing as padding on three sides.
        val headerModifier = Paddings.padding(headerWidth, 0.0f, config.spacing, spacing, config.spacing, 1, null)
        val centerVertically = alignments.centerVertically
        val rowKey = (RandomSource2.next() xor 31958).toShort().toInt()
        val rowCodes = IntArray("".length)
        val rowCursor = StringCursor("")
        var rowIndex = 0
        while (rowCursor.hasNext()) {
            val codePoint = rowCursor.nextCodePoint()
            val decoder = CharDecoder.forCode(codePoint)
            val value = decoder.decodeValue(codePoint)
            val shift = rowKey + rowIndex
            // Each code point is lowered by the key plus its index. Example: with key 5 at index
            // 3, the value drops by 8.
            rowCodes[rowIndex] = decoder.encodeValue(value - shift)
            rowIndex++
        }
        val rowInfo = String(rowCodes, 0, rowIndex)
        Tracer.markerStart(composer, 693286680, rowInfo)
        // The row lays out children from the start and centers them vertically.
        val rowPolicy = RowPolicies.measurePolicy(arrangements.start, centerVertically, composer, 48)
        Tracer.markerStart(composer, -1323940314, keyHashInfo)
        val rowKeyHash = ComposeKeys.currentKeyHash(composer, 0)
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = ModifierMaterializer.materialize(composer, headerModifier)
        val rowConstructor = nodeFactory.factory
        Tracer.markerStart(composer, -692256719, layoutInfo)
        if (composer.applier == null) {
            ComposeKeys.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        val rowUpdater = NodeUpdater.of(composer)
        val rowSetter = LayoutSupport.applyNodeSetters(nodeFactory, rowUpdater, rowPolicy, rowUpdater, rowLocals)
        if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
            LayoutSupport.applyKeyHash(rowSetter, rowKeyHash, rowUpdater, rowKeyHash)
        }
        NodeUpdater.set(rowUpdater, rowModifier, nodeFactory.setModifier)
        val rowScopeKey = (Seeds.next() xor 0xffff900c.toInt()).toShort().toInt()
        val rowScopeCodes = IntArray("".length)
        val rowScopeCursor = StringCursor("")
        var rowScopeIndex = 0
        while (rowScopeCursor.hasNext()) {
            val codePoint = rowScopeCursor.nextCodePoint()
            val decoder = CharDecoder.forCode(codePoint)
            val value = decoder.decodeValue(codePoint)
            // The index is XORed with the key, not added, before the result is added to the code
            // point.
            val mixed = rowScopeIndex xor rowScopeKey
            rowScopeCodes[rowScopeIndex] = decoder.encodeValue(mixed + value)
            rowScopeIndex++
        }
        val rowScopeInfo = String(rowScopeCodes, 0, rowScopeIndex)
        Tracer.markerStart(composer, -407735110, rowScopeInfo)
        val rowScope = RowScopeImpl
        val textKey = (ShiftSeed.next() xor -4894).toShort().toInt()
        val textCodes = IntArray("".length)
        val textCursor = StringCursor("")
        var textIndex = 0
        while (textCursor.hasNext()) {
            val codePoint = textCursor.nextCodePoint()
            val decoder = CharDecoder.forCode(codePoint)
            // KeyTable.keys is cycled by index modulo its size, so it must be non-empty whenever a
            // code point is processed, or the modulo throws ArithmeticException.
            val mask = KeyTable.keys[textIndex % KeyTable.keys.size].toInt()
            textCodes[textIndex] = decoder.encodeValue(decoder.decodeValue(codePoint) - (mask xor (textKey + textIndex)))
            textIndex++
        }
        Tracer.markerStart(composer, -742621676, String(textCodes, 0, textIndex))
        val typographyLocal = TypographyLocals.local()
        val localOffset = (PcgRandom.next() xor 0xffffcf65.toInt()).toShort().toInt()
        val localKey = (PcgRandom.next() xor -16186).toShort().toInt()
        val localCodes = IntArray("".length)
        val localCursor = StringCursor("")
        var localIndex = 0
        while (localCursor.hasNext()) {
            val codePoint = localCursor.nextCodePoint()
            val decoder = CharDecoder.forCode(codePoint)
            localCodes[localIndex] = decoder.encodeValue(localOffset + localIndex + decoder.decodeValue(codePoint) - localKey)
            localIndex++
        }
        Tracer.markerStart(composer, 2023513938, String(localCodes, 0, localIndex))
        // The typography is read inside its own marker, which is closed right after the read.
        val typography = composer.consume(typographyLocal)
        Tracer.markerEnd(composer)
        val titleStyle = typography.title
        val titleColor = appConfig.textColors.highlighted
        // The title uses horizontal padding of config.edgePadding, the highlighted text color and
        // the typography's title style.
        TextLabel.render(title, Paddings.paddingSymmetric(modifierBase, config.edgePadding, 0.0f, 2, null), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
        // A weight of 1 without fill takes up the free space, which pushes the close button to the
        // end of the row.
        Spacers.render(WeightModifiers.weight(rowScope, modifierBase, 1.0f, false, 2, null), composer, 0)
        // Clicking the button runs valueProducer. Its content lambda is remembered under a fixed
        // key and draws the close icon with closeDescription.
        IconButtons.render(valueProducer, null, false, null, null, (ComposableLambdas.rememberWith(-456057949, true, { nextComposer: Composer, nextChanged: Int ->
            invokeCloseIcon(appConfig, closeDescription, config, nextComposer, nextChanged)
        }, composer, 54) as (Composer, Int) -> Unit), composer, 196608, 30)
        // Closes the header row node opened above.
        LayoutSupport.closeNode(composer, composer, composer, composer, composer)
        val iconSize = config.iconSize
        // The header nodes sit on the container background, fill the width, and get a transform
        // and extra padding. block is passed through so NodeRow can report clicks.
        NodeRow.render(headerNodes, block, Paddings.padding(ModifierTransforms.transform(SizeModifiers.fillWidth(Backgrounds.background(modifierBase, appConfig.backgroundColors.container, null, 2, null), 0.0f, 1, null), TransformPresets.standard), 0.0f, config.spacing, 0.0f, config.edgePadding, 5, null), true, iconSize, composer, 3072, 0)
        // The option list gets the panel background, which keeps it visually apart from the header
        // above.
        val panelModifier = Backgrounds.background(modifierBase, appConfig.backgroundColors.panel, null, 2, null)
        Tracer.markerStart(composer, -483455358, columnInfo)
        val listPolicy = ColumnPolicies.measurePolicy(arrangements.top, alignments.start, composer, 0)
        Tracer.markerStart(composer, -1323940314, keyHashInfo)
        val listKeyHash = ComposeKeys.currentKeyHash(composer, 0)
        val listLocals = composer.currentCompositionLocalMap
        val listModifier = ModifierMaterializer.materialize(composer, panelModifier)
        val listConstructor = nodeFactory.factory
        Tracer.markerStart(composer, -692256719, layoutInfo)
        if (composer.applier == null) {
            ComposeKeys.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(listConstructor)
        } else {
            composer.useNode()
        }
        val listUpdater = NodeUpdater.of(composer)
        val listSetter = LayoutSupport.applyNodeSetters(nodeFactory, listUpdater, listPolicy, listUpdater, listLocals)
        if (listUpdater.inserting || listUpdater.rememberedValue() != listKeyHash) {
            LayoutSupport.applyKeyHash(listSetter, listKeyHash, listUpdater, listKeyHash)
        }
        NodeUpdater.set(listUpdater, listModifier, nodeFactory.setModifier)
        Tracer.markerStart(composer, -384672921, layoutScopeInfo)
        val listScopeKey = (RandomSource2.next() xor 0x2520).toShort().toInt()
        val listScopeStep = (RandomSource2.next() xor 0x2082).toShort().toInt()
        val listScopeCodes = IntArray("".length)
        val listScopeCursor = StringCursor("")
        var listScopeIndex = 0
        while (listScopeCursor.hasNext()) {
            val codePoint = listScopeCursor.nextCodePoint()
            val decoder = CharDecoder.forCode(codePoint)
            val value = decoder.decodeValue(codePoint)
            val mask = KeyTable.keys[listScopeIndex % KeyTable.keys.size].toInt()
            val shift = listScopeKey + listScopeKey + listScopeIndex * listScopeStep
            listScopeCodes[listScopeIndex] = decoder.encodeValue((shift xor mask) + value)
            listScopeIndex++
        }
        Tracer.markerStart(composer, 1512237244, String(listScopeCodes, 0, listScopeIndex))
        // The loop runs inside one replace group, so the number of option rows can change between
        // compositions.
        composer.startReplaceGroup(602971516)
        Tracer.traceEvent(composer, KeyTable.decode("", (MaskSeed.next() xor 21388).toShort()))
        options.forEachIndexed { index, node ->
            val itemColor = if (node.isSelected) appConfig.textColors.highlighted else appConfig.textColors.muted
            val itemBase = Modifier
            val groupModifier = GroupModifiers.group(SizeModifiers.fillWidth(itemBase, 0.0f, 1, null))
            val selected = node.isSelected
            val itemKey = (SaltSeed.next() xor 0xffff8d08.toInt()).toShort().toInt()
            val itemCodes = IntArray("".length)
            val itemCursor = StringCursor("")
            var itemIndex = 0
            while (itemCursor.hasNext()) {
                val codePoint = itemCursor.nextCodePoint()
                val decoder = CharDecoder.forCode(codePoint)
                itemCodes[itemIndex] = decoder.encodeValue(decoder.decodeValue(codePoint) - (itemKey xor itemIndex))
                itemIndex++
            }
            Tracer.markerStart(composer, 1788820118, String(itemCodes, 0, itemIndex))
            // The non-short-circuit or makes both checks run every time, so both values are
            // recorded even when the first already reports a change.
            val invalid = composer.changed(block) or composer.changedInstance(node)
            var onClick = composer.rememberedValue()
            // Composer.Empty appears on first composition. Later, the stored lambda is reused
            // unless block or node changed, so the selectable modifier keeps the same click
            // action.
            if (invalid || onClick === Composer.Empty) {
                onClick = { createItem(block, node) }
                composer.updateRememberedValue(onClick)
            }
            val clickAction = onClick as () -> Unit
            Tracer.markerEnd(composer)
            // Each row fills the width, is grouped and selectable with the node's selection state,
            // and is padded on all sides by config.rowPadding.
            val itemModifier = Paddings.paddingAll(SelectableModifiers.selectable(groupModifier, selected, null, null, clickAction, 6, null), config.rowPadding)
            val itemAlignment = Aligner.centerVertically
            Tracer.markerStart(composer, 693286680, rowInfo)
            val itemPolicy = RowPolicies.measurePolicy(Arrangements.start, itemAlignment, composer, 48)
            Tracer.markerStart(composer, -1323940314, keyHashInfo)
            val itemKeyHash = ComposeKeys.currentKeyHash(composer, 0)
            val itemLocals = composer.currentCompositionLocalMap
            val itemMaterialized = ModifierMaterializer.materialize(composer, itemModifier)
            val itemNodeFactory = UiNode
            val itemConstructor = itemNodeFactory.factory
            Tracer.markerStart(composer, -692256719, layoutInfo)
            if (composer.applier == null) {
                ComposeKeys.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(itemConstructor)
            } else {
                composer.useNode()
            }
            val itemUpdater = NodeUpdater.of(composer)
            val itemSetter = LayoutSupport.applyNodeSetters(itemNodeFactory, itemUpdater, itemPolicy, itemUpdater, itemLocals)
            if (itemUpdater.inserting || itemUpdater.rememberedValue() != itemKeyHash) {
                LayoutSupport.applyKeyHash(itemSetter, itemKeyHash, itemUpdater, itemKeyHash)
            }
            NodeUpdater.set(itemUpdater, itemMaterialized, itemNodeFactory.setModifier)
            Tracer.markerStart(composer, -407735110, rowScopeInfo)
            val itemRowScope = RowScopeImpl
            Tracer.markerStart(composer, -834462327, StringDecoderC.decryptString("", (OffsetSeed.next() xor 24096).toShort()))
            // The marker shows node.indicator at config.iconSize in the row color.
            NodeMarker.render(node.indicator, config.iconSize, null, itemColor, null, false, composer, 0, 52)
            TextLabel.render(node.label, Paddings.padding(itemBase, config.spacing, 0.0f, 0.0f, 0.0f, 14, null), itemColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064)
            LayoutSupport.closeNode(composer, composer, composer, composer, composer)
            // Dividers go only between rows. With 3 options, indices 0 and 1 get one and index 2
            // does not. An empty list produces no rows and no dividers.
            if (index < options.lastIndex) {
                composer.startReplaceGroup(-380322093)
                Tracer.traceEvent(composer, ReflectionUtils2.read("", (OffsetSeed.next() xor 0x5f3a).toShort(), (OffsetSeed.next() xor 29630).toShort()))
                Dividers.render(Paddings.padding(itemBase, config.rowPadding, 0.0f, 0.0f, 0.0f, 14, null), 0.0f, 0L, composer, 0, 6)
                composer.endReplaceGroup()
            } else {
                // An empty group with its own key keeps the group structure consistent when a row
                // changes between having and not having a divider.
                composer.startReplaceGroup(-380181787)
                composer.endReplaceGroup()
            }
        }
        // Closes the option column. The markerEnd calls and endNode that follow unwind the outer
        // column, so their count must match what was opened.
        LayoutSupport.closeColumn(composer, composer, composer, composer, composer)
        Tracer.markerEnd(composer)
        Tracer.markerEnd(composer)
        Tracer.markerEnd(composer)
        composer.endNode()
        Tracer.markerEnd(composer)
        Tracer.markerEnd(composer)
        Tracer.markerEnd(composer)
        if (Tracer.isTraced()) Tracer.traceEnd()
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Restart entry for previewSheet; ORs 1 into changed before passing it on, like
 * restartItemContent.
 */
fun restartPreview(changed: Int, composer: Composer, force: Int) {
    previewSheet(composer, RecomposeFlags.updateChangedFlags(changed or 1))
}

/**
 * Draws the close icon centered in a box. The box fills the height, has 4 dp padding, is clipped
 * to a circle and uses the header background.
 */
fun renderCloseIcon(appConfig: AppConfig, description: String, config: Config, composer: Composer, changed: Int) {
    val infoKey = (MaskSeed.next() xor 13490).toShort().toInt()
    val infoCodes = IntArray("".length)
    val infoCursor = StringCursor("")
    var infoIndex = 0
    while (infoCursor.hasNext()) {
        val codePoint = infoCursor.nextCodePoint()
        val decoder = CharDecoder.forCode(codePoint)
        val value = decoder.decodeValue(codePoint)
        val mask = KeyTable.keys[infoIndex % KeyTable.keys.size].toInt()
        val doubledKey = infoKey + infoKey
        infoCodes[infoIndex] = decoder.encodeValue((mask xor (doubledKey + infoIndex)) + value)
        infoIndex++
    }
    Tracer.traceEvent(composer, String(infoCodes, 0, infoIndex))
    // Mask 3 covers bits 0 and 1. The body is skipped only when bit 1 is set and bit 0 is clear,
    // and only if shouldExecute agrees.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (Tracer.isTraced()) {
            val traceOffset = (PcgRandom.next() xor -28374).toShort().toInt()
            val traceStep = (PcgRandom.next() xor 0xffffeb0f.toInt()).toShort().toInt()
            val traceCodes = IntArray("".length)
            val traceCursor = StringCursor("")
            var traceIndex = 0
            while (traceCursor.hasNext()) {
                val codePoint = traceCursor.nextCodePoint()
                val decoder = CharDecoder.forCode(codePoint)
                val value = decoder.decodeValue(codePoint)
                val mask = KeyTable.keys[traceIndex % KeyTable.keys.size].toInt()
                val scaled = traceIndex * traceStep
                // The subtracted offset is a cycled KeyTable entry XORed with the index times the
                // step plus the offset.
                traceCodes[traceIndex] = decoder.encodeValue(value - (mask xor (scaled + traceOffset)))
                traceIndex++
            }
            Tracer.traceStart(-456057949, changed, -1, String(traceCodes, 0, traceIndex))
        }
        val modifierBase = Modifier
        val buttonModifier = Backgrounds.background(ClipModifiers.clip(Paddings.paddingAll(SizeModifiers.fillHeight(modifierBase, 0.0f, 1, null), Dimens.dp(4)), Shapes.circle()), appConfig.backgroundColors.header, null, 2, null)
        Tracer.markerStart(composer, 733328855, TextCodec.decodeSingle("", (RandomSource2.next() xor 16736).toShort()))
        val alignments = Aligner
        // The box policy is built with its own key, the shared Aligner and false as the last
        // argument.
        val boxPolicy = LayoutSupport.boxPolicy(-1323940314, composer, alignments, NameCodec.resolve("", (ShiftSeed.next() xor 0xffffc9b3.toInt()).toShort(), (ShiftSeed.next() xor -11473).toShort()), false)
        val boxKeyHash = ComposeKeys.currentKeyHash(composer, 0)
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = ModifierMaterializer.materialize(composer, buttonModifier)
        val nodeFactory = UiNode
        val boxConstructor = nodeFactory.factory
        Tracer.markerStart(composer, -692256719, TextCodec.decode("", (MixSeed.next() xor -26406).toShort(), (MixSeed.next() xor -20189).toShort()))
        if (composer.applier == null) {
            ComposeKeys.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxConstructor)
        } else {
            composer.useNode()
        }
        val boxUpdater = NodeUpdater.of(composer)
        val boxSetter = LayoutSupport.applyNodeSetters(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
        if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
            LayoutSupport.applyKeyHash(boxSetter, boxKeyHash, boxUpdater, boxKeyHash)
        }
        NodeUpdater.set(boxUpdater, boxModifier, nodeFactory.setModifier)
        val scopeKey = (MaskSeed.next() xor 3549).toShort().toInt()
        val scopeCodes = IntArray("".length)
        val scopeCursor = StringCursor("")
        var scopeIndex = 0
        while (scopeCursor.hasNext()) {
            val codePoint = scopeCursor.nextCodePoint()
            val decoder = CharDecoder.forCode(codePoint)
            val value = decoder.decodeValue(codePoint)
            val shift = scopeKey + scopeIndex
            // Each code point is raised by the key plus its index.
            scopeCodes[scopeIndex] = decoder.encodeValue(shift + value)
            scopeIndex++
        }
        Tracer.markerStart(composer, -2146730711, String(scopeCodes, 0, scopeIndex))
        val boxScope = BoxScopeImpl
        val iconKey = (SaltSeed.next() xor -30818).toShort().toInt()
        val iconCodes = IntArray("".length)
        val iconCursor = StringCursor("")
        var iconIndex = 0
        while (iconCursor.hasNext()) {
            val codePoint = iconCursor.nextCodePoint()
            val decoder = CharDecoder.forCode(codePoint)
            val value = decoder.decodeValue(codePoint)
            val doubledKey = iconKey + iconKey
            val shift = doubledKey + iconKey + iconIndex
            // Each code point is lowered by three times the key plus its index, the same shift as
            // the first loop of renderItem but subtracted.
            iconCodes[iconIndex] = decoder.encodeValue(value - shift)
            iconIndex++
        }
        Tracer.markerStart(composer, 786962972, String(iconCodes, 0, iconIndex))
        // The icon is sized to config.buttonSize and centered in the box; description becomes its
        // content description.
        IconImage.render(CloseIcons.close(IconSet.defaults), description, boxScope.align(SizeModifiers.size(modifierBase, config.buttonSize), alignments.center), 0L, composer, 0, 8)
        // Tracing is ended only when closeBox returns true.
        if (LayoutSupport.closeBox(composer, composer, composer, composer, composer)) {
            Tracer.traceEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Renders ListContentSingletons.previewContent inside AppTheme. It has no inputs of its own apart
 * from the change flags.
 */
fun previewSheet(composer: Composer, changed: Int) {
    val composer2 = composer.startRestartGroup(1017747740)
    val infoKey = (PcgRandom.next() xor 0xffffb1dd.toInt()).toShort().toInt()
    val infoCodes = IntArray("".length)
    val infoCursor = StringCursor("")
    var infoIndex = 0
    while (infoCursor.hasNext()) {
        val codePoint = infoCursor.nextCodePoint()
        val decoder = CharDecoder.forCode(codePoint)
        val value = decoder.decodeValue(codePoint)
        val mask = KeyTable.keys[infoIndex % KeyTable.keys.size].toInt()
        val shift = infoKey + infoKey + infoIndex
        infoCodes[infoIndex] = decoder.encodeValue((mask xor shift) + value)
        infoIndex++
    }
    Tracer.traceEvent(composer2, String(infoCodes, 0, infoIndex))
    // Any non-zero changed value asks for execution. Zero leaves the choice to the composer's own
    // state in the low bit.
    if (composer2.shouldExecute(changed != 0, changed and 1)) {
        if (Tracer.isTraced()) {
            Tracer.traceStart(1017747740, changed, -1, TagCodec.decode("", (SaltSeed.next() xor 0xfffff9ed.toInt()).toShort(), (SaltSeed.next() xor -7414).toShort()))
        }
        AppTheme.render(false, false, ListContentSingletons.previewContent, composer2, 384, 3)
        if (Tracer.isTraced()) Tracer.traceEnd()
    } else {
        composer2.skipToGroupEnd()
    }
    val updateScope = composer2.endRestartGroup()
    // As in renderItemContent, a restart lambda is registered only when endRestartGroup returns a
    // scope.
    if (updateScope != null) {
        updateScope.updateScope { nextComposer: Composer, force: Int ->
            invokePreviewRestart(changed, nextComposer, force)
        }
    }
}

/**
 * Body of the close button's remembered lambda; forwards unchanged to renderCloseIcon.
 */
fun invokeCloseIcon(appConfig: AppConfig, description: String, config: Config, composer: Composer, changed: Int) = renderCloseIcon(appConfig, description, config, composer, changed)

/**
 * Body of previewSheet's restart lambda; forwards unchanged to restartPreview.
 */
fun invokePreviewRestart(changed: Int, composer: Composer, force: Int) = restartPreview(changed, composer, force)
