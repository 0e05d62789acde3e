/*
 * Renders two composable UI functions, a screen that draws a scaffold and a content body that
 * draws a two-item option picker, and routes every call through one selector switch. Each public
 * static method passes a fixed selector and its arguments to dispatch. Dispatch divides the
 * selector by a constant XORed with DispatchSeed.nextInt(), runs the case matching the remainder,
 * and returns null when no case matches. The screen case gives contentLambda to ScreenScaffold as
 * its content. Both rendering cases follow the compose runtime protocol: record source
 * information, test change bits, trace while a trace is active, remember callbacks across
 * recompositions, or skip to the group end. Display strings are built at call time by
 * per-character arithmetic on values drawn from several random sources.
 */
package app.ui

object ViewDispatcher {
    /**
     * Lambda for the padded content, created by LambdaFactory with key 327932210, the same key the
     * padded-content case passes to traceEventStart. The field is public and mutable, so assigning
     * it changes what the screen case passes to ScreenScaffold on its next run.
     */
    @JvmField
    var contentLambda: Lambda3<ContentPadding, UiComposer, Int, VoidResult> =
        LambdaFactory.lambdaInstance(327932210, false, ContentLambdaTable(5)) as Lambda3<ContentPadding, UiComposer, Int, VoidResult>

    /**
     * Lambda for the whole screen, created with key 646274755, which matches the trace key of the
     * scaffold case. dispatchInstance returns it on remainder 2.
     */
    @JvmField
    var screenLambda: Lambda2<UiComposer, Int, VoidResult> =
        LambdaFactory.lambdaInstance(646274755, false, ScreenLambdaTable(4)) as Lambda2<UiComposer, Int, VoidResult>

    /**
     * Passes a fixed selector to dispatch, but the case that runs depends on the divisor computed
     * there, so the selector alone does not fix the branch.
     */
    @JvmStatic
    fun screen(composer: UiComposer, changed: Int): VoidResult? {
        return dispatch(431802, composer, changed) as VoidResult?
    }

    @JvmStatic
    fun content(padding: ContentPadding?, composer: UiComposer, changed: Int): VoidResult? {
        return dispatch(119582, padding, composer, changed) as VoidResult?
    }

    @JvmStatic
    fun screenBody(composer: UiComposer, changed: Int): VoidResult? {
        return dispatch(544737, composer, changed) as VoidResult?
    }

