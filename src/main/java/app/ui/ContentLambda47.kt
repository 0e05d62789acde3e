/*
 * Renders a three-slot layout from a composable lambda. invoke unpacks the composer and change
 * flags and passes them to render, which emits one outer node holding an optional leading box, a
 * center box that is always emitted, and an optional trailing box. Every node is built the same
 * way: take the key hash and locals, materialize a modifier, start or reuse a node, reapply the
 * key hash when the node is new or the hash changed, then set the modifier. Each slot runs its
 * content lambda under a color read from state and a style measured once near the top of render.
 */
package app.ui

/**
 * Holds the two optional side-slot lambdas, the required lambda that render draws in the center
 * slot, and the state that supplies each slot's color. The 2 passed to LambdaBase matches the two
 * parameters that invoke takes.
 */
class ContentLambda47(
    @JvmField val leadingContent: BinaryFunction2<Composer, Int, Unit2>?,
    @JvmField val trailingContent: BinaryFunction2<Composer, Int, Unit2>?,
    @JvmField val state: SpacingValues2,
    @JvmField val trailing: BinaryFunction2<Composer, Int, Unit2>
) : LambdaBase(2),
    BinaryFunction2<Any?, Any?, Any?> {

    /**
     * The casts throw ClassCastException on other types, and any Number is accepted for p2 and
     * truncated by toInt, so callers must pass a composer and the change bitmask in that order.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        render(p1 as Composer, (p2 as Number).toInt())
        return Unit2.INSTANCE
    }

    /**
     * The tracer start at the top is paired with the traceEventEnd at the bottom only when tracing
     * is active. The early return below exits after skipToGroupEnd and never reaches the
     * group-ending calls at the end.
     */
    fun render(composer: Composer, changed: Int) {
        Tracer.recordStart(
            composer,
            StringCrypt.decodeLegacy("", (SeedSource.next() xor 0xFFFFA0A4.toInt()).toShort())
        )
        // Skipping needs both conditions. For example, changed = 6 gives 6 and 3 = 2, so render
        // skips if the composer also reports skipping, while changed = 1 gives 1 and always
        // recomposes.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (Tracer.isTraceInProgress()) Tracer.traceEventStart(
            317290958,
            changed,
            -1,
            EventNameDecoder.decode("", (SlotStore.next() xor 0x4193).toShort())
        )
        val scope = ScopeKind.INSTANCE
        // Each measurement feeds one slot. The leading-key result (imeVisible) goes to the leading
        // slot, the center-key result (end) to the center slot, and the trailing-key result
        // (start) to the trailing slot, so the names do not match the slots they serve.
        val start = FormatConfig.measure(scope.trailingStyleKey(), composer, 6)
        val imeVisible = FormatConfig.measure(scope.leadingStyleKey(), composer, 6)
        val end = FormatConfig.measure(scope.centerStyleKey(), composer, 6)
        val colorScheme = Modifier3.INSTANCE
        // This modifier belongs only to the outer node; each inner box builds its own from
        // colorScheme.
        val modifier = BoxLayout.fillMax(
            colorScheme,
            ButtonDefaultsKt.smallPadding(),
            0.0f,
            2,
            null
        )
        // The slot blocks read these local copies. The center block renders trailingLocal, while
        // trailingContentLocal decides whether the trailing box exists.
        val leading = leadingContent
        val trailingContentLocal = trailingContent
        val stateLocal = state
        val trailingLocal = trailing

        // Marker text is rebuilt from shifted code points
        val rowSeed = (SeedGenerator2.next() xor 0x709F).toShort()
        // The array is sized from the source string's length, and the loop writes one entry per
        // item the reader yields. String then uses only the first rowLength entries, so unused
        // capacity is dropped.
        val rowCodes = IntArray("".length)
        val rowReader = CodePointReader("")
        var rowLength = 0
        while (rowReader.hasNext()) {
            val ch = rowReader.next()
            val mapper = CharMapper.of(ch)
            // Each output code is charOf(2 * rowSeed + index + input code). For example, rowSeed
            // 3, index 1 and input code 100 give 107.
            rowCodes[rowLength] = mapper.charOf(rowSeed + rowSeed + rowLength + mapper.codeOf(ch))
            rowLength++
        }
        Tracer.setText(composer, -483455358, String(rowCodes, 0, rowLength))
        val space = Preset.INSTANCE.current()
        val alignments = AlignmentConstants.INSTANCE
        // shape is the measure policy that bind attaches to the outer node, built from the current
        // preset and alignment.
        val shape = ViewRenderer.warmUpMeasure(space, alignments.current(), composer, 0)
        val layoutInfo = StringDecoder4.decode(
            "", (SeedGenerator2.next() xor 0x51BB).toShort(), (SeedGenerator2.next() xor
                    0x107).toShort()
        )
        Tracer.setText(composer, -1323940314, layoutInfo)
        val keyHash = ComposerSupport.compoundKeyHash(composer, 0)
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeCompanion = MrtdSessionState.INSTANCE
        val parent = nodeCompanion.layoutCallbacks()
        val nodeInfo = CryptoUtil.decode(
            "", (SeedSource3.next() xor 0xFFFFC0A5.toInt()).toShort()
        )
        Tracer.setText(composer, -692256719, nodeInfo)
        // A null current value makes invalidApplier run before any node is started.
        if (composer.getCurrentValue() == null) ComposerSupport.invalidApplier()
        composer.startNode()
        // On first composition a node is created from the layout callbacks; on recomposition the
        // existing node at this position is reused instead.
        if (composer.isInserting()) composer.createNode(parent)
        else composer.useNode()
        val node = MutableStateValue.current(composer)

        val setter = HashUtil.bind(nodeCompanion, node, shape, node, locals)
        // The key hash is reapplied only for a new node or when the remembered value differs, so
        // an unchanged position does no extra work.
        if (node.isInserting() || !Equality.areEqual(node.rememberedValue(), keyHash)) {
            HashUtil.applyHash(setter, keyHash, node, keyHash)
        }
        // The materialized modifier is set on every pass, unlike the key hash above.
        MutableStateValue.updateValue(node, materialized, nodeCompanion.context())
        Tracer.setText(
            composer, -384862393, MarkerTextDecoder.decode(
                "",
                (SeedSource3.next() xor 0xFFFFC837.toInt()).toShort(),
                (SeedSource3.next() xor 0xFFFFDF68.toInt()).toShort()
            )
        )
        val layoutScope = LayoutCallbacks.INSTANCE
        Tracer.setText(
            composer,
            -459254051,
            StringDecoderB.decode("", (RandomSource2.next() xor 0x6817).toShort())
        )
        // The leading block sits inside this replace group, which endReplaceGroup closes whether
        // or not leading is null, so adding or removing the leading slot swaps the group's
        // contents rather than shifting later slots.
        composer.startReplaceGroup(955016030)
        Tracer.recordStart(
            composer, StringDecoderC2.decode(
                "",
                (SeededRandom.next() xor 0xFFFFBDD0.toInt()).toShort(),
                (SeededRandom.next() xor 0xFFFFEF0F.toInt()).toShort()
            )
        )
        val phoneSeed = (SeededRandom.next() xor 0xFFFF9757.toInt()).toShort()
        val phoneShift = (SeededRandom.next() xor 0xFFFFD823.toInt()).toShort()
        val phoneCodes = IntArray("".length)
        val phoneReader = CodePointReader("")
        var phoneLength = 0
        while (phoneReader.hasNext()) {
            val ch = phoneReader.next()
            val mapper = CharMapper.of(ch)
            // Each output code is the input code minus (phoneSeed + index) minus phoneShift. For
            // example, seed 4, shift 2, index 1 and code 50 give 43.
            phoneCodes[phoneLength] = mapper.charOf(mapper.codeOf(ch) - (phoneSeed + phoneLength) - phoneShift)
            phoneLength++
        }
        val phoneId = String(phoneCodes, 0, phoneLength)
        val policySeed = (MinidumpWriter.next() xor 0xFFFF8D50.toInt()).toShort()
        val policyCodes = IntArray("".length)
        val policyReader = CodePointReader("")
        var policyLength = 0
        while (policyReader.hasNext()) {
            val ch = policyReader.next()
            val mapper = CharMapper.of(ch)
            // Here the mapping adds instead of subtracting: policySeed + index + code.
            policyCodes[policyLength] = mapper.charOf(policySeed + policyLength + mapper.codeOf(ch))
            policyLength++
        }
        val policyInfo = String(policyCodes, 0, policyLength)

        // Leading slot
        if (leading != null) {
            // The leading box gets its own spacing modifier, not the outer fill modifier.
            val leadingModifier = ArgonParams.create(
                colorScheme,
                ButtonDefaultsKt.itemSpacing(),
                0.0f,
                2,
                null
            )
            // The leading, center and trailing boxes all get a policy from the same key, alignment
            // and policyInfo.
            val modifierFactory = CustomStrategy2.create(733328855, composer, alignments, policyInfo, false)
            Tracer.setText(composer, -1323940314, layoutInfo)
            val leadingKeyHash = ComposerSupport.compoundKeyHash(composer, 0)
            val leadingLocals = composer.currentLocals()
            val leadingMaterialized = ModifierMaterializer.materialize(composer, leadingModifier)
            val leadingParent = nodeCompanion.layoutCallbacks()
            Tracer.setText(composer, -692256719, nodeInfo)
            if (composer.getCurrentValue() == null) ComposerSupport.invalidApplier()
            composer.startNode()
            if (composer.isInserting()) composer.createNode(leadingParent)
            else composer.useNode()
            val leadingNode = MutableStateValue.current(composer)

            val leadingSetter = HashUtil.bind(nodeCompanion, leadingNode, modifierFactory, leadingNode, leadingLocals)
            if (leadingNode.isInserting() || !Equality.areEqual(leadingNode.rememberedValue(), leadingKeyHash)) {
                HashUtil.applyHash(leadingSetter, leadingKeyHash, leadingNode, leadingKeyHash)
            }
            MutableStateValue.updateValue(leadingNode, leadingMaterialized, nodeCompanion.context())
            Tracer.setText(composer, -2146769399, phoneId)
            val leadingBoxScope = ContentInsets.INSTANCE
            val leadingSeed = (SeedGenerator2.next() xor 0x5DCA).toShort()
            val leadingCodes = IntArray("".length)
            val leadingReader = CodePointReader("")
            var leadingLength = 0
            while (leadingReader.hasNext()) {
                val ch = leadingReader.next()
                val mapper = CharMapper.of(ch)
                leadingCodes[leadingLength] =
                    mapper.charOf(mapper.codeOf(ch) - (leadingSeed + leadingSeed + leadingSeed + leadingLength))
                leadingLength++
            }
            // This text is set only when the leading slot exists, before its content runs.
            Tracer.setText(composer, 1468424960, String(leadingCodes, 0, leadingLength))
            // leading runs with the leading color boxed from state and the imeVisible style, which
            // makes these values visible to its content.
            LocalProvider.provide(
                arrayOf(
                    ColorLocal.get().provides(ColorBoxing.box(stateLocal.leadingColor())),
                    StyleLocal.get().provides(imeVisible)
                ), leading, composer, ProvidedEntry.DEFAULT_FLAGS
            )
            // This closes the leading node opened by startNode above; skipping it would leave the
            // center box nested inside the leading one.
            HashUtil.finishComposition(composer, composer, composer, composer, composer)
            Unit2.INSTANCE
        }
        composer.endReplaceGroup()

        // Center slot
        val boxModifier = ButtonDefaultsKt.createPadding(
            colorScheme,
            leading != null,
            trailingContentLocal != null
        )
        // The center padding above takes two flags for whether each neighbour exists. For example,
        // with only a leading slot, createPadding gets (true, false).
        val boxPolicy = CustomStrategy2.create(733328855, composer, alignments, policyInfo, false)
        Tracer.setText(composer, -1323940314, layoutInfo)
        val boxKeyHash = ComposerSupport.compoundKeyHash(composer, 0)
        val boxLocals = composer.currentLocals()
        val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
        val boxRoot = nodeCompanion.layoutCallbacks()
        Tracer.setText(composer, -692256719, nodeInfo)
        if (composer.getCurrentValue() == null) ComposerSupport.invalidApplier()
        composer.startNode()
        if (composer.isInserting()) composer.createNode(boxRoot)
        else composer.useNode()
        val boxNode = MutableStateValue.current(composer)

        val boxSetter = HashUtil.bind(nodeCompanion, boxNode, boxPolicy, boxNode, boxLocals)
        if (boxNode.isInserting() || !Equality.areEqual(boxNode.rememberedValue(), boxKeyHash)) {
            HashUtil.applyHash(boxSetter, boxKeyHash, boxNode, boxKeyHash)
        }
        MutableStateValue.updateValue(boxNode, boxMaterialized, nodeCompanion.context())
        // The center box repeats the leading box's sequence with its own modifier, reusing the
        // layoutInfo, nodeInfo and phoneId texts.
        Tracer.setText(composer, -2146769399, phoneId)
        val boxScope = ContentInsets.INSTANCE
        val boxSeed = (MinidumpWriter.next() xor 0xFFFFE211.toInt()).toShort()
        val boxStep = (MinidumpWriter.next() xor 0xFFFF89C5.toInt()).toShort()
        val boxCodes = IntArray("".length)
        val boxReader = CodePointReader("")
        var boxLength = 0
        while (boxReader.hasNext()) {
            val ch = boxReader.next()
            val mapper = CharMapper.of(ch)
            // Kotlin's infix xor binds looser than *, so the offset is (index * boxStep) xor
            // boxSeed. For example, index 2, step 3 and seed 5 give 6 xor 5 = 3, which is
            // subtracted from the code.
            boxCodes[boxLength] = mapper.charOf(mapper.codeOf(ch) - (boxLength * boxStep xor boxSeed.toInt()))
            boxLength++
        }
        Tracer.setText(composer, -1959181329, String(boxCodes, 0, boxLength))
        val entries = arrayOf(
            ColorLocal.get().provides(ColorBoxing.box(stateLocal.centerColor())),
            StyleLocal.get().provides(end)
        )
        val flags = ProvidedEntry.DEFAULT_FLAGS
        // The center slot runs the required trailing field under the center color and the end
        // style. These flags are reused for the trailing slot.
        LocalProvider.provide(entries, trailingLocal, composer, flags)
        HashUtil.finishComposition(composer, composer, composer, composer, composer)
        // This second replace group surrounds the optional trailing block.
        composer.startReplaceGroup(955039618)
        Tracer.recordStart(
            composer, StringDecoderC2.decodeValue(
                "",
                (SeedSource.next() xor 0xFFFFADA5.toInt()).toShort(),
                (SeedSource.next() xor 0xFFFFD424.toInt()).toShort()
            )
        )

        // Trailing slot
        if (trailingContentLocal != null) {
            // The trailing box gets a minimum width and then end padding only; the other three
            // padding sides are passed as zero.
            val trailingModifier = BoxLayout.padding(
                SizeModifiers.sizeIn(
                    colorScheme,
                    ButtonDefaultsKt.minWidth(),
                    0.0f,
                    2,
                    null
                ), 0.0f, 0.0f, 0.0f, ButtonDefaultsKt.endPadding(), 7, null
            )
            val trailingPolicy = CustomStrategy2.create(733328855, composer, alignments, policyInfo, false)
            Tracer.setText(composer, -1323940314, layoutInfo)
            val trailingKeyHash = ComposerSupport.compoundKeyHash(composer, 0)
            val trailingLocals = composer.currentLocals()
            val trailingMaterialized = ModifierMaterializer.materialize(composer, trailingModifier)
            val trailingRoot = nodeCompanion.layoutCallbacks()
            Tracer.setText(composer, -692256719, nodeInfo)
            if (composer.getCurrentValue() == null) ComposerSupport.invalidApplier()
            composer.startNode()
            if (composer.isInserting()) composer.createNode(trailingRoot)
            else composer.useNode()
            val trailingNode = MutableStateValue.current(composer)

            val trailingSetter = HashUtil.bind(nodeCompanion, trailingNode, trailingPolicy, trailingNode, trailingLocals)
            if (trailingNode.isInserting() || !Equality.areEqual(trailingNode.rememberedValue(), trailingKeyHash)) {
                HashUtil.applyHash(trailingSetter, trailingKeyHash, trailingNode, trailingKeyHash)
            }
            MutableStateValue.updateValue(trailingNode, trailingMaterialized, nodeCompanion.context())
            Tracer.setText(composer, -2146769399, phoneId)
            val trailingSeed = (SeededRandom.next() xor 0xFFFF83F9.toInt()).toShort()
            val trailingCodes = IntArray("".length)
            val trailingReader = CodePointReader("")
            var trailingLength = 0
            while (trailingReader.hasNext()) {
                val ch = trailingReader.next()
                val mapper = CharMapper.of(ch)
                // Each output code is the input code minus (trailingSeed + index).
                trailingCodes[trailingLength] = mapper.charOf(mapper.codeOf(ch) - (trailingSeed + trailingLength))
                trailingLength++
            }
            Tracer.setText(composer, 1469278235, String(trailingCodes, 0, trailingLength))
            // trailingContentLocal runs under the trailing color and the start style measured at
            // the top.
            LocalProvider.provide(
                arrayOf(
                    ColorLocal.get().provides(ColorBoxing.box(stateLocal.trailingColor())),
                    StyleLocal.get().provides(start)
                ), trailingContentLocal, composer, flags
            )
            HashUtil.finishComposition(composer, composer, composer, composer, composer)
            Unit2.INSTANCE
        }
        // This closing call runs whether or not the trailing slot was emitted, after all three
        // boxes.
        HashUtil.endRestartGroup(composer, composer, composer, composer, composer)
        Tracer.skipToGroupEnd(composer)
        // traceEventEnd runs only if tracing is still in progress, matching the conditional
        // traceEventStart near the top.
        if (Tracer.isTraceInProgress()) Tracer.traceEventEnd()
    }
}
