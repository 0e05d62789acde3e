/*
 * Emits one layout node inside a composition. invoke forwards to invokeComposable, which records
 * whether the modifier changed and skips the whole group when nothing changed and the composer is
 * skipping. Otherwise it remembers a function built from state and wraps the modifier and that
 * function into a container. It then computes bounds for the default alignment, materializes the
 * container, and creates or reuses a node that it updates through a NodeUpdater. Last, it hands
 * delay, config and content to LayoutCallbacks.layout, and trace events bracket the body only
 * while tracing is active.
 */
package app.ui

class ComposableContentLambda3(
    val state: ValueProvider3<Float>,
    val delay: Long,
    val config: FormatConfig,
    val content: Function2<UiComposer, Int, Unit>
) : LambdaBase(3), Function3<Modifier3, UiComposer, Int, Unit> {
    override fun invoke(modifier: Modifier3, composer: UiComposer, flags: Int) {
        invokeComposable(modifier, composer, flags)
    }

    fun invokeComposable(modifier: Modifier3, composer: UiComposer, flags: Int) {
        Tracer.sourceInformation(
            composer,
            StringDecoder.decodeLegacy(
                "",
                (SeedSource.value() xor 0xffffeccd.toInt()).toShort(),
                (SeedSource.value() xor 0xffffc107.toInt()).toShort()
            )
        )
        var f = flags
        // When bits 1 and 2 of flags (mask 6) are both clear, the modifier's change state is
        // stored: 4 if composer.changed reports a change, 2 if not. For example, flags 16 with an
        // unchanged modifier becomes 18.
        if ((f and 6) == 0) f = f or (if (composer.changed(modifier)) 4 else 2)
        // Skipping needs the masked bits to equal exactly 18 and the composer to be skipping. In
        // the example, 18 and 0x13 is 18, so the group end is skipped to; a changed modifier gives
        // 20, whose masked value 16 forces the body to run.
        if ((f and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            val key = (ShiftSource.value() xor 0x7426).toShort()
            val step = (ShiftSource.value() xor 0x446e).toShort()
            // Each loop like this one decodes an obfuscated string code point by code point.
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val mapper = GlyphMapper.of(codePoint)
                // Each code is lowered by key plus its index plus step, so at index 3 with key 10
                // and step 5 it drops by 18.
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (key + index) - step)
                index++
            }
            Tracer.traceEventStart(-660524084, f, -1, String(codes, 0, index))
        }
        val markerKey = (OffsetSource.value() xor 0x4da8).toShort()
        val markerCodes = IntArray("".length)
        val markerCursor = CodePointCursor("")
        var markerIndex = 0
        while (markerCursor.hasNext()) {
            val codePoint = markerCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // The shift here goes upward: each code gains markerKey plus its index.
            markerCodes[markerIndex] = mapper.fromCode(markerKey + markerIndex + mapper.toCode(codePoint))
            markerIndex++
        }
        Tracer.sourceInformationMarkerStart(composer, -1325817438, String(markerCodes, 0, markerIndex))
        // The remembered function is rebuilt only when state differs from what the composer last
        // saw or nothing is remembered yet. Otherwise the cached instance is reused, so the
        // container gets the same function across recompositions.
        val invalid = composer.changed(state)
        val stateRef = state
        var cached = composer.rememberedValue()
        if (invalid || cached === UiComposer.Companion.empty()) {
            cached = SingleArgFunction(stateRef)
            composer.updateRememberedValue(cached)
        }
        val function = cached as Function1<*, *>
        Tracer.sourceInformationMarkerEnd(composer)

        val container = ContextFactory.create(modifier, function)
        var delayV = delay
        var cfg = config
        var contentFn = content

        val boxKey = (MaskSource.value() xor 0x6a13).toShort()
        val boxCodes = IntArray("".length)
        val boxCursor = CodePointCursor("")
        var boxIndex = 0
        while (boxCursor.hasNext()) {
            val codePoint = boxCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // Each code drops by three times boxKey plus its index; boxKey 4 at index 2 lowers it
            // by 14.
            boxCodes[boxIndex] = mapper.fromCode(mapper.toCode(codePoint) - (boxKey + boxKey + boxKey + boxIndex))
            boxIndex++
        }
        Tracer.sourceInformationMarkerStart(composer, 733328855, String(boxCodes, 0, boxIndex))
        val alignment = AlignmentDefaults.DEFAULT
        val layoutKey = (XorSource.value() xor 0xffffcbb5.toInt()).toShort()
        val layoutStep = (XorSource.value() xor 0xfffff82f.toInt()).toShort()
        val layoutCodes = IntArray("".length)
        val layoutCursor = CodePointCursor("")
        var layoutIndex = 0
        while (layoutCursor.hasNext()) {
            val codePoint = layoutCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // The shift is index times layoutStep, xor layoutKey, so at index 0 it is just
            // layoutKey.
            layoutCodes[layoutIndex] =
                mapper.fromCode(mapper.toCode(codePoint) - ((layoutIndex * layoutStep) xor layoutKey.toInt()))
            layoutIndex++
        }
        val block = HashUtil.createBounds(-1323940314, composer, alignment, String(layoutCodes, 0, layoutIndex), false)
        val key = CacheKt.rememberKey(composer, 0)
        val compKey = composer.currentCompositionKey()
        val pending = ComposableSupportKt.materialize(composer, container)
        val obj = ResultHolder.current
        val factory = obj.createCallbacks()
        Tracer.sourceInformationMarkerStart(
            composer,
            -692256719,
            StringDecoder.decodeMixed(
                "",
                (PadSource.value() xor 0xffffb778.toInt()).toShort(),
                (PadSource.value() xor 0xffffd664.toInt()).toShort()
            )
        )
        if (composer.rememberedMark() == null) {
            CacheKt.reset()
        }
        composer.startReusableNode()
        // A new node comes from the factory only while the composer is inserting; on later passes
        // the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val policyUpdate = HashUtil.applyPolicy(obj, updater, block, updater, compKey)
        // The key hash is applied on first insertion or when the updater's remembered value
        // differs from key, so an unchanged key causes no update.
        if (updater.inserting || updater.rememberedValue() != key) {
            HashUtil.applyKeyHash(policyUpdate, key, updater, key)
        }
        NodeUpdater.set(updater, pending, obj.onLayout)
        Tracer.sourceInformationMarkerStart(
            composer,
            -2146769399,
            KeyedDecoder.decode("", (OffsetSource.value() xor 0x4a35).toShort())
        )
        val scope = ScopeKind.Box
        val contentKey = (OffsetSource.value() xor 0x6ce3).toShort()
        val contentCodes = IntArray("".length)
        val contentCursor = CodePointCursor("")
        var contentIndex = 0
        while (contentCursor.hasNext()) {
            val codePoint = contentCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // Each code gains contentKey xor its index; with contentKey 6 at index 1 the shift is
            // 7.
            contentCodes[contentIndex] = mapper.fromCode((contentKey.toInt() xor contentIndex) + mapper.toCode(codePoint))
            contentIndex++
        }
        Tracer.sourceInformationMarkerStart(composer, -1245776707, String(contentCodes, 0, contentIndex))
        // Content is laid out last, after the node and markers above are opened, with the values
        // captured from the constructor and flags 0.
        LayoutCallbacks.layout(delayV, cfg, contentFn, composer, 0)
        if (HashUtil.check(composer, composer, composer, composer, composer)) {
            Tracer.traceEventEnd()
        }
    }
}