    // Every member is reached through a selector; the modulus is supplied by DispatchSeed at runtime.
    @JvmStatic
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        // Every matched case assigns result, and only the else branch returns early with null.
        val result: VoidResult?
        when (selector % (0x866613cd.toInt() xor DispatchSeed.nextInt())) {
            5 -> result = emptyActionBody()
            6 -> result = ignoreOptionBody(args[0] as OptionKind?)
            // Cases 7 and 8 call screenBody and contentBody, which enter dispatch again with their
            // own selectors, so the nested call picks its branch from a fresh divisor.
            7 -> result = screenBody(args[0] as UiComposer, args[1] as Int)
            8 -> result = contentBody(args[0] as ContentPadding?, args[1] as UiComposer, args[2] as Int)
            // The arguments are cast in this order: content padding, composer, then the caller's
            // change bits. A value of the wrong type at any position throws ClassCastException.
            9 -> {
                val padding = args[0] as ContentPadding?
                val composer = args[1] as UiComposer
                var dirty = args[2] as Int
                // The key and seed for the source-information text come from two separate
                // PcgRandom draws, each truncated to 16 bits by toShort.
                val infoKey = (PcgRandom.nextInt() xor 0xffffb39f.toInt()).toShort()
                val infoSeed = PcgRandom.nextInt()
                ComposeRuntime.sourceInformation(
                    composer,
                    StringDecoder4.decode("", infoKey, (infoSeed xor 0xffffe621.toInt()).toShort()),
                )
                // When bits 1 and 2 are both clear, the padding is compared with the composer's
                // stored value: a change ORs in 4 and no change ORs in 2. For example, dirty 16
                // with unchanged padding becomes 18.
                if ((dirty and 6) == 0) {
                    val changedBits: Int
                    if (composer.changed(padding)) {
                        changedBits = 4
                    } else {
                        changedBits = 2
                    }
                    dirty = dirty or changedBits
                }
                // Masking with 19 keeps bits 0, 1 and 4, and the first argument is false only when
                // bits 1 and 4 are set and bit 0 is clear. Continuing the example, 18 and 19 gives
                // 18, so the body asks to skip; dirty 0 with unchanged padding becomes 2 and runs.
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    // The trace text is built only while a trace is active. traceEventStart here
                    // must stay paired with the traceEventEnd after rendering.
                    if (ComposeRuntime.isTraceInProgress()) {
                        val traceKey = (RandomSource.nextInt() xor 0xe5e).toShort()
                        val traceChars = IntArray("".length)
                        val traceCursor = StringCursor("")
                        var traceLength = 0
                        // Each code point's decoder offset is added to a KeyTable entry XORed with
                        // twice the key plus the index. The index cycles through the table modulo
                        // its size. The buffer is sized by the source's char count, which is never
                        // less than its code-point count.
                        while (traceCursor.hasNextCodePoint()) {
                            val codePoint = traceCursor.nextCodePoint()
                            val decoder = CharDecoder.forCodePoint(codePoint)
                            val offset = decoder.offset(codePoint)
                            val tableKey = KeyTable.table[traceLength % KeyTable.table.size].toInt()
                            val mixed = traceKey + traceKey + traceLength
                            traceChars[traceLength] = decoder.encode((tableKey xor mixed) + offset)
                            traceLength++
                        }
                        ComposeRuntime.traceEventStart(327932210, dirty, -1, String(traceChars, 0, traceLength))
                    }
                    // First option item: PRIMARY kind, with the title and label built below.
                    val firstKind = OptionKind.PRIMARY
                    val titleSeed = SeedPool.nextInt()
                    val titleBase = (titleSeed xor 0xffffb515.toInt()).toShort()
                    val stepSeed = SeedPool.nextInt()
                    val titleStep = (stepSeed xor 0xffffc3ec.toInt()).toShort()
                    val titleChars = IntArray("".length)
                    val titleCursor = StringCursor("")
                    var titleLength = 0
                    while (titleCursor.hasNextCodePoint()) {
                        val codePoint = titleCursor.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(codePoint)
                        val offset = decoder.offset(codePoint)
                        val tableKey = KeyTable.table[titleLength % KeyTable.table.size].toInt()
                        // The mix is the index times a step plus a base, each taken from its own
                        // SeedPool draw. For index 2, step 3 and base 5 the mix is 11; it is XORed
                        // with the table entry and the result is subtracted from the offset.
                        val mixed = titleLength * titleStep + titleBase
                        titleChars[titleLength] = decoder.encode(offset - (tableKey xor mixed))
                        titleLength++
                    }
                    val firstTitle = String(titleChars, 0, titleLength)
                    // The label adds the key three times plus the index to the offset, without a
                    // KeyTable entry.
                    val labelKey = (SeedPool.nextInt() xor 0xffffc20d.toInt()).toShort()
                    val labelChars = IntArray("".length)
                    val labelCursor = StringCursor("")
                    var labelLength = 0
                    while (labelCursor.hasNextCodePoint()) {
                        val codePoint = labelCursor.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(codePoint)
                        val offset = decoder.offset(codePoint)
                        val mixed = labelKey + labelKey + labelKey + labelLength
                        labelChars[labelLength] = decoder.encode(mixed + offset)
                        labelLength++
                    }
                    // The array has two slots, and both are filled, at indices 0 and 1, before
                    // listOf receives it.
                    val items = arrayOfNulls<OptionItem>(2)
                    val firstLabel = String(labelChars, 0, labelLength)
                    items[0] = OptionItem(firstKind, firstTitle, firstLabel)
                    val secondKind = OptionKind.SECONDARY
                    // The second item uses SECONDARY kind. Its title and label come from library
                    // decoders, each given two 16-bit keys drawn from PcgRandom and RandomSource
                    // respectively.
                    val secondTitle = StringDecoderC2.decodeAlternate(
                        "",
                        (PcgRandom.nextInt() xor 0xffffb5ac.toInt()).toShort(),
                        (PcgRandom.nextInt() xor 0xffff98b2.toInt()).toShort(),
                    )
                    val secondLabel = StringDecoder.decode(
                        "",
                        (RandomSource.nextInt() xor 0x34bd).toShort(),
                        (RandomSource.nextInt() xor 0x5c11).toShort(),
                    )
                    items[1] = OptionItem(secondKind, secondTitle, secondLabel)
                    val options = CollectionUtils.listOf(items)
                    // The marker text shifts each code point by the key plus its index. It labels
                    // the marker group that surrounds the remembered-value lookup.
                    val markerSeed = PcgRandom.nextInt()
                    val markerKey = (markerSeed xor 0x3e0c.inv()).toShort()
                    val markerChars = IntArray("".length)
                    val markerCursor = StringCursor("")
                    var markerLength = 0
                    while (markerCursor.hasNextCodePoint()) {
                        val codePoint = markerCursor.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(codePoint)
                        markerChars[markerLength] = decoder.encode(markerKey + markerLength + decoder.offset(codePoint))
                        markerLength++
                    }
                    ComposeRuntime.sourceInformationMarkerStart(composer, 1610257108, String(markerChars, 0, markerLength))
                    // On first composition the slot holds the empty sentinel, so a new
                    // SelectionCallbacks(20) is stored. Later recompositions reuse that same
                    // instance, which keeps onSelect stable. The cast to Callback1 relies on the
                    // slot holding that instance.
                    var remembered = composer.rememberedValue()
                    if (remembered === UiComposer.Companion.empty) {
                        remembered = SelectionCallbacks(20)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Callback1
                    ComposeRuntime.sourceInformationMarkerEnd(composer)
                    // The modifier fills the available size first and then applies the incoming
                    // padding, so the picker is laid out inside the padded area.
                    val modifier = PaddingModifiers.padding(SizeModifiers.fillMax(UiModifier.Companion, 0.0f, 1, null), padding)
                    val headerSeed = SeedGenerator.nextInt()
                    // The header comes from KeyTable.decode with one 16-bit key, while the
                    // subtitle uses separate base and step draws from SeededRandom.
                    val header = KeyTable.decode("", (headerSeed xor 0xffffedbb.toInt()).toShort())
                    val subtitleSeed = SeededRandom.nextInt()
                    val subtitleBase = (subtitleSeed xor 0x47c6).toShort()
                    val subtitleStepSeed = SeededRandom.nextInt()
                    val subtitleStep = (subtitleStepSeed xor 0x4c4c).toShort()
                    val subtitleChars = IntArray("".length)
                    val subtitleCursor = StringCursor("")
                    var subtitleLength = 0
                    while (subtitleCursor.hasNextCodePoint()) {
                        val codePoint = subtitleCursor.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(codePoint)
                        val offset = decoder.offset(codePoint)
                        val mixed = subtitleLength * subtitleStep
                        // The index times the step is XORed with the base and subtracted from the
                        // offset. At index 0 the mix is 0, so only the base applies.
                        subtitleChars[subtitleLength] = decoder.encode(offset - (subtitleBase.toInt() xor mixed))
                        subtitleLength++
                    }
                    // Passes the header, option list, subtitle, remembered callback and modifier
                    // by position; the two trailing integers go to the picker unchanged.
                    OptionPicker.render(
                        header,
                        options,
                        String(subtitleChars, 0, subtitleLength),
                        onSelect,
                        modifier,
                        composer,
                        3462,
                        0,
                    )
                    if (ComposeRuntime.isTraceInProgress()) {
                        ComposeRuntime.traceEventEnd()
                    }
                } else {
                    // On the skip path no strings are built and no picker is rendered for this
                    // group.
                    composer.skipToGroupEnd()
                }
                // The executed path and the skipped path both end with VoidResult.
                result = VoidResult
            }
            // Casts its argument and discards it: a non-OptionKind value throws
            // ClassCastException, while null passes.
            10 -> {
                args[0] as OptionKind?
                result = VoidResult
            }
            11 -> {
                val composer = args[0] as UiComposer
                val changed = args[1] as Int
                val infoSeed = EntropySource.nextInt()
                val infoStepSeed = EntropySource.nextInt()
                ComposeRuntime.sourceInformation(
                    composer,
                    StringDecoderC2.decode(
                        "",
                        (infoSeed xor 0xf63.inv()).toShort(),
                        (infoStepSeed xor 0x717d.inv()).toShort(),
                    ),
                )
                // Only bits 0 and 1 are tested, and the first argument is false only when they
                // equal 2. For example, changed 2 asks to skip, while 0 or 3 runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposeRuntime.isTraceInProgress()) {
                        // The trace text subtracts the key plus the index from each code point's
                        // offset.
                        val traceKey = (PcgRandom.nextInt() xor 0xffffdf04.toInt()).toShort()
                        val traceChars = IntArray("".length)
                        val traceCursor = StringCursor("")
                        var traceLength = 0
                        while (traceCursor.hasNextCodePoint()) {
                            val codePoint = traceCursor.nextCodePoint()
                            val decoder = CharDecoder.forCodePoint(codePoint)
                            val offset = decoder.offset(codePoint)
                            val mixed = traceKey + traceLength
                            traceChars[traceLength] = decoder.encode(offset - mixed)
                            traceLength++
                        }
                        ComposeRuntime.traceEventStart(646274755, changed, -1, String(traceChars, 0, traceLength))
                    }
                    val markerSeed = RandomSource.nextInt()
                    ComposeRuntime.sourceInformationMarkerStart(
                        composer,
                        -1700214683,
                        ShortKeyDecoder.decode("", (markerSeed xor 0x1623).toShort()),
                    )
                    // On first composition a new ClickCallbacks(13) is stored inside the marker
                    // group keyed -1700214683, and later runs reuse it as onClick.
                    var remembered = composer.rememberedValue()
                    if (remembered === UiComposer.Companion.empty) {
                        remembered = ClickCallbacks(13)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Callback0
                    ComposeRuntime.sourceInformationMarkerEnd(composer)
                    // The first inset is zero dp and the other values are 0.0f; the 14 and null
                    // are passed to Insets.create unchanged.
                    val insets = Insets.create(Dimensions.dp(0), 0.0f, 0.0f, 0.0f, 14, null)
                    // The field is read at render time, so the scaffold receives whatever lambda
                    // is stored when this case runs.
                    val content = contentLambda
                    val titleSeed = SeededRandom.nextInt()
                    val titleKey = (titleSeed xor 0x7235).toShort()
                    val titleChars = IntArray("".length)
                    val titleCursor = StringCursor("")
                    var titleLength = 0
                    while (titleCursor.hasNextCodePoint()) {
                        val codePoint = titleCursor.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(codePoint)
                        val offset = decoder.offset(codePoint)
                        val tableKey = KeyTable.table[titleLength % KeyTable.table.size].toInt()
                        val mixed = titleKey + titleLength
                        titleChars[titleLength] = decoder.encode(offset - (tableKey xor mixed))
                        titleLength++
                    }
                    // Title, click callback, insets and content lambda fill fixed positional
                    // slots, and the three trailing integers go through unchanged. Moving any
                    // argument changes which parameter it fills.
                    ScreenScaffold.render(
                        true,
                        String(titleChars, 0, titleLength),
                        false,
                        null,
                        onClick,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        insets,
                        content,
                        composer,
                        24630,
                        3072,
                        4076,
                    )
                    if (ComposeRuntime.isTraceInProgress()) {
                        ComposeRuntime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result = VoidResult
            }
            // Returns VoidResult without reading any arguments.
            12 -> result = VoidResult
            else -> return null
        }
        return result
    }

