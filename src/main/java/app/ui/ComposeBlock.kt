/*
 * Renders a layout made of a vertical container, a weighted box that runs content in the column
 * scope, and an aligned, padded box holding a row built from first and second. Every node is
 * emitted the same way. It takes a cache key and composition key, opens a replace group, and
 * creates the node when inserting or reuses it otherwise. It then records the cache key only on
 * insert or key change and applies its modifier. Logger2.log calls mark keyed groups, and the
 * later endGroup and endRestartGroup calls close them.
 */
package app.ui

/**
 * Passes 2 to LambdaBase to match the two parameters of Function2. content also receives a
 * WeightScope, while first and second take only the composer and the flags.
 */
class ComposeBlock(
    val content: Function3<WeightScope, Composer, Int, Unit>,
    val first: Function2<Composer, Int, Unit>,
    val second: Function2<Composer, Int, Unit>
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    /**
     * Forwards to render so an instance can be passed wherever a Function2<Composer, Int, Unit> is
     * expected.
     */
    override fun invoke(p1: Composer, p2: Int): Unit = render(p1, p2)

    fun render(composer: Composer, changed: Int) {
        Logger2.logStart(
            composer,
            CacheUtils.decodeWithOffset(
                "",
                (SlotStore.next() xor 20466).toShort(),
                (SlotStore.next() xor 13217).toShort()
            )
        )
        // Nothing changed and the composer may skip: jump over this group.
        if (changed and 3 == 2 && composer.skipping) {
            // With changed = 6, changed and 3 gives 2, so a skipping composer returns here;
            // changed = 7 gives 3, so the body always runs.
            composer.skipToGroupEnd()
            return
        }
        // The trace label is built inside this check, so it costs nothing when tracing is off.
        if (Logger2.isTraceEnabled) {
            Logger2.traceEvent(
                -1706202235,
                changed,
                -1,
                DecoderC.decode(
                    "",
                    (SeedSource2.next() xor 3037).toShort(),
                    (SeedSource2.next() xor 25483).toShort()
                )
            )
        }
        val arrangement = Arrangements.current.vertical()
        // Local copies fix the three lambdas for this whole pass.
        val content = content
        val first = first
        val second = second
        Logger2.log(
            composer,
            -483455358,
            KeyTable.decode(
                "",
                (SlotStore.next() xor 10848).toShort()
            )
        )
        val renderScope = UiModifier.current
        val alignmentDefaults = BoxAlignment.current
        // This policy is the measuring rule for the outer node and is handed to the updater when
        // that node is updated.
        val policy = ComposeCore.measure(arrangement, alignmentDefaults.start(), composer, 6)
        val format = StringDecoder.text(
            "",
            (SeedSource.next() xor 0xfffff61e.toInt()).toShort()
        )
        Logger2.log(composer, -1323940314, format)
        // Compared with the node's current key further down, to decide whether the record step
        // must run.
        val cacheKey = Cache.nextKey(composer, 0)
        val compositionKey = composer.compositionKey
        val comp = Anchor.modifierFor(composer, renderScope)
        val type = Binding4.current
        val owner = type.factory()
        // Each decoded string is built code point by code point from its key values.
        val groupKey = (SeedSource3.next() xor 0x1e92).toShort()
        // Sized by the source length, which is an upper bound because each step consumes at least
        // one char and fills exactly one slot.
        val groupPoints = IntArray("".length)
        val groupCursor = StringCursor("")
        var groupLength = 0
        while (groupCursor.hasNext()) {
            val cp = groupCursor.nextCodePoint()
            val codecType = CharDecoder.decodeChar(cp)
            groupPoints[groupLength] = codecType.decodeAt(
                groupKey + groupKey + groupLength + codecType.offsetOf(cp)
            )
            groupLength++
        }
        // Reused as the label of both later node groups, so it is decoded only once.
        val joinString = String(groupPoints, 0, groupLength)
        Logger2.log(
            composer,
            -692256719,
            joinString
        )
        if (composer.currentValue == null) {
            Cache.reset()
        }
        composer.startReplaceGroup()
        // Inserting creates a node from owner; otherwise the existing node at this position is
        // reused.
        if (composer.inserting) {
            composer.createNode(owner)
        } else {
            composer.useNode()
        }
        val c2 = NodeUpdater.box(composer)
        val componentProv8 = FactoryRegistry.updater(type, c2, policy, c2, compositionKey)
        // Unchanged keys on recomposition skip the record step.
        if (c2.inserting || !Objects2.equals(c2.currentKey(), cacheKey)) {
            FactoryRegistry.record(componentProv8, cacheKey, c2, cacheKey)
        }
        NodeUpdater.valueEq(c2, comp, type.currentOwner())
        val markerKeyStart = (0xffffa8c2.toInt() xor SeedGenerator2.next()).toShort()
        val markerKeyEnd = (0xffffbd3c.toInt() xor SeedGenerator2.next()).toShort()
        val markerPoints = IntArray("".length)
        val markerCursor = StringCursor("")
        var markerLength = 0
        while (markerCursor.hasNext()) {
            val cp = markerCursor.nextCodePoint()
            val codecType = CharDecoder.decodeChar(cp)
            markerPoints[markerLength] = codecType.decodeAt(
                markerKeyStart + markerLength + codecType.offsetOf(cp) + markerKeyEnd
            )
            markerLength++
        }
        Logger2.log(composer, -384862393, String(markerPoints, 0, markerLength))
        val column = ComposeScope.current
        Logger2.log(
            composer,
            -2140243970,
            CacheUtils.decodeString(
                "",
                (0xffffea81.toInt() xor SeedGenerator.next()).toShort()
            )
        )
        // This weighted modifier, with weight 1.0f, becomes the modifier of the second node.
        val weight = column.weight(
            renderScope,
            1.0f,
            false
        )
        val nameKeyBase = (0xfffffe8c.toInt() xor Seeds.next()).toShort()
        val nameKeyStep = (0xffffee9c.toInt() xor Seeds.next()).toShort()
        val namePoints = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val cp = nameCursor.nextCodePoint()
            val codecType = CharDecoder.decodeChar(cp)
            namePoints[nameLength] = codecType.decodeAt(
                codecType.offsetOf(cp) - (KeyTable.table[nameLength % KeyTable.table.size] xor (nameLength * nameKeyStep + nameKeyBase))
            )
            nameLength++
        }
        val text = String(namePoints, 0, nameLength)
        // Built under the key 733328855, which the third node's log call uses again with the same
        // label.
        val create = BuilderUtils.create(
            733328855,
            composer,
            alignmentDefaults,
            text,
            false
        )
        // The second node reuses the first node's key and format label, and the same node pattern
        // follows.
        Logger2.log(composer, -1323940314, format)
        val cacheKey2 = Cache.nextKey(composer, 0)
        val compositionKey2 = composer.compositionKey
        val comp2 = Anchor.modifierFor(composer, weight)
        val owner2 = type.factory()
        Logger2.log(composer, -692256719, joinString)
        if (composer.currentValue == null) {
            Cache.reset()
        }
        composer.startReplaceGroup()
        if (composer.inserting) {
            composer.createNode(owner2)
        } else {
            composer.useNode()
        }
        val c22 = NodeUpdater.box(composer)
        // create serves as this node's measuring rule, as policy did for the outer node.
        val componentProv9 = FactoryRegistry.updater(type, c22, create, c22, compositionKey2)
        if (c22.inserting || !Objects2.equals(c22.currentKey(), cacheKey2)) {
            FactoryRegistry.record(componentProv9, cacheKey2, c22, cacheKey2)
        }
        NodeUpdater.valueEq(c22, comp2, type.currentOwner())
        // Reused for the third node's group as well.
        val groupName = ItemLabels.format(
            "",
            (SeedSource2.next() xor 12772).toShort()
        )
        Logger2.log(composer, -2146769399, groupName)
        val alignment = AlignmentConstants.CENTER
        val scopeKeyMask = (SlotStore.next() xor 29496).toShort()
        val scopeKeyStep = (SlotStore.next() xor 4595).toShort()
        val scopePoints = IntArray("".length)
        val scopeCursor = StringCursor("")
        var scopeLength = 0
        while (scopeCursor.hasNext()) {
            val cp = scopeCursor.nextCodePoint()
            val codecType = CharDecoder.decodeChar(cp)
            scopePoints[scopeLength] = codecType.decodeAt(
                (scopeLength * scopeKeyStep xor scopeKeyMask.toInt()) + codecType.offsetOf(cp)
            )
            scopeLength++
        }
        Logger2.log(composer, 1276701771, String(scopePoints, 0, scopeLength))
        // Runs inside the groups opened for the weighted box, so whatever content emits is placed
        // in that box.
        content.invoke(
            column,
            composer,
            6
        )
        // These closing calls must run in this order after content returns; the third node is
        // built only once they have run.
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        composer.endRestartGroup()
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        Logger2.endGroup(composer)
        // Aligns the top-left default in the column scope, then adds default padding, giving the
        // third node's modifier.
        val weight2 = PaddingModifiers.box(
            column.align(
                renderScope,
                alignmentDefaults.topLeft()
            ),
            ContentDefaults.defaultPadding
        )
        Logger2.log(composer, 733328855, text)
        // Reuses the outer node's key -1323940314 and format label.
        val create2 = FactoryRegistry.create(-1323940314, composer, alignmentDefaults, format, false)
        val cacheKey3 = Cache.nextKey(composer, 0)
        val compositionKey3 = composer.compositionKey
        val comp3 = Anchor.modifierFor(composer, weight2)
        val owner3 = type.factory()
        Logger2.log(composer, -692256719, joinString)
        if (composer.currentValue == null) {
            Cache.reset()
        }
        composer.startReplaceGroup()
        if (composer.inserting) {
            composer.createNode(owner3)
        } else {
            composer.useNode()
        }
        val c23 = NodeUpdater.box(composer)
        val componentProv10 = FactoryRegistry.updater(type, c23, create2, c23, compositionKey3)
        if (c23.inserting || !Objects2.equals(c23.currentKey(), cacheKey3)) {
            FactoryRegistry.record(componentProv10, cacheKey3, c23, cacheKey3)
        }
        NodeUpdater.valueEq(c23, comp3, type.currentOwner())
        Logger2.log(composer, -2146769399, groupName)
        val rowKeyBase = (0xb8c xor SeedSource2.next()).toShort()
        val rowKeyOffset = (0x2b56 xor SeedSource2.next()).toShort()
        val rowPoints = IntArray("".length)
        val rowCursor = StringCursor("")
        var rowLength = 0
        while (rowCursor.hasNext()) {
            val cp = rowCursor.nextCodePoint()
            val codecType = CharDecoder.decodeChar(cp)
            rowPoints[rowLength] = codecType.decodeAt(
                codecType.offsetOf(cp) - (rowKeyBase + rowLength) - rowKeyOffset
            )
            rowLength++
        }
        Logger2.log(composer, 1276882687, String(rowPoints, 0, rowLength))
        val row = ScopeSpacing.current
        // Lays out a row from the scope's inset and gap. Its children come from a lambda keyed
        // 642347978 that wraps first and second through LambdaHelper.
        LayoutCallbacks.measure(
            LayoutCore.rowMeasure(
                row.inset(),
                composer,
                6
            ),
            ArrangeCore.columnArrange(
                row.gap(),
                composer,
                6
            ),
            LambdaFactory.compose(
                642347978,
                true,
                LambdaHelper(first, second),
                composer,
                54
            ),
            composer,
            384
        )
        FactoryRegistry.emit(composer, composer, composer, composer, composer)
        // markInitialized runs only when check returns true, after emit has run.
        if (FactoryRegistry.check(
                composer,
                composer,
                composer,
                composer,
                composer
            )
        ) {
            Logger2.markInitialized()
        }
    }
}
