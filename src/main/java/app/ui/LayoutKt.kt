/*
 * Converts padding specs into pixel offsets and builds a paged list from them inside a
 * Compose-style composer. resolveFloat and resolveFloatOrDefault pick the leading or trailing
 * padding on the scroll axis and scale it by the current screen density. Top and bottom are used
 * when the axis is vertical, and start and end by layout direction otherwise. renderContent and
 * renderContentWithRange are restartable entry points that encode per-argument change bits, fill
 * in defaults, remember a slot factory keyed on density and their inputs, and forward everything
 * to renderContentCore with a horizontal axis. renderContentCore turns the two padding values into
 * a remembered PointerOffsetMapper and hands it to PageLists.vertical or PageLists.horizontal,
 * while the remaining helpers do page-offset and fraction arithmetic on Cell, ItemStrategy and
 * Anchor values.
 */
package app.ui

/**
 * Returns the leading padding on the given axis in pixels: value.top() when direction is
 * ScrollAxis.Vertical, otherwise the start padding for the current layout direction, passed
 * through ScreenDensity.dpToPx. token goes unchanged to traceEventStart as the change bits. Calls
 * must stay balanced: the outer source marker opened first is closed last, after the replace group
 * and the density read have each closed their own.
 */
fun resolveFloat(
    value: PaddingSpec,
    direction: ScrollAxis,
    ctx: Composer,
    token: Int
): Float {
    // Both shift values come from KeyRoot.seed() XOR a constant, cut to 16 bits by toShort().
    val s = (KeyRoot.seed() xor 0xffffff74.toInt()).toShort()
    val s1 = (KeyRoot.seed() xor 0xffffd930.toInt()).toShort()
    // The buffer is sized by the literal's char count; a code-point reader yields at most that
    // many points, so n never runs past the array, and String(codes, 0, n) keeps only the filled
    // entries.
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var n = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = CharCodec.of(point)
        val decoded = codec.decode(point)
        // Each output code point is the decoded input plus a key taken cyclically from
        // KeyTable.KEYS (n modulo its size) XORed with a value built from the seeds s and s1 and
        // the index n.
        codes[n] = codec.encode((KeyTable.KEYS[n % KeyTable.KEYS.size].toInt() xor (s + s + n * s1)) + decoded)
        n++
    }
    // This marker stays open across the whole body and is closed by the last
    // sourceInformationMarkerEnd before the return.
    ComposerKt.sourceInformationMarkerStart(ctx, 1896839347, String(codes, 0, n))
    // Tracing is optional; the traceEventEnd below is guarded by the same check, so start and end
    // stay paired.
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1896839347, token, -1,
            KeyTable.decode("", (KeySpring.seed() xor 0x666b).toShort()))
    }
    // The replace group wraps the branch that may or may not read the layout direction, so the
    // slot table stays aligned whichever branch runs on a recomposition.
    ctx.startReplaceGroup(295830617)
    val s2 = (KeyBase.seed() xor 0xffff9136.toInt()).toShort()
    val codes2 = IntArray("".length)
    val reader2 = CodePointReader("")
    var n2 = 0
    while (reader2.hasNext()) {
        val point = reader2.next()
        val codec = CharCodec.of(point)
        // Here the shift is s2 XOR the index, subtracted from each decoded code point.
        codes2[n2] = codec.encode(codec.decode(point) - (s2.toInt() xor n2))
        n2++
    }
    ComposerKt.sourceInformation(ctx, String(codes2, 0, n2))
    val vertical = ScrollAxis.Vertical
    val s3 = (KeyStem.seed() xor 0xffffd8b6.toInt()).toShort()
    val codes3 = IntArray("".length)
    val reader3 = CodePointReader("")
    var n3 = 0
    while (reader3.hasNext()) {
        val point = reader3.next()
        val codec = CharCodec.of(point)
        codes3[n3] = codec.encode(s3 + s3 + n3 + codec.decode(point))
        n3++
    }
    // localInfo is reused for both the layout-direction read and the density marker below.
    val localInfo = String(codes3, 0, n3)
    val isVertical = direction == vertical
    val inset: Float = if (isVertical) {
        value.top()
    } else {
        // Only the horizontal case needs the layout direction, because which physical side counts
        // as start depends on it.
        val layoutDir = LocalReads.readLayoutDirection(2023513938, ctx, ctx, localInfo) as LayoutDir
        Paddings.start(value, layoutDir)
    }
    // Closing the replace group before the density read keeps that read outside the conditional
    // group, so it takes the same slot on every pass.
    ctx.endReplaceGroup()
    val densityKey = Locals.density()
    ComposerKt.sourceInformationMarkerStart(ctx, 2023513938, localInfo)
    // consume returns Any?; the cast to ScreenDensity on the next line throws if the local holds
    // another type.
    val current: Any? = ctx.consume(densityKey)
    ComposerKt.sourceInformationMarkerEnd(ctx)
    val px = (current as ScreenDensity).dpToPx(inset)
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
    }
    ComposerKt.sourceInformationMarkerEnd(ctx)
    return px
}

