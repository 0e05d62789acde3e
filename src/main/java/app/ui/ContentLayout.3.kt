package app.ui

object ContentLayout {

    @JvmStatic
    fun setFlag(callback: StateCell<Boolean>, value: Boolean) {
        dispatchHidden(451742, callback, value)
    }

    @JvmStatic
    fun wrapLayout(
        modifier: UiModifier,
        config: Config,
        enabled: Boolean,
        visible: Boolean,
        items: List<@JvmSuppressWildcards Any?>,
        onClick: Callback,
        title: String,
        itemsB: List<@JvmSuppressWildcards Any?>,
        itemsC: List<@JvmSuppressWildcards Any?>,
        onLongClick: Callback,
        color: ToggleRow,
        checked: Boolean,
        selected: Boolean,
        subtitle: String,
        itemsD: List<@JvmSuppressWildcards Any?>,
        onA: Callback,
        onB: Callback,
        onC: Callback,
        defaults: TitleValueSlot,
        composer: UiComposer,
        seed: Int,
    ) {
        // Each loop below decodes an obfuscated string code point by code point.
        val seedA = KeySeed.value()
        val baseA = (seedA xor 0x4f46).toShort()
        val seedB = KeySeed.value()
        val stepA = (seedB xor 0x6597).toShort()
        val sourceCodes = IntArray("".length)
        val sourceCursor = CodePointCursor("")
        var sourceCount = 0
        while (sourceCursor.hasNext()) {
            val point = sourceCursor.next()
            val codec = GlyphCodec.of(point)
            val decoded = codec.decode(point)
            val key = CipherTable.keys[sourceCount % CipherTable.keys.size]
            val mixed = baseA + baseA + sourceCount * stepA
            sourceCodes[sourceCount] = codec.encode((key.toInt() xor mixed) + decoded)
            sourceCount++
        }
        ComposeTrace.sourceInfo(composer, String(sourceCodes, 0, sourceCount))
        if (ComposeTrace.isTracing()) {
            val traceBase = (KeySeed.value() xor 0x325d).toShort()
            val traceCodes = IntArray("".length)
            val traceCursor = CodePointCursor("")
            var traceCount = 0
            while (traceCursor.hasNext()) {
                val point = traceCursor.next()
                val codec = GlyphCodec.of(point)
                val decoded = codec.decode(point)
                traceCodes[traceCount] = codec.encode(decoded - (traceBase + traceBase + traceCount))
                traceCount++
            }
            ComposeTrace.traceStart(-1241962635, seed, -1, String(traceCodes, 0, traceCount))
        }

        val modifierBase = UiModifier.Companion
        val maskKey = KeyMask.value()
        val maskShift = (maskKey xor -23084).toShort()
        val tagCodes = IntArray("".length)
        val tagCursor = CodePointCursor("")
        var tagCount = 0
        while (tagCursor.hasNext()) {
            val point = tagCursor.next()
            val codec = GlyphCodec.of(point)
            tagCodes[tagCount] = codec.encode(codec.decode(point) - (tagCount xor maskShift.toInt()))
            tagCount++
        }
        val modifier1 = modifier.chain(TagModifiers.tag(modifierBase, String(tagCodes, 0, tagCount)))

        val padKey = KeyPad.value()
        val padShift = (padKey xor -5396).toShort()
        val columnCodes = IntArray("".length)
        val columnCursor = CodePointCursor("")
        var columnCount = 0
        while (columnCursor.hasNext()) {
            val point = columnCursor.next()
            val codec = GlyphCodec.of(point)
            val decoded = codec.decode(point)
            columnCodes[columnCount] = codec.encode(padShift + padShift + columnCount + decoded)
            columnCount++
        }
        val columnInfo = String(columnCodes, 0, columnCount)
        ComposeTrace.markerStart(composer, -483455358, columnInfo)
        val arrangements = Arrangements
        val verticalTop = arrangements.top()
        val alignments = Placement.Companion
        val measure = ColumnPolicies.measurePolicy(verticalTop, alignments.start(), composer, 0)

        val saltA = KeySalt.value()
        val saltShiftA = (saltA xor 882).toShort()
        val saltB = KeySalt.value()
        val saltShiftB = (saltB xor 22530).toShort()
        val layoutCodes = IntArray("".length)
        val layoutCursor = CodePointCursor("")
        var layoutCount = 0
        while (layoutCursor.hasNext()) {
            val point = layoutCursor.next()
            val codec = GlyphCodec.of(point)
            val decoded = codec.decode(point)
            layoutCodes[layoutCount] = codec.encode(saltShiftA + layoutCount + decoded + saltShiftB)
            layoutCount++
        }
        val layoutInfo = String(layoutCodes, 0, layoutCount)
        ComposeTrace.markerStart(composer, -1323940314, layoutInfo)
        val keyHash = CompositeKeys.currentHash(composer, 0)
        val locals = composer.localMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier1)
        val nodes = UiNode.Companion
        val factory = nodes.factory()
        val twistKey = KeyTwist.value()
        val nodeInfo = TextVault.reveal("", (twistKey xor -3577).toShort())
        ComposeTrace.markerStart(composer, -692256719, nodeInfo)
        if (composer.applier() == null) {
            CompositeKeys.invalidApplier()
        }
        composer.beginReusableNode()
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = UpdaterScope.wrap(composer)
        val node = NodeUpdater.applyPolicy(nodes, updater, measure, updater, locals)
        if (updater.isInserting() || !Equality.matches(updater.remembered(), keyHash)) {
            NodeUpdater.applyKeyHash(node, keyHash, updater, keyHash)
        }
        UpdaterScope.setModifier(updater, materialized, nodes.keyHashSetter())
        val spinKey = KeySpin.value()
        val scopeInfo = TextSafe.reveal(
            "",
            (spinKey xor -13946).toShort(),
            (KeySpin.value() xor 0xffffbd03.toInt()).toShort()
        )
        ComposeTrace.markerStart(composer, -384672921, scopeInfo)
        val scope = StackScope
        val nonceKey = KeyNonce.value()
        ComposeTrace.markerStart(composer, 1398189697, TextLocker.reveal("", (nonceKey xor -28106).toShort()))
        val modifier3 = ScrollModifiers.scroll(
            PaddingModifiers.pad(
                WeightModifiers.weight(scope, SizeModifiers.fillWidth(modifierBase, 0.0f, 1, null), 1.0f, false, 2, null),
                config.horizontalPadding(),
                0.0f,
                2,
                null
            ),
            ScrollModifiers.rememberState(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
        )

        ComposeTrace.markerStart(composer, -483455358, columnInfo)
        val measure2 = ColumnPolicies.measurePolicy(arrangements.top(), alignments.start(), composer, 0)
        ComposeTrace.markerStart(composer, -1323940314, layoutInfo)
        val keyHash2 = CompositeKeys.currentHash(composer, 0)
        val locals2 = composer.localMap()
        val materialized2 = ModifierMaterializer.materialize(composer, modifier3)
        val factory2 = nodes.factory()
        ComposeTrace.markerStart(composer, -692256719, nodeInfo)
        if (composer.applier() == null) {
            CompositeKeys.invalidApplier()
        }
        composer.beginReusableNode()
        if (composer.isInserting()) {
            composer.createNode(factory2)
        } else {
            composer.useNode()
        }
        val updater2 = UpdaterScope.wrap(composer)
        val node2 = NodeUpdater.applyPolicy(nodes, updater2, measure2, updater2, locals2)
        if (updater2.isInserting() || !Equality.matches(updater2.remembered(), keyHash2)) {
            NodeUpdater.applyKeyHash(node2, keyHash2, updater2, keyHash2)
        }
        UpdaterScope.setModifier(updater2, materialized2, nodes.keyHashSetter())
        ComposeTrace.markerStart(composer, -384672921, scopeInfo)
        val saltC = (KeySalt.value() xor 0x102f).toShort()
        val saltD = KeySalt.value()
        ComposeTrace.markerStart(
            composer,
            -1094997942,
            TextChest.reveal("", saltC, (saltD xor 0x358a).toShort())
        )
        renderHeader(scope, checked, defaults, composer, ((seed shl 6) and 896) or 6)
        renderSubtitle(scope, selected, subtitle, composer, 6)
        VisibilityAnimator.animate(
            scope,
            !itemsD.isEmpty() && !selected,
            null,
            Transitions.fadeEnter(null, 0.0f, 3, null).withEnter(Transitions.expandEnter(null, null, 3, null)),
            Transitions.fadeExit(null, 0.0f, 3, null).withExit(Transitions.shrinkExit(null, null, 3, null)),
            null,
            LambdaCache.remember(
                -992442831,
                true,
                ItemListContent(itemsD, enabled, config, onA, onB, onC),
                composer,
                54
            ) as ContentBlock,
            composer,
            1600518,
            18
        )

        if (enabled) {
            composer.beginGroup(-1093528016)
            val saltE = KeySalt.value()
            val saltF = KeySalt.value()
            ComposeTrace.sourceInfo(
                composer,
                TextLocker.unlock("", (saltE xor 0x1c7f).toShort(), (saltF xor 0xc1a).toShort())
            )
            buildContent(
                visible,
                items,
                onClick,
                title,
                itemsB,
                itemsC,
                onLongClick,
                enabled,
                null,
                color,
                composer,
                0,
                256,
            )
            composer.endGroup()
        } else {
            composer.beginGroup(-1092873575)
            composer.endGroup()
        }
        Spacers.spacer(WeightModifiers.weight(scope, modifierBase, 1.0f, false, 2, null), composer, 0)
        ComposeTrace.markerEnd(composer)
        ComposeTrace.markerEnd(composer)
        composer.endNode()
        NodeUpdater.closeNode(composer, composer, composer)

        if (!enabled) {
            composer.beginGroup(1400659466)
            val saltG = KeySalt.value()
            val contentShift = (saltG xor 0x1b61).toShort()
            val contentCodes = IntArray("".length)
            val contentCursor = CodePointCursor("")
            var contentCount = 0
            while (contentCursor.hasNext()) {
                val point = contentCursor.next()
                val codec = GlyphCodec.of(point)
                val decoded = codec.decode(point)
                val offset = contentShift + contentCount
                contentCodes[contentCount] = codec.encode(offset + decoded)
                contentCount++
            }
            ComposeTrace.sourceInfo(composer, String(contentCodes, 0, contentCount))
            buildContent(
                visible,
                items,
                onClick,
                title,
                itemsB,
                itemsC,
                onLongClick,
                enabled,
                null,
                color,
                composer,
                0,
                256,
            )
            composer.endGroup()
        } else {
            composer.beginGroup(1401267779)
            composer.endGroup()
        }
        if (NodeUpdater.closeNodeTracing(composer, composer, composer, composer, composer)) {
            ComposeTrace.traceEnd()
        }
    }

    @JvmStatic
    fun wrapSingle(fn: Callback, node: NodeBase): Unit =
        dispatchHidden(604562, fn, node) as Unit

    @JvmStatic
    fun readFloat(): Float =
        dispatchHidden(13310) as Float
}
