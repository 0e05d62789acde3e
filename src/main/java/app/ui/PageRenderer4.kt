/*
 * Composes the provider's content inside one layout node. After recording source information,
 * render either skips the whole group or runs it in order. It starts a trace if one is active,
 * rebuilds marker names and opens markers, and creates or reuses the node. It then sets the node's
 * measure policy, local map, composite hash and modifier, and finally lays out the content read
 * from the provider.
 */
package app.ui

class PageRenderer4(private val provider: ValueProvider3<Function2<Composer, Int, Unit>>) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        ComposeTracing.sourceInformation(
            composer,
            TraceCipher.decode(
                "",
                (SeedSource.value() xor 0xceb).toShort(),
                (SeedSource.value() xor 0x1140).toShort()
            )
        )
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 6 gives 2 and may skip, but changed 5 gives 1 and always
        // renders.
        if ((changed and 0x3 != 0x2 || !composer.skipping)) {
            // The matching traceEventEnd depends on what finishNode returns, not on this check.
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(
                    -1560960657,
                    changed,
                    -1,
                    EventCipher.decode(
                        "",
                        (PcgRandom.seed() xor 0xffff9c8b.toInt()).toShort(),
                        (PcgRandom.seed() xor 0xffff801f.toInt()).toShort()
                    )
                )
            }
            val modifier = PageRenderer4Default.withFlag(Modifier.Companion, false, LayoutDefaults.value, 1, null)
            val source = provider

            // Each marker name is kept encoded and rebuilt here.
            val policyKey = (SaltSource.value() xor 0x70f).toShort()
            val policyChars = IntArray("".length)
            val policyReader = CodeReader("")
            var policyLength = 0
            while (policyReader.hasNext()) {
                val point = policyReader.next()
                val entry = GlyphTable.entry(point)
                // For this name, each output code is the input code minus twice the key, minus the
                // position; the node name below adds these terms instead.
                policyChars[policyLength] = entry.toChar(entry.getCode(point) - (policyKey + policyKey + policyLength))
                policyLength++
            }
            ComposeTracing.markerStart(composer, 733328855, String(policyChars, 0, policyLength))
            val measurePolicy = LayoutNodes.policyOf(
                -1323940314,
                composer,
                AlignmentDefaults.value,
                ValueCipher.decode("", (ShiftSource.value() xor 0x61ac).toShort()),
                false
            )
            val hash = CompositeKeys.currentHash(composer, 0)
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = UiNode.factory
            val constructor: ValueProducer<UiNode> = factory.constructor()

            val nodeKey = (MaskSource.value() xor 0xfffffdee.toInt()).toShort()
            val nodeChars = IntArray("".length)
            val nodeReader = CodeReader("")
            var nodeLength = 0
            while (nodeReader.hasNext()) {
                val point = nodeReader.next()
                val entry = GlyphTable.entry(point)
                nodeChars[nodeLength] = entry.toChar(nodeKey + nodeKey + nodeLength + entry.getCode(point))
                nodeLength++
            }
            ComposeTracing.markerStart(composer, -692256719, String(nodeChars, 0, nodeLength))
            // The applier is checked before any node is created or reused.
            if (composer.applier() == null) {
                CompositeKeys.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built through the factory's constructor only while inserting;
            // otherwise the existing node at this position is reused.
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.of(composer)
            val setHash = LayoutNodes.initNode(factory, updater, measurePolicy, updater, localMap)
            // The hash is written when the node is new or when the remembered value differs from
            // the current composite hash.
            if (updater.inserting() || !Equality.same(updater.rememberedValue(), hash)) {
                LayoutNodes.updateHash(setHash, hash, updater, hash)
            }
            // The modifier is materialized against this composer before the node was started, and
            // is set only after the node has been initialized.
            NodeUpdater.set(updater, materialized, factory.modifierSetter())
            ComposeTracing.markerStart(
                composer,
                -2146769399,
                LabelCipher.decode(
                    "",
                    (OffsetSource.value() xor 0xffffbe18.toInt()).toShort(),
                    (OffsetSource.value() xor 0xffff96f0.toInt()).toShort()
                )
            )
            val scope = BoxScope.instance

            val contentKey = (ShiftSource.value() xor 0x6fe9).toShort()
            val contentChars = IntArray("".length)
            val contentReader = CodeReader("")
            var contentLength = 0
            while (contentReader.hasNext()) {
                val point = contentReader.next()
                val entry = GlyphTable.entry(point)
                val code = entry.getCode(point)
                // This name also uses the KeyTable entry for each position, XORed with the doubled
                // key plus the position, like the mask in CommandDispatcher2.
                val mask = KeyTable.keys[contentLength % KeyTable.keys.size].toInt() xor (contentKey + contentKey + contentLength)
                contentChars[contentLength] = entry.toChar(mask + code)
                contentLength++
            }
            ComposeTracing.markerStart(composer, -490070203, String(contentChars, 0, contentLength))
            // The provider is read through StateValues.read at this point on each pass that is not
            // skipped.
            LayoutNodes.layoutContent(0, StateValues.read(source), composer, composer, composer)
            if (LayoutNodes.finishNode(composer, composer, composer)) {
                ComposeTracing.traceEventEnd()
            }
        } else {
            // Skipping keeps what the group composed on the last pass.
            composer.skipToGroupEnd()
        }
    }
}