/**
 * Mirror of resolveFloat for the trailing side: bottom() on the vertical axis, otherwise the end
 * padding for the layout direction, in pixels. It keeps the same order of marker, trace, replace
 * group and density read.
 */
fun resolveFloatOrDefault(
    value: PaddingSpec,
    direction: ScrollAxis,
    ctx: Composer,
    token: Int
): Float {
    ComposerKt.sourceInformationMarkerStart(ctx, 1018496720,
        KeyTable.unmask("", (KeyOrigin.seed() xor 0xffffe44a.toInt()).toShort()))
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1018496720, token, -1,
            MaskedText.decode("", (KeyRoot.seed() xor 0xffffb70e.toInt()).toShort()))
    }
    ctx.startReplaceGroup(-587616383)
    val s = (KeyBase.seed() xor 0xffffd0e7.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var n = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = CharCodec.of(point)
        // The key from KeyTable.KEYS is XORed with s + n and subtracted, rather than added as in
        // resolveFloat.
        codes[n] = codec.encode(codec.decode(point)
            - (KeyTable.KEYS[n % KeyTable.KEYS.size].toInt() xor (s + n)))
        n++
    }
    ComposerKt.sourceInformation(ctx, String(codes, 0, n))
    val vertical = ScrollAxis.Vertical
    // One string built from two seeds serves both the layout-direction read and the density
    // marker.
    val localInfo = ShiftedText.decodePair("",
        (KeyBase.seed() xor 0xffffea5a.toInt()).toShort(), (KeyBase.seed() xor 0xffffbfa9.toInt()).toShort())
    val isVertical = direction == vertical
    val inset: Float = if (isVertical) {
        // bottom() is the trailing side when scrolling vertically; the horizontal branch picks end
        // instead.
        value.bottom()
    } else {
        val dir = LocalReads.readLayoutDirection(2023513938, ctx, ctx, localInfo) as LayoutDir
        Paddings.end(value, dir)
    }
    ctx.endReplaceGroup()
    val densityKey = Locals.density()
    ComposerKt.sourceInformationMarkerStart(ctx, 2023513938, localInfo)
    val current: Any? = ctx.consume(densityKey)
    ComposerKt.sourceInformationMarkerEnd(ctx)
    val px = (current as ScreenDensity).dpToPx(inset)
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
    }
    ComposerKt.sourceInformationMarkerEnd(ctx)
    return px
}

/**
 * Wraps the arguments in a TextDrawStep and appends it to target's chain, returning the extended
 * Modifier. The constructor gets them in a different order from the parameters: mainAxisOffset,
 * crossAxisScale, mainAxisScale, layoutInfo, padding.
 */
fun textDraw(
    target: Modifier,
    mainAxisScale: Int,
    crossAxisScale: Cell,
    mainAxisOffset: ValueProducer<ItemStrategy>,
    layoutInfo: AnimatedTransformState,
    padding: ItemOutline
): Modifier {
    return ModifierChain.append(target, TextDrawStep(
        mainAxisOffset,
        crossAxisScale,
        mainAxisScale,
        layoutInfo,
        padding
    ))
}

/**
 * Gives the scroll position in pixels for the current page: each page advances by one step,
 * itemSize plus itemSpacing, and pageOffsetFraction adds part of a step. Example: size 100 and
 * spacing 8 make a step of 108; on page 2 with fraction 0.5 the sum is 216 + 54 = 270, from which
 * ScrollMath.offsetFor for that page and page count is subtracted.
 */
fun Cell.measureOffset(strategy: ItemStrategy): Float {
    val size = strategy.itemSize()
    val step = strategy.itemSpacing() + size
    val base = layoutInfo().currentPage() * step
    return layoutInfo().pageOffsetFraction() * step + base - ScrollMath.offsetFor(
        strategy,
        layoutInfo().currentPage(),
        layoutInfo().pageCount()
    )
}