    /**
     * Passes padding, composer and change bits to dispatch in the order that case 9 casts them.
     */
    @JvmStatic
    fun contentBody(padding: ContentPadding?, composer: UiComposer, changed: Int): VoidResult? {
        return dispatch(624451, padding, composer, changed) as VoidResult?
    }

    /**
     * Calls dispatch with no arguments, so only a case that reads no args can serve it.
     */
    @JvmStatic
    fun emptyActionBody(): VoidResult? {
        return dispatch(73085) as VoidResult?
    }

    /**
     * Passes the option through, and a matching case casts it to OptionKind.
     */
    @JvmStatic
    fun ignoreOptionBody(option: OptionKind?): VoidResult? {
        return dispatch(239158, option) as VoidResult?
    }

    /**
     * Uses the same divisor formula as dispatch: remainder 1 returns contentLambda, remainder 2
     * returns screenLambda, and any other remainder returns null.
     */
    private fun dispatchInstance(selector: Int, vararg args: Any?): Any? {
        val result: Any?
        when (selector % (0x866613cd.toInt() xor DispatchSeed.nextInt())) {
            1 -> result = contentLambda
            2 -> result = screenLambda
            else -> return null
        }
        return result
    }

    /**
     * Takes the same path as ignoreOptionBody but with its own selector, so the two can land on
     * different cases.
     */
    @JvmStatic
    fun ignoreOption(option: OptionKind?): VoidResult? {
        return dispatch(332156, option) as VoidResult?
    }

    /**
     * Calls dispatch with no arguments, so the result is null whenever the remainder matches no
     * case.
     */
    @JvmStatic
    fun emptyAction(): VoidResult? {
        return dispatch(139508) as VoidResult?
    }

    /**
     * The result is nullable because the selector's remainder depends on the current divisor, and
     * a miss returns null.
     */
    fun getContentLambda(): Lambda3<ContentPadding, UiComposer, Int, VoidResult>? {
        return dispatchInstance(179362) as Lambda3<ContentPadding, UiComposer, Int, VoidResult>?
    }

    /**
     * Returns null when 425154 leaves a remainder other than the stored-lambda cases.
     */
    fun getScreenLambda(): Lambda2<UiComposer, Int, VoidResult>? {
        return dispatchInstance(425154) as Lambda2<UiComposer, Int, VoidResult>?
    }

    /**
     * Gives any selector direct access to dispatchInstance, and only remainders 1 and 2 produce a
     * non-null result.
     */
    fun invokeMember(selector: Int, vararg args: Any?): Any? {
        return dispatchInstance(selector, *args)
    }
}
