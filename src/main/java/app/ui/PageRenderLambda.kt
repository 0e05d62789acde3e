/*
 * Renders one page as a composable lambda: it runs the back callback, moves the session from Zero
 * to Ready, then lays out header anchors through a constraint-style builder and places an icon, a
 * background, up to two text blocks and a boxed content node against them. Each placement wraps a
 * constrain block that is cached in the composer's remembered-value slot and rebuilt only when its
 * action or the shared AnchorSet reports a change. Both optional texts open a replace group in
 * either branch, so the group structure is the same whether or not they render. renderPage ends by
 * calling renderTail, which closes the last key opened in renderPage, registers a PageEffect and
 * ends the trace started at the top.
 */
package app.ui

import androidx.compose.runtime.Composer

/**
 * Holds every input the page needs as captured values, so the composer can invoke it with only the
 * Composer and the changed bit mask; LambdaBase receives 2, the number of parameters invoke takes.
 */
class PageRenderLambda(
    val onBack: Callback3,
    val session: ValueHolder24,
    val builder: LayoutScopeImpl,
    val flow: StateFlow,
    val onSelect: Callback3,
    val target: Callback3,
    val key: Any?,
    val enabled: Boolean,
    val config: Config,
    val clock: Listener3,
    val pageKey: Density2,
    val tertiaryAction: Function2<*, *, *>,
    val primaryText: AnnotatedString,
    val primaryModifier: Modifier3,
    val secondaryAction: Function2<*, *, *>,
    val primaryFormat: FormatConfig,
    val tertiaryText: AnnotatedString,
    val tertiaryModifier: Modifier3,
    val tertiaryLeft: Function2<*, *, *>,
    val tertiaryFormat: FormatConfig,
    val rightAction: Function2<*, *, *>,
    val tertiaryLabel: Function2<*, *, *>
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        this.renderPage(composer, changed)
    }

    /**
     * Runs the whole page body in one pass; the groups, keys and remembered slots it opens must be
     * visited in the same order on every pass for the composer to match cached values to their
     * positions.
     */
    fun renderPage(composer: Composer, changed: Int) {
        val i2 = SeedSource3.seedB()
        Logger2.setText(
            composer,
            ByteCodec.decodeString(
                "",
                (((i2 or 0x51c6) and (i2.inv() or 20934.inv())).toShort())
            )
        )
        // changed + 3 - (3 or changed) equals (changed and 3), so this skips only when the low two
        // bits are 2 and the composer allows skipping; for example changed = 6 gives 6 + 3 - 7 = 2
        // and skips, while changed = 5 gives 5 + 3 - 7 = 1 and renders.
        if (changed + 3 - (3 or changed) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This start is paired with traceEventEnd in renderTail, which is reached only after the
        // full body has run.
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventStart(
                -74958949,
                changed,
                -1,
                StringDecoder2.decode("", (SeedGenerator.slotC() xor 0xffffd9ce.toInt()).toShort())
            )
        }
        // The back callback runs on every pass that is not skipped, before any layout work.
        callback(Unit)
        // Only the Zero state is promoted; a session already in any other state is left unchanged.
        if (session.value == Tracer.Zero) {
            session.value = Tracer.Ready
        }
        // The layout is started before references() is read, and the builder is reused as the
        // scope for all anchors below.
        builder.startLayout()
        val scope = builder
        // This replace group stays open until the endReplaceGroup after the box content.
        composer.startReplaceGroup(1043398396)
        val s1 = (CharDecoder.seedA() xor 0x1e27).toShort()
        val s2 = (CharDecoder.seedA() xor 0x3dcb).toShort()
        // Decode the encoded string one code point at a time.
        val primaryChars = IntArray("".length)
        val primaryCursor = CodePointIterator("")
        var primaryCount = 0
        while (primaryCursor.hasNext()) {
            val codePoint = primaryCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Each output code point is s1 + index + decoded - s2; with s1 = 10, s2 = 4, index 2
            // and decoded 100 the result is 108.
            primaryChars[primaryCount] = codec.encode(s1 + primaryCount + decoded - s2)
            primaryCount++
        }
        val decodedPrimary = String(primaryChars, 0, primaryCount)
        Logger2.setText(composer, decodedPrimary)
        // The five header slots are the anchors every later element is constrained to.
        val references = scope.references()
        val headerLeft = references.leftSlot()
        val headerRight = references.rightSlot()
        val headerMiddle = references.middleSlot()
        val headerTop = references.topSlot()
        val headerBottom = references.bottomSlot()
        // The bounds are built from the right slot alone and the row from the middle and top
        // slots; both are added to the shared AnchorSet.
        val primaryLabelBounds = Item3.boundsOf(scope, arrayOf<Anchor>(headerRight), 0.0f, 2, null)
        val primaryRow = Item3.rowOf(scope, arrayOf<Anchor>(headerMiddle, headerTop), 0.0f, 2, null)
        // Every cached constrain block below passes this set to composer.changed, so a change in
        // any anchor rebuilds all of those blocks.
        val state = AnchorSet(
            headerLeft,
            headerMiddle,
            headerTop,
            headerBottom,
            primaryLabelBounds,
            primaryRow
        )
        // Padding is zero only when there is no key and the page is disabled; otherwise it comes
        // from the config's text padding.
        val paddingValue =
            if (key == null && !enabled) Dp2.zero(0)
            else config.textPadding()
        val s3 = (SeedSource3.seedB() xor 0x2036).toShort()
        val secondarySeed = SeedSource3.seedB()
        val s4 = (secondarySeed xor 0x3b20).toShort()
        val secondaryChars = IntArray("".length)
        val secondaryCursor = CodePointIterator("")
        var secondaryCount = 0
        while (secondaryCursor.hasNext()) {
            val codePoint = secondaryCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val keyValue = KeyTable.keys[secondaryCount % KeyTable.keys.size]
            val mixed = s3 + s3 + secondaryCount * s4
            // The key table is read in a cycle with index modulo its size, and mixed = 2 * s3 +
            // index * s4; with s3 = 5, s4 = 3 and index 2, mixed is 16, and a key of 1 gives (1
            // xor 16) + decoded = 17 + decoded.
            secondaryChars[secondaryCount] = codec.encode((keyValue.toInt() xor mixed) + decoded)
            secondaryCount++
        }
        val decodedSecondary = String(secondaryChars, 0, secondaryCount)
        // The icon size comes from the Config returned by the composition-local lookup, not from
        // the config field.
        val textValue =
            (ConfigLocals.current(2023513938, composer, composer, decodedSecondary) as Config).iconSize()
        val clockNow = clock.now()
        val titleModifier = Modifier3.value
        val titleBox = BoxLayout.boxWith(titleModifier, pageKey)
        val titleText = KeyTable.decode("", (SlotStore.slot4() xor 0x78de).toShort())
        Logger2.setKey(composer, -1767428992, titleText)
        // The icon block is rebuilt when either the action or the anchor set changed, or when the
        // slot is still empty on first composition; otherwise the cached block is reused.
        val rememberedFlag = composer.changed(tertiaryAction) or composer.changed(state)
        var cached = composer.rememberedValue()
        if (rememberedFlag || cached == Composer.Empty) {
            cached = IconConstrainBlock(tertiaryAction, state)
            composer.updateRememberedValue(cached)
        }
        val actionOne = cached as ConstrainBlock
        Logger2.endKey(composer)
        val actionOneModifier =
            builder.wrapModifier(titleBox, headerLeft, actionOne)
        // Draws the icon with the key, the looked-up size, the anchored modifier, the clock
        // reading and the enabled flag.
        ComposableSupportKt.lambdaOf(key, textValue, actionOneModifier, clockNow, null, enabled, composer, 0, 16)
        // The computed padding is applied to the background box, which is anchored to the right
        // header slot.
        val tertiaryBox = SizeModifiers.boxOf(titleModifier, paddingValue)
        Logger2.setKey(composer, -1767422626, titleText)
        // The background block depends only on anchors, so it is rebuilt when the left, middle or
        // row anchor changes.
        val flagB = composer.changed(headerLeft) or composer.changed(headerMiddle) or composer.changed(primaryRow)
        var cachedB = composer.rememberedValue()
        if (flagB || cachedB == Composer.Empty) {
            cachedB = BackgroundConstrainBlock(headerLeft, headerMiddle, primaryRow)
            composer.updateRememberedValue(cachedB)
        }
        val actionTwo = cachedB as ConstrainBlock
        Logger2.endKey(composer)
        Decorations.place(builder.wrapModifier(tertiaryBox, headerRight, actionTwo), composer, 0)
        // Each branch opens a replace group with its own key, so toggling the text between empty
        // and non-empty swaps groups instead of misaligning the slots after it.
        if (primaryText.length > 0) {
            composer.startReplaceGroup(1044694350)
            val s5 = (CharDecoder.seedA() xor 0x7dbd).toShort()
            val labelChars = IntArray("".length)
            val labelCursor = CodePointIterator("")
            var labelCount = 0
            while (labelCursor.hasNext()) {
                val codePoint = labelCursor.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each output code point is decoded minus (index xor s5); with s5 = 4 and index 1
                // the value is lowered by 5.
                labelChars[labelCount] = codec.encode(codec.decode(codePoint) - (labelCount xor s5.toInt()))
                labelCount++
            }
            val decodedPrimaryLabel = String(labelChars, 0, labelCount)
            Logger2.setText(composer, decodedPrimaryLabel)
            val timeLeft = clock.primaryValue()
            val tl = primaryModifier
            Logger2.setKey(composer, -1767410151, titleText)
            val changedTL =
                composer.changed(secondaryAction) or composer.changed(state)
            var rememberedTL = composer.rememberedValue()
            if (changedTL || rememberedTL == Composer.Empty) {
                rememberedTL = PrimaryTextConstrainBlock(secondaryAction, state)
                composer.updateRememberedValue(rememberedTL)
            }
            val tlAction = rememberedTL as ConstrainBlock
            Logger2.endKey(composer)
            val tlWrapped = builder.wrapModifier(tl, headerMiddle, tlAction)
            // Only the text, the anchored modifier, the clock's primary value and the primary
            // format are set; the other arguments are passed as zero, null or false.
            Options3.layout(
                primaryText,
                tlWrapped,
                timeLeft,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                primaryFormat,
                composer,
                0,
                0,
                131064
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1044943559)
            composer.endReplaceGroup()
        }
        // Mirrors the primary text block, but anchors to the top slot and uses the clock's
        // secondary value and the tertiary format.
        if (tertiaryText.length > 0) {
            composer.startReplaceGroup(1045000258)
            val s6 = (SlotStore.slot4() xor 0x18e5).toShort()
            val tertiaryChars = IntArray("".length)
            val tertiaryCursor = CodePointIterator("")
            var tertiaryCount = 0
            while (tertiaryCursor.hasNext()) {
                val codePoint = tertiaryCursor.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each output code point is 2 * s6 + index + decoded, so consecutive positions
                // shift by one more each.
                tertiaryChars[tertiaryCount] = codec.encode(s6 + s6 + tertiaryCount + codec.decode(codePoint))
                tertiaryCount++
            }
            val decodedTertiary = String(tertiaryChars, 0, tertiaryCount)
            Logger2.setText(composer, decodedTertiary)
            val timeRight = clock.secondaryValue()
            val tr = tertiaryModifier
            Logger2.setKey(composer, -1767399973, titleText)
            val changedTR =
                composer.changed(tertiaryLeft) or composer.changed(state)
            var rememberedTR = composer.rememberedValue()
            if (changedTR || rememberedTR == Composer.Empty) {
                rememberedTR = SecondaryTextConstrainBlock(tertiaryLeft, state)
                composer.updateRememberedValue(rememberedTR)
            }
            val trAction = rememberedTR as ConstrainBlock
            Logger2.endKey(composer)
            val trWrapped = builder.wrapModifier(tr, headerTop, trAction)
            Options3.layout(
                tertiaryText,
                trWrapped,
                timeRight,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                tertiaryFormat,
                composer,
                0,
                0,
                131064
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1045260999)
            composer.endReplaceGroup()
        }
        Logger2.setKey(composer, -1767395376, titleText)
        val leftFlag = if (composer.changed(rightAction)) 1 else 0
        val tailFlag = if (composer.changed(state)) 1 else 0
        // For 0 or 1 flags, a + b - (a and b) equals a or b; 1 and 0 give 1, and 1 and 1 give 1 +
        // 1 - 1 = 1, so either change triggers a rebuild.
        val combined = leftFlag + tailFlag - (leftFlag and tailFlag)
        val shouldUpdate = combined == 1
        var cachedRight = composer.rememberedValue()
        if (shouldUpdate || cachedRight == Composer.Empty) {
            cachedRight = ContentConstrainBlock(rightAction, state)
            composer.updateRememberedValue(cachedRight)
        }
        val rightAct = cachedRight as ConstrainBlock
        Logger2.endKey(composer)
        // The content block is anchored to the bottom slot and uses the plain modifier, without
        // the padding applied to the background.
        val rightWrapped = builder.wrapModifier(titleModifier, headerBottom, rightAct)
        val boxSeedA = (SlotStore.slot4() xor 0x40bd).toShort()
        val boxSeedB = (SlotStore.slot4() xor 0x10cb).toShort()
        val boxChars = IntArray("".length)
        val boxCursor = CodePointIterator("")
        var boxCount = 0
        while (boxCursor.hasNext()) {
            val codePoint = boxCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Each output code point is boxSeedA + index + decoded + boxSeedB; with seeds 2 and 3,
            // index 1 and decoded 50 the result is 56.
            boxChars[boxCount] = codec.encode(boxSeedA + boxCount + decoded + boxSeedB)
            boxCount++
        }
        Logger2.setKey(composer, 733328855, String(boxChars, 0, boxCount))
        val alignment = AlignmentConstants.defaultAlignment
        val s7 = (SeedSource3.seedB() xor 0x582b).toShort()
        val rightChars = IntArray("".length)
        val rightCursor = CodePointIterator("")
        var rightCount = 0
        while (rightCursor.hasNext()) {
            val codePoint = rightCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val keyValue = KeyTable.keys[rightCount % KeyTable.keys.size]
            val mixed = s7 + s7 + rightCount
            // Like the secondary decode, but the mix grows by the index alone; with s7 = 5 and
            // index 2, mixed is 12 before the xor with the key.
            rightChars[rightCount] = codec.encode((keyValue.toInt() xor mixed) + decoded)
            rightCount++
        }
        val decodedRight = String(rightChars, 0, rightCount)
        // The box's measure policy is built from the default alignment; false is passed as the
        // last argument.
        val rightLabel = NodeSupport.boxLabel(-1323940314, composer, alignment, decodedRight, false)
        val key2 = Key2.compute(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val rightBox = ModifierSupport.materializeImpl(composer, rightWrapped)
        val nodeCompanion = UiNode.companion
        val factory = nodeCompanion.factory()
        val labelSeed = CharDecoder.seedA()
        Logger2.setKey(
            composer,
            -692256719,
            StringDecoder2.decodeShifted(
                "",
                (labelSeed xor 0x42e1).toShort(),
                (CharDecoder.seedA() xor 0x5425).toShort()
            )
        )
        // A node may only be emitted when an applier exists; on first insertion a new node is
        // created from the factory, otherwise the existing node is reused.
        if (composer.applier == null) {
            Key2.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val setKeyHash = NodeSupport.updateNode(nodeCompanion, updater, rightLabel, updater, localMap)
        // The key hash is written only on insertion or when the stored value differs from key2,
        // which avoids rewriting it on every pass.
        if (updater.inserting || !Objects2.areEqual(updater.rememberedValue(), key2)) {
            NodeSupport.applyKeyHash(setKeyHash, key2, updater, key2)
        }
        // The materialized modifier, carrying the bottom-slot constraints, is set on the node
        // after the measure policy and local map.
        NodeUpdater.set(updater, rightBox, nodeCompanion.setModifier())
        Logger2.setKey(
            composer,
            -2146730711,
            StringDecoder.decode("", (SeedProvider.seed() xor 0xfffffe96.toInt()).toShort())
        )
        val boxScope = BoxScopeRef.instance
        val contentSeedA = (SeedProvider.seed() xor 0x386e.inv()).toShort()
        val contentSeedB = (SeedProvider.seed() xor 0x1962.inv()).toShort()
        val contentChars = IntArray("".length)
        val contentCursor = CodePointIterator("")
        var contentCount = 0
        while (contentCursor.hasNext()) {
            val codePoint = contentCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // mixed is (index * contentSeedB) xor contentSeedA; with index 2, seedB 3 and seedA 1
            // it is 6 xor 1 = 7.
            val mixed = (contentCount * contentSeedB) xor contentSeedA.toInt()
            contentChars[contentCount] = codec.encode(mixed + decoded)
            contentCount++
        }
        Logger2.setKey(composer, 1562217568, String(contentChars, 0, contentCount))
        // The tertiaryLabel lambda supplies the box's content and is drawn inside the node set up
        // above.
        NodeSupport.emitContent(0, tertiaryLabel, composer, composer, composer)
        // These three endKey calls unwind keys opened above in reverse order before the outer
        // replace group is closed.
        Logger2.endKey(composer)
        Logger2.endKey(composer)
        Logger2.endKey(composer)
        composer.endReplaceGroup()
        val s10 = (SeedSource3.seedB() xor 0x4917).toShort()
        val pageSeed = SeedSource3.seedB()
        val pageLabel = StringDecoder.decodeShifted("", s10, (pageSeed xor 0x4532).toShort())
        // This key is left open here and closed by the endKey in renderTail, so renderTail must
        // run right after it.
        Logger2.setKey(composer, -1730039667, pageLabel)
        renderTail(composer)
    }

    private fun renderTail(composer: Composer) {
        // changedInstance compares by identity, so only a new builder or flow instance rebuilds
        // the effect; a new onSelect or target alone keeps the earlier PageEffect.
        val hasBuilder = composer.changedInstance(builder)
        val hasFlow = composer.changedInstance(flow)
        var remembered = composer.rememberedValue()
        if (hasBuilder or hasFlow || remembered == Composer.Empty) {
            remembered = PageEffect(builder, onSelect, target, flow)
            composer.updateRememberedValue(remembered)
        }
        val effect = remembered as Function0<*>
        Logger2.endKey(composer)
        // The effect is registered only after the key from renderPage is closed.
        Effects.register(effect, composer, 0)
        // Ends the trace opened at the start of renderPage when tracing is active.
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }
    }

    private fun callback(unit: Unit) {
        // Forwards Unit to onBack; renderPage calls this on each pass that is not skipped.
        onBack.invoke(unit)
    }
}