/**
 * Maps fraction onto the span between two anchors, 0 at mainAxisScale.position and 1 at
 * crossAxisOffset.position. Example: positions 0 and 200 with fraction 50 give 0.25. When the
 * anchors are equal by == the division is skipped and 1 is returned.
 */
fun floatCount(mainAxisScale: Anchor, crossAxisOffset: Anchor, fraction: Float): Float =
    if (mainAxisScale == crossAxisOffset) 1f
    else (fraction - mainAxisScale.position) / (crossAxisOffset.position - mainAxisScale.position)

/**
 * Passes its arguments straight to floatCount in the same order, so layoutInfo is the start anchor
 * and measurable the end anchor.
 */
fun fractionOf(
    layoutInfo: Anchor,
    measurable: Anchor,
    fraction: Float
): Float = floatCount(
    layoutInfo,
    measurable,
    fraction
)

/**
 * Returns how far the content from SpanMath.lerpWeighted exceeds state.availableSpace(), clamped
 * to at least 0. total is itemSize times the page count, so 4 pages of 50 give 200.
 */
fun Cell.leadingSpace(state: ItemStrategy): Float {
    val count = layoutInfo().pageCount()
    val total = state.itemSize() * count
    return RangeMath.clampAtLeast(
        SpanMath.lerpWeighted(count, 1, state.itemSpacing(), total) - state.availableSpace(),
        0.0f
    )
}

/**
 * Restartable entry that resolves defaults and forwards to renderContentCore on the horizontal
 * axis with contentScope 0. token holds the caller's change bits in 3-bit slots above a force bit
 * at bit 0, ordered context, alignment, modifier, display, indicator, padding, block. payload bit
 * i marks argument i as defaulted.
 */
