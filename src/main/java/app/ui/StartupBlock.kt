/*
 * Renders a column whose first child is a line separator in the theme's line color, followed by
 * the supplied content. A one-argument block built from the animated float state is kept as a
 * remembered value and becomes the column's modifier. It is rebuilt only when that state object
 * changes. Node emission opens nested marker groups, creates or reuses the layout node, then sets
 * its measure policy, locals, key hash and modifier. The groups are closed in reverse order after
 * the content runs.
 */
package app.ui

@ClassTag
class StartupBlock(
    @JvmField val floatConsumer: AnimatedState<Float, StateVector>,
    @JvmField val colors: ThemeColors,
    content: TernaryFunction<in ContentScope, in NodeComposer, in Int, UnitValue>
) : ArityLambda(2), BinaryFunction<Any?, Any?, Any?> {

    /**
     * Cast to exact type arguments so that it can be invoked with the scope, the composer and the
     * flag value.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val content: TernaryFunction<ContentScope, NodeComposer, Int, UnitValue> =
        content as TernaryFunction<ContentScope, NodeComposer, Int, UnitValue>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument carries the change bitmask used for skipping.
        render(p1 as NodeComposer, (p2 as Number).toInt())
        return UnitValue.instance
    }

    fun render(composer: NodeComposer, changed: Int) {
        ComposerTools.sourceInformation(
            composer,
            TextDecoder.decode("", (SeedSource.value() xor 0x186a).toShort())
        )
        // When the low two bits equal 2 and the composer allows skipping, the whole group is
        // skipped. For example, changed 6 gives 6 and 3 = 2, while changed 0 never skips.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // The trace event is opened only while tracing, and the matching end below checks the same
        // condition.
        if (ComposerTools.isTraceInProgress()) {
            ComposerTools.traceEventStart(
                147843820, changed, -1,
                StringUnmasker.decode(
                    "",
                    (MaskSource.value() xor 0x68ba).toShort(),
                    (MaskSource.value() xor 0x1d47).toShort()
                )
            )
        }
        val modifierCompanion = UiModifier.Companion
        val base = (SeedSource.value() xor 0x7619).toShort()
        val step = (SeedSource.value() xor 0x68e0).toShort()
        // Marker text is rebuilt code point by code point from its masked form.
        val codePoints = IntArray("".length)
        val scanner = CodePointScanner("")
        var count = 0
        while (scanner.hasNext()) {
            val codePoint = scanner.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (base + count) + step)
            count++
        }
        ComposerTools.markerStart(composer, -502962614, String(codePoints, 0, count))
        val stateChanged = composer.changed(floatConsumer)
        val state = floatConsumer
        var remembered = composer.rememberedValue()
        // The empty marker means no value has been stored yet. Otherwise the stored block is
        // reused, so its identity stays stable across recompositions that keep the same state.
        if (stateChanged || remembered === NodeComposer.Companion.emptyMarker()) {
            remembered = StateUpdateLambda(state)
            composer.updateRememberedValue(remembered)
        }
        val block = remembered as UnaryFunction<*, *>
        // Closes the group that wraps the remember step.
        ComposerTools.markerEnd(composer)
        val modifier = ModifierBuilders.withBlock(modifierCompanion, block)
        ComposerTools.markerStart(
            composer, -483455358,
            TextDecoder.unmask("", (MaskSource.value() xor 0x5fe1).toShort())
        )
        // Children stack from the top, aligned to the start edge.
        val policy = ColumnPolicies.measurePolicy(
            Arrangements.instance.top(),
            Alignments.Companion.start(), composer, 0
        )
        ComposerTools.markerStart(
            composer, -1323940314,
            CharUnmasker.decode("", (ShiftSource.value() xor 0xffff877d.toInt()).toShort())
        )
        // Captured before the node starts, and compared against the node's remembered value below.
        val keyHash = ComposablesHelper.currentKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.nodeFactory()
        ComposerTools.markerStart(
            composer, -692256719,
            StringRestorer.decode("", (KeySource.value() xor 0xffffa51a.toInt()).toShort())
        )
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only while inserting. On recomposition, the existing node is reused.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updaters.wrap(composer)
        val keyHashSetter = CommonOps.updateNode(nodeCompanion, updater, policy, updater, localMap)
        // The key hash is written only on first insertion or when it differs from the remembered
        // value.
        if (updater.isInserting() || !Equality.equalsInt(updater.rememberedValue(), keyHash)) {
            CommonOps.setKeyHash(keyHashSetter, keyHash, updater, keyHash)
        }
        Updaters.set(updater, materialized, nodeCompanion.modifierSetter())
        ComposerTools.markerStart(
            composer, -384862393,
            TextUnmasker.decode(
                "",
                (SeedSource.value() xor 0x4114).toShort(),
                (SeedSource.value() xor 0x7665).toShort()
            )
        )
        val scope = ContentScopeImpl.instance
        ComposerTools.markerStart(
            composer, 1608207601,
            StringUnscrambler.decode(
                "",
                (OffsetSource.value() xor 0xffffd57f.toInt()).toShort(),
                (OffsetSource.value() xor 0xfffff7a9.toInt()).toShort()
            )
        )
        LineSeparator.render(null, 0.0f, colors.lineColor(), composer, 0, 3)
        // Runs in the column scope after the separator, so the content appears below the line.
        content.invoke(scope, composer, 6)
        // These five markerEnd calls and endNode close the open groups and the node in reverse
        // order of opening. Dropping one leaves the composer's group stack unbalanced.
        ComposerTools.markerEnd(composer)
        ComposerTools.markerEnd(composer)
        composer.endNode()
        ComposerTools.markerEnd(composer)
        ComposerTools.markerEnd(composer)
        ComposerTools.markerEnd(composer)
        if (ComposerTools.isTraceInProgress()) {
            ComposerTools.traceEventEnd()
        }
    }
}
