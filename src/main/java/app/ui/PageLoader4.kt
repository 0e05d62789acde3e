/*
 * Emits one column layout node for a page: a semantics modifier labelled from a string resource,
 * padded content showing the page, and a divider after it. render opens traced groups around each
 * remembered lambda, so the label block and the selection block are rebuilt only when their inputs
 * change and are otherwise reused from the composer. The node is created when inserting and reused
 * otherwise. Its measure policy, locals and modifier are set through the updater before the
 * children are emitted. The calls run in a fixed order: open groups, build the node, emit content,
 * then close the column and finish tracing.
 */
package app.ui

internal class PageLoader4(
    private val target: Long,
    private val callback: Callback3<Boolean>,
    private val scope: CoroutineScope3,
    private val context: Context2,
    private val range: IntProgressionRange,
    private val date: DayValue,
    private val filter: ValueFilter,
    private val formatter: DateFormatterBase,
    private val shape: Shape4
) : LambdaBase<Unit>(3), Function3<Target2, Composer, Int, Unit> {

    override fun invoke(p1: Target2, p2: Composer, p3: Int) { render(p1, p2, p3) }

    @Suppress("UNCHECKED_CAST")
    fun render(target2: Target2, composer: Composer, changed: Int) {

        // decode the source information of this group
        val infoSeed = (KeySeed.value() xor 0xffff8635.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoCount = 0
        while (infoReader.hasNext()) {
            val code = infoReader.next()
            val codec = CharCodec.of(code)
            infoCodes[infoCount] = codec.encode(infoSeed + infoCount + codec.decode(code))
            infoCount++
        }
        Tracer.info(composer, String(infoCodes, 0, infoCount))
        // Begin is only recorded while the tracer is enabled.
        if (Tracer.enabled()) {
            Tracer.begin(
                1193716082, changed, -1,
                TextCipher.decode("", (MaskSeed.value() xor 0xffff981b.toInt()).toShort())
            )
        }
        val defaults = ResourceKeys.defaults
        val label = StringResources.get(ResourceKeys.lookup(TextKeys.main), composer, 0)
        val root = ViewModifier.root
        val groupInfo = PairCipher.decode(
            "",
            (MaskSeed.value() xor 0xfffff456.toInt()).toShort(),
            (MaskSeed.value() xor 0xffffca51.toInt()).toShort()
        )
        Tracer.put(composer, 14727253, groupInfo)
        // The label block is rebuilt when the label changed or nothing was remembered yet (Empty);
        // otherwise the stored PageLoaderState is reused.
        val labelChanged = composer.changed(label)
        var labelBlock = composer.rememberedValue()
        if (labelChanged || labelBlock === Composer.Empty) {
            labelBlock = PageLoaderState(label)
            composer.updateRememberedValue(labelBlock)
        }
        val semanticsBlock = labelBlock as (Any?) -> Unit
        Tracer.putEnd(composer)
        val semanticsModifier = SemanticsModifiers.semantics(root, false, semanticsBlock, 1, null)
        Tracer.put(
            composer, -483455358,
            ShiftCipher.decode(
                "",
                (MaskSeed.value() xor 0xffffb95d.toInt()).toShort(),
                (MaskSeed.value() xor 0xffff81d4.toInt()).toShort()
            )
        )
        val measurePolicy = ColumnPolicies.policyFor(
            Arrangements.INSTANCE.top(),
            Alignments.INSTANCE.start(), composer, 0
        )
        Tracer.put(
            composer, -1323940314,
            TextCipher.unmask("", (SaltSeed.value() xor 0xffffab89.toInt()).toShort())
        )
        val keyHash = CompositionKeys.hash(composer, 0)
        val locals = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, semanticsModifier)
        val nodes = UiNode.companion
        val nodeFactory = nodes.nodeFactory()
        Tracer.put(
            composer, -692256719,
            XorCipher.decode("", (SaltSeed.value() xor 0xffffeb72.toInt()).toShort())
        )
        // A node needs an applier, so the invalid-applier path runs before any node is started.
        if (composer.applier == null) {
            CompositionKeys.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition the node is created from the factory; on recomposition the existing
        // node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val setKeyHash = NodeSetters.apply(nodes, updater, measurePolicy, updater, locals)
        // The key hash is written only when inserting or when the stored value differs; for
        // example, a stored 12 and a new 12 skip the write.
        if (updater.inserting || updater.rememberedValue() != keyHash) {
            NodeSetters.updateKey(setKeyHash, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodes.modifierSetter())

        // decode the marker information of the column content
        val markerSeed = (ShiftSeed.value() xor 0xffffffdd.toInt()).toShort()
        val markerCodes = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerCount = 0
        while (markerReader.hasNext()) {
            val code = markerReader.next()
            val codec = CharCodec.of(code)
            markerCodes[markerCount] = codec.encode(
                codec.decode(code)
                        - (TextCipher.key[markerCount % TextCipher.key.size] xor (markerSeed + markerCount))
            )
            markerCount++
        }
        Tracer.put(composer, -384862393, String(markerCodes, 0, markerCount))
        val columnScope = ColumnScopes.INSTANCE
        Tracer.put(
            composer, 536387483,
            OffsetCipher.decode(
                "",
                (OffsetSeed.value() xor 0x28fe).toShort(),
                (OffsetSeed.value() xor 0x6428).toShort()
            )
        )
        // The height is seven row heights minus one gap; for example, a row height of 40 and a gap
        // of 8 give 40*7-8 = 272. Side padding is the first padding value and zero the second.
        val paddedModifier = Paddings.padding(
            Sizing.height(
                root,
                Dimension.of(Dimension.of(PageLayout.rowHeight() * 7) - Spacing.INSTANCE.gap())
            ),
            PageLayout.sidePadding(), 0.0f, 2, null
        )
        Tracer.put(composer, -2060885131, groupInfo)
        // The selection lambda captures callback, scope, context, range and date, so a change in
        // any of them rebuilds it. The non-short-circuit or evaluates all five checks so each
        // input is recorded by the composer.
        val stateChanged = composer.changed(callback) or composer.changedInstance(scope) or
                composer.changed(context) or composer.changedInstance(range) or
                composer.changed(date)
        var selectBlock = composer.rememberedValue()
        if (stateChanged || selectBlock === Composer.Empty) {
            selectBlock = ClipboardPasteLambda(scope, callback, context, range, date)
            composer.updateRememberedValue(selectBlock)
        }
        val onSelect = selectBlock as (Any?) -> Unit
        Tracer.putEnd(composer)
        PageLayout.content(
            paddedModifier, target, onSelect, filter, formatter, range, shape,
            composer, 6
        )
        // The divider uses the shape's outline and is emitted after the content, so it follows it
        // in the column.
        Dividers.divider(null, 0.0f, shape.outline(), composer, 0, 3)
        // Closing the column ends the node and its groups; tracing is finished only when that call
        // returns true.
        if (NodeSetters.endColumn(composer, composer, composer, composer, composer)) {
            Tracer.finish()
        }
    }
}