fun renderContent(
    context: Cell,
    alignment: Float,
    modifier: Modifier,
    display: Float,
    indicator: ScrollAnimator?,
    padding: PaddingSpec,
    block: QuadFunction<in Dispatcher, in Int, in Composer, in Int, UnitValue>,
    ctx: Composer,
    token: Int,
    payload: Int
) {
    // These copies may be replaced by defaults below and are what the restart lambda captures, so
    // a later recomposition sees the resolved values.
    var paddingValue = padding
    var indicatorValue = indicator
    var modifierValue = modifier
    var spacing = display
    // Its key pairs with endRestartGroup at the end, and the returned composer is used for every
    // later call.
    val group = ctx.startRestartGroup(529322840)
    val s = (KeySource.seed() xor 0x6b2).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var n = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = CharCodec.of(point)
        codes[n] = codec.encode(s + n + codec.decode(point))
        n++
    }
    ComposerKt.sourceInformation(group, String(codes, 0, n))
    // A few bits per argument record whether it changed since the last composition or takes its default
    val effectiveHeader: Int = if ((payload and 1) != 0) {
        // A defaulted argument gets 6, marking its slot static so it never counts as changed.
        token or 6
    } else if ((token and 6) == 0) {
        // Only when the caller left the slot at 0 (uncertain) is the value compared: 4 means
        // different and 2 means the same. Caller-supplied bits pass through as they are.
        token or (if (group.changedInstance(context)) 4 else 2)
    } else token
    val effectiveContent: Int = if ((payload and 2) != 0) effectiveHeader or 0x30
    else if ((token and 0x30) == 0) effectiveHeader or (if (group.changed(alignment)) 32 else 16)
    else effectiveHeader
    val withModifier: Int = if ((payload and 4) != 0) effectiveContent or 0x180
    else if ((token and 0x180) == 0) effectiveContent or (if (group.changed(modifier)) 256 else 128)
    else effectiveContent
    val withOffset: Int = if ((payload and 8) != 0) withModifier or 0xc00
    else if ((token and 0xc00) == 0) withModifier or (if (group.changed(display)) 2048 else 1024)
    else withModifier
    // The indicator slot has no static shortcut: a defaulted indicator is reported as unchanged
    // (8192), and its slot is cleared once the default is computed.
    val withIndicator: Int = if ((token and 0x6000) == 0) withOffset or (if ((payload and 0x10) == 0 && group.changed(indicator)) 16384 else 8192)
    else withOffset
    val withPadding: Int = if ((payload and 0x20) != 0) withIndicator or 0x30000
    else if ((token and 0x30000) == 0) withIndicator or (if (group.changed(padding)) 131072 else 65536)
    else withIndicator
    var finalBits: Int = if ((payload and 0x40) != 0) withPadding or 0x180000
    else if ((token and 0x180000) == 0) withPadding or (if (group.changedInstance(block)) 1048576 else 524288)
    else withPadding
    // 599186 is 0x92492, the low bit of each of the seven slots with the force bit clear. Matching
    // it means every argument reads unchanged or static, so the body runs only if something
    // changed or the composer is not skipping.
    val shouldRender: Boolean = (finalBits and 0x92493) != 599186 || !group.skipping
    if (shouldRender) {
        group.startDefaults()
        // Bit 0 of token set with valid defaults means the defaults were already computed on an
        // earlier pass, so that section is skipped and the stored values are kept.
        if ((token and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
            // Clearing bits 0xe000 makes the indicator slot uncertain, because its value comes
            // from composition and the caller's bits cannot vouch for it.
            if ((payload and 0x10) != 0) finalBits = finalBits and 0xe000.inv()
        } else {
            if ((payload and 4) != 0) modifierValue = Modifier
            if ((payload and 8) != 0) spacing = Dimens.fromInt(0)
            if ((payload and 0x10) != 0) {
                // The default indicator is itself composed, so it has to be built between
                // startDefaults and endDefaults.
                indicatorValue = ScrollDefaults.plainIndicator(group, 6)
                finalBits = finalBits and 0xe000.inv()
            }
            if ((payload and 0x20) != 0) paddingValue = Paddings.all(Dimens.fromInt(0))
        }
        group.endDefaults()
        if (ComposerKt.isTraceInProgress()) {
            val t = (KeySpring.seed() xor 0x2d6).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val point = traceReader.next()
                val codec = CharCodec.of(point)
                traceCodes[traceLength] = codec.encode(codec.decode(point) - (t + t + t + traceLength))
                traceLength++
            }
            ComposerKt.traceEventStart(529322840, finalBits, -1, String(traceCodes, 0, traceLength))
        }
        // Density is read once and serves both as a remember key and as input to the factory.
        val density = LocalReads.readDensity(2023513938, group, group,
            PairedText.decode("", (KeyOrigin.seed() xor 0xffff8527.toInt()).toShort(),
                (KeyOrigin.seed() xor 0xffff9ff5.toInt()).toShort())) as ScreenDensity
        val dir2 = ScrollAxis.Horizontal
        val k1 = (KeySource.seed() xor 0x6b1d).toShort()
        val k2 = (KeySource.seed() xor 0x3c51).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var n2 = 0
        while (reader2.hasNext()) {
            val point = reader2.next()
            val codec = CharCodec.of(point)
            codes2[n2] = codec.encode(codec.decode(point) - (k1 + n2) + k2)
            n2++
        }
        ComposerKt.sourceInformationMarkerStart(group, 1883505148, String(codes2, 0, n2))
        // A value of 32 in the 0x70 slot means alignment was reported different; that or a changed
        // density forces a new FixedSlotFactory instead of the remembered one.
        val invalid = ((finalBits and 0x70) == 32) or group.changed(density)
        var remembered: Any? = group.rememberedValue()
        // Composer.Empty marks a slot that has never been written, so the first composition always
        // builds the factory.
        if (invalid || remembered === Composer.Empty) {
            remembered = FixedSlotFactory(density, alignment)
            group.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val contentScope = remembered as BinaryFunction2<in Float, in Float, SlotList>
        ComposerKt.sourceInformationMarkerEnd(group)
        // v shifts the slots left by 9 bits, three slots, to line them up with renderContentCore's
        // parameter order.
        val v: Int = finalBits shl 9
        // The bits argument moves each slot to its renderContentCore position: context stays at
        // 0xe, padding moves from 0x70000 to 0x1c00 by shr 6, modifier moves from 0x380 to
        // 0x70000, display from 0x1c00 to 0x380000 and indicator from 0xe000 to 0x1c00000 by shl
        // 9, and block moves from 0x380000 to 0xe000000 by shl 6. 0x6030 marks the constant axis
        // and the literal 0 as static.
        renderContentCore(
            context,
            dir2,
            contentScope,
            paddingValue,
            0,
            modifierValue,
            spacing,
            indicatorValue,
            block,
            group,
            (finalBits and 0xe) or 0x6030 or ((finalBits shr 6) and 0x1c00) or (0x70000 and v) or (0x380000 and v)
                or (v and 0x1c00000) or ((finalBits shl 6) and 0xe000000),
            0
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        group.skipToGroupEnd()
    }
    // A non-null scope means this group may be recomposed on its own; the lambda replays the call
    // with the resolved values and the original token and payload.
    val scope: ScopeUpdateScope? = group.endRestartGroup()
    if (scope != null) scope.updateScope(ComposableRenderLambda(context, alignment, modifierValue, spacing,
        indicatorValue, paddingValue, block, token, payload))
}

/**
 * Same flow as renderContent with two more Float arguments, padding3 and padding4, which default
 * to ScrollDefaults.startSpacing() and endSpacing(). Its default indicator is built from range,
 * and it forwards to renderContentCore with contentScope 2. Slots follow the parameter order from
 * range to func, and changed bit i marks argument i as defaulted.
 */
fun renderContentWithRange(
    range: Cell,
    startSpacing: Float,
    padding2: Modifier,
    display2: Float,
    indicator2: ScrollAnimator?,
    padding3: Float,
    padding4: Float,
    padding5: PaddingSpec,
    func: QuadFunction<in Dispatcher, in Int, in Composer, in Int, UnitValue>,
    composer: Composer,
    changes: Int,
    changed: Int
) {
    var paddingValue = padding5
    var indicatorValue = indicator2
    var modifierValue = padding2
    var spacing = display2
    var lowerValue = padding3
    var upperValue = padding4
    val group = composer.startRestartGroup(-1825706865)
    val s = (KeySpring.seed() xor 0xae7).toShort()
    val s1 = (KeySpring.seed() xor 0x2f72).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var n = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = CharCodec.of(point)
        // Like the label in renderContent, but the key from KeyTable.KEYS is XORed with n * s1 + s
        // and subtracted.
        codes[n] = codec.encode(codec.decode(point)
            - (KeyTable.KEYS[n % KeyTable.KEYS.size].toInt() xor (n * s1 + s)))
        n++
    }
    ComposerKt.sourceInformation(group, String(codes, 0, n))
    // A few bits per argument record whether it changed since the last composition or takes its default
    val hasRange: Int = if ((changed and 1) != 0) {
        changes or 6
    } else if ((changes and 6) == 0) {
        changes or (if (group.changedInstance(range)) 4 else 2)
    } else changes
    val withPadding: Int = if ((changed and 2) != 0) hasRange or 0x30
    else if ((changes and 0x30) == 0) hasRange or (if (group.changed(startSpacing)) 32 else 16)
    else hasRange
    val withPadding2: Int = if ((changed and 4) != 0) withPadding or 0x180
    else if ((changes and 0x180) == 0) withPadding or (if (group.changed(padding2)) 256 else 128)
    else withPadding
    val withDisplay2: Int = if ((changed and 8) != 0) withPadding2 or 0xc00
    else if ((changes and 0xc00) == 0) withPadding2 or (if (group.changed(display2)) 2048 else 1024)
    else withPadding2
    val withIndicator: Int = if ((changes and 0x6000) == 0) withDisplay2 or (if ((changed and 0x10) == 0 && group.changed(indicator2)) 16384 else 8192)
    else withDisplay2
    val withPadding3: Int = if ((changed and 0x20) != 0) withIndicator or 0x30000
    else if ((changes and 0x30000) == 0) withIndicator or (if (group.changed(padding3)) 131072 else 65536)
    else withIndicator
    val withPadding4: Int = if ((changed and 0x40) != 0) withPadding3 or 0x180000
    else if ((changes and 0x180000) == 0) withPadding3 or (if (group.changed(padding4)) 1048576 else 524288)
    else withPadding3
    // Slot 7 sits at bits 22 to 24; 0xc00000 is its static value, 8388608 means different and
    // 4194304 means the same.
    val withPadding5: Int = if ((changed and 0x80) != 0) withPadding4 or 0xc00000
    else if ((changes and 0xc00000) == 0) withPadding4 or (if (group.changed(padding5)) 8388608 else 4194304)
    else withPadding4
    var withFunc: Int = if ((changed and 0x100) != 0) withPadding5 or 0x6000000
    else if ((changes and 0x6000000) == 0) withPadding5 or (if (group.changedInstance(func)) 67108864 else 33554432)
    else withPadding5
    // 38347922 is 0x2492492, the low bit of all nine slots with the force bit clear, so skipping
    // needs every argument unchanged or static.
    val shouldRender: Boolean = (withFunc and 0x2492493) != 38347922 || !group.skipping
    if (shouldRender) {
        group.startDefaults()
        if ((changes and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
            if ((changed and 0x10) != 0) withFunc = withFunc and 0xe000.inv()
        } else {
            if ((changed and 4) != 0) modifierValue = Modifier
            if ((changed and 8) != 0) spacing = Dimens.fromInt(0)
            if ((changed and 0x10) != 0) {
                // The call gets range's slot bits with 0x180 added, and its other arguments are
                // passed as literals.
                indicatorValue = ScrollDefaults.defaultIndicator(range, null, group, withFunc and 0xe or 0x180, 2)
                withFunc = withFunc and 0xe000.inv()
            }
            if ((changed and 0x20) != 0) lowerValue = ScrollDefaults.startSpacing()
            if ((changed and 0x40) != 0) upperValue = ScrollDefaults.endSpacing()
            if ((changed and 0x80) != 0) paddingValue = Paddings.all(Dimens.fromInt(0))
        }
        group.endDefaults()
        if (ComposerKt.isTraceInProgress()) {
            val t = (KeyRoot.seed() xor 0xffffbb5a.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val point = traceReader.next()
                val codec = CharCodec.of(point)
                traceCodes[traceLength] = codec.encode(t + t + t + traceLength + codec.decode(point))
                traceLength++
            }
            ComposerKt.traceEventStart(-1825706865, withFunc, -1, String(traceCodes, 0, traceLength))
        }
        val density = LocalReads.readDensity(2023513938, group, group,
            SplitText.decode("", (KeyWell.seed() xor 0xd8c).toShort(),
                (KeyWell.seed() xor 0x7c0f).toShort())) as ScreenDensity
        val postPaddingState = ScrollAxis.Horizontal
        val k1 = (KeySpring.seed() xor 0x1e47).toShort()
        val k2 = (KeySpring.seed() xor 0x2fb4).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var n2 = 0
        while (reader2.hasNext()) {
            val point = reader2.next()
            val codec = CharCodec.of(point)
            codes2[n2] = codec.encode(codec.decode(point) - (k1 + n2) - k2)
            n2++
        }
        ComposerKt.sourceInformationMarkerStart(group, 1995157598, String(codes2, 0, n2))
        // The range factory is rebuilt when startSpacing, padding3 or padding4 were reported
        // different (32, 131072 and 1048576 in their slots), when range is a new instance, or when
        // density changed.
        val invalid = ((withFunc and 0x70) == 32) or group.changed(density) or group.changedInstance(range) or
            ((withFunc and 0x70000) == 131072) or ((0x380000 and withFunc) == 1048576)
        var cached: Any? = group.rememberedValue()
        if (invalid || cached === Composer.Empty) {
            cached = RangeSlotFactory(density, startSpacing, range, lowerValue, upperValue)
            group.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val contentScope = cached as BinaryFunction2<in Float, in Float, SlotList>
        ComposerKt.sourceInformationMarkerEnd(group)
        val v: Int = withFunc shl 9
        // The remapping matches renderContent, except that padding5 comes from slot 7 (0x1c00000
        // shr 12 = 0x1c00) and func already sits at 0xe000000.
        renderContentCore(
            range,
            postPaddingState,
            contentScope,
            paddingValue,
            2,
            modifierValue,
            spacing,
            indicatorValue,
            func,
            group,
            (withFunc and 0xe) or 0x6030 or ((withFunc shr 12) and 0x1c00) or (v and 0x70000) or (0x380000 and v)
                or (v and 0x1c00000) or (0xe000000 and withFunc),
            0
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        group.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = group.endRestartGroup()
    // The lambda receives the original changes and changed bits together with the resolved
    // defaults.
    if (scope != null) scope.updateScope(DrawIconLambda(range, startSpacing, modifierValue, spacing, indicatorValue,
        lowerValue, upperValue, paddingValue, func, changes, changed))
}

/**
 * Lays out the paged list. It resolves the leading and trailing main-axis padding in pixels,
 * remembers a PointerOffsetMapper built from them and indicatorState, snaps it through
 * ScrollMath.snapPosition, and hands it to PageLists.horizontal or PageLists.vertical by axis.
 * layoutInfo holds the change slots in parameter order, and finalBits holds the default flags. Of
 * these, only padding2, padding3 and contentPadding get defaults filled in.
 */
fun renderContentCore(
    alignment: Cell,
    display: ScrollAxis,
    indicatorState: BinaryFunction2<in Float, in Float, SlotList>,
    padding: PaddingSpec,
    contentScope: Int,
    padding2: Modifier,
    padding3: Float,
    contentPadding: ScrollAnimator?,
    content: QuadFunction<in Dispatcher, in Int, in Composer, in Int, UnitValue>,
    crossAxisScale: Composer,
    layoutInfo: Int,
    finalBits: Int
) {
    var flingValue = contentPadding
    var modifierValue = padding2
    var spacing = padding3
    val group = crossAxisScale.startRestartGroup(-2035733443)
    val s = (KeySource.seed() xor 0x1bb5).toShort()
    val s1 = (KeySource.seed() xor 0x1b28).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var n = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = CharCodec.of(point)
        val decoded = codec.decode(point)
        codes[n] = codec.encode((KeyTable.KEYS[n % KeyTable.KEYS.size].toInt() xor (s + s + n * s1)) + decoded)
        n++
    }
    ComposerKt.sourceInformation(group, String(codes, 0, n))
    // A few bits per argument record whether it changed since the last composition or takes its default
    val hasAlign: Int = if ((finalBits and 1) != 0) {
        layoutInfo or 6
    } else if ((layoutInfo and 6) == 0) {
        layoutInfo or (if (group.changedInstance(alignment)) 4 else 2)
    } else layoutInfo
    val withDisplay: Int = if ((finalBits and 2) != 0) hasAlign or 0x30
    else if ((layoutInfo and 0x30) == 0) hasAlign or (if (group.changed(display)) 32 else 16)
    else hasAlign
    val withPadding2: Int = if ((finalBits and 4) != 0) withDisplay or 0x180
    else if ((layoutInfo and 0x180) == 0) withDisplay or (if (group.changedInstance(indicatorState)) 256 else 128)
    else withDisplay
    val withPadding3: Int = if ((finalBits and 8) != 0) withPadding2 or 0xc00
    else if ((layoutInfo and 0xc00) == 0) withPadding2 or (if (group.changed(padding)) 2048 else 1024)
    else withPadding2
    // contentScope is an Int, so it is compared by value rather than by instance.
    val withIndicator: Int = if ((finalBits and 0x10) != 0) withPadding3 or 0x6000
    else if ((layoutInfo and 0x6000) == 0) withPadding3 or (if (group.changed(contentScope)) 16384 else 8192)
    else withPadding3
    val withPadding4: Int = if ((finalBits and 0x20) != 0) withIndicator or 0x30000
    else if ((layoutInfo and 0x30000) == 0) withIndicator or (if (group.changed(padding2)) 131072 else 65536)
    else withIndicator
    val withPadding5: Int = if ((finalBits and 0x40) != 0) withPadding4 or 0x180000
    else if ((layoutInfo and 0x180000) == 0) withPadding4 or (if (group.changed(padding3)) 1048576 else 524288)
    else withPadding4
    // contentPadding is handled like the indicator in the callers: when defaulted it reads as
    // unchanged, and its slot is cleared later.
    val withIndicatorState: Int = if ((layoutInfo and 0xc00000) == 0) withPadding5 or (if ((finalBits and 0x80) == 0 && group.changed(contentPadding)) 8388608 else 4194304)
    else withPadding5
    var withIndicatorState2: Int = if ((finalBits and 0x100) != 0) withIndicatorState or 0x6000000
    else if ((layoutInfo and 0x6000000) == 0) withIndicatorState or (if (group.changedInstance(content)) 67108864 else 33554432)
    else withIndicatorState
    val shouldRender: Boolean = (withIndicatorState2 and 0x2492493) != 38347922 || !group.skipping
    if (shouldRender) {
        group.startDefaults()
        if ((layoutInfo and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
            // 0xfe3fffff clears bits 0x1c00000, the contentPadding slot, leaving it uncertain.
            if ((finalBits and 0x80) != 0) withIndicatorState2 = withIndicatorState2 and 0xfe3fffff.toInt()
        } else {
            if ((finalBits and 0x20) != 0) modifierValue = Modifier
            if ((finalBits and 0x40) != 0) spacing = Dimens.fromInt(0)
            if ((finalBits and 0x80) != 0) {
                flingValue = ScrollDefaults.defaultIndicator(alignment, null, group, withIndicatorState2 and 0xe or 0x180, 2)
                withIndicatorState2 = withIndicatorState2 and 0xfe3fffff.toInt()
            }
        }
        group.endDefaults()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2035733443, withIndicatorState2, -1,
                KeyTable.decode("", (KeyStem.seed() xor 0xffffa21c.toInt()).toShort()))
        }
        // Builds the bits for resolveFloat's (value, direction) slots: padding moves from 0x1c00
        // down to 0xe by shr 9, and display stays at 0x70.
        val alignResolved: Int = (withIndicatorState2 shr 9 and 0xe) or (withIndicatorState2 and 0x70)
        // Both values are in pixels; resolveFloat gives top or start, and resolveFloatOrDefault
        // gives bottom or end.
        val beforePadding: Float = resolveFloat(padding, display, group, alignResolved)
        val startPadding: Float = resolveFloatOrDefault(padding, display, group, alignResolved)
        ComposerKt.sourceInformationMarkerStart(group, 2025986753,
            RotatedText.decode("", (KeySpring.seed() xor 0x63cd).toShort()))
        // A value of 256 in the 0x380 slot means indicatorState was reported different; only then,
        // or on first composition, is the mapper recreated.
        val invalid = (withIndicatorState2 and 0x380) == 256
        var remembered: Any? = group.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = PointerOffsetMapper(indicatorState, beforePadding, startPadding)
            group.updateRememberedValue(remembered)
        }
        val dynamicOffset: PointerOffsetMapper = remembered as PointerOffsetMapper
        ComposerKt.sourceInformationMarkerEnd(group)
        val floatVector: SnapAnchor = ScrollMath.snapPosition(dynamicOffset)
        // Each axis gets its own replace-group key, so switching axis discards the other branch's
        // slots; an axis that is neither gets an empty group.
        if (display != ScrollAxis.Horizontal) {
            if (display != ScrollAxis.Vertical) {
                group.startReplaceGroup(-1615314857)
                group.endReplaceGroup()
            } else {
                group.startReplaceGroup(-1616959128)
                ComposerKt.sourceInformation(group,
                    WrappedText.decode("", (KeyStem.seed() xor 0xffffd33e.toInt()).toShort(),
                        (KeyStem.seed() xor 0xfffff598.toInt()).toShort()))
                val appendBlock: PageScrollState = alignment.layoutInfo()
                val localInfo = ShiftedText.decode("", (KeyBase.seed() xor 0xffff994c.toInt()).toShort())
                // For the vertical list only start and end padding are passed, with 0f in the
                // other two positions, because top and bottom already went into dynamicOffset.
                PageLists.vertical(
                    appendBlock,
                    modifierValue,
                    Paddings.withDefaults(
                        Paddings.start(padding,
                            LocalReads.readLayoutDirection(2023513938, group, group, localInfo) as LayoutDir),
                        0.0f,
                        Paddings.end(padding,
                            LocalReads.readLayoutDirection(2023513938, group, group, localInfo) as LayoutDir),
                        0.0f,
                        10,
                        null
                    ),
                    dynamicOffset,
                    contentScope,
                    spacing,
                    null,
                    flingValue,
                    false,
                    false,
                    null,
                    null,
                    floatVector,
                    LambdaHolders.track(-817308503, true, VerticalSlotContent(alignment, dynamicOffset, content), group, 54),
                    group,
                    (withIndicatorState2 shr 12 and 0x70) or (withIndicatorState2 and 0xe000)
                        or (withIndicatorState2 shr 3 and 0x70000) or (withIndicatorState2 and 0x1c00000),
                    3072,
                    3904
                )
                group.endReplaceGroup()
            }
        } else {
            group.startReplaceGroup(-1618653092)
            ComposerKt.sourceInformation(group,
                OffsetText.decode("", (KeySpring.seed() xor 0x4cee).toShort()))
            // For the horizontal list only top and bottom are passed, with 0f for the other two,
            // because start and end already went into dynamicOffset through the resolved padding.
            PageLists.horizontal(
                alignment.layoutInfo(),
                modifierValue,
                Paddings.withDefaults(0.0f, padding.top(), 0.0f, padding.bottom(), 5, null),
                dynamicOffset,
                contentScope,
                spacing,
                null,
                flingValue,
                false,
                false,
                null,
                null,
                floatVector,
                LambdaHolders.track(687111200, true, ContinuationEmitter(alignment, dynamicOffset, content), group, 54),
                group,
                (withIndicatorState2 shr 12 and 0x70) or (withIndicatorState2 and 0xe000)
                    or (withIndicatorState2 shr 3 and 0x70000) or (withIndicatorState2 and 0x1c00000),
                3072,
                3904
            )
            group.endReplaceGroup()
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        group.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = group.endRestartGroup()
    // Registers ValidationLambda with the original layoutInfo and finalBits, so a restart reruns
    // this function with the resolved values.
    if (scope != null) scope.updateScope(ValidationLambda(alignment, display, indicatorState, padding, contentScope,
        modifierValue, spacing, flingValue, content, layoutInfo, finalBits))
}
