/*
 * Wraps a three-argument content block as a two-argument composable function. render first emits a
 * trace tag, then either skips the group when the composer allows it, or builds a padded, sized
 * row node. The node is set up in a fixed order: begin markers, reusable node start, creation or
 * reuse, then the policy, key hash and modifier. The block runs inside the node, and the group and
 * markers are closed in turn.
 */
package app.ui

class RenderLambda13(
    private val block: BinaryFunction2<CacheScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit>, LambdaBase(2) {

    override fun invoke(composer: Composer, flags: Int) = render(composer, flags)

    fun render(composer: Composer, flags: Int) {
        val s = ((0xb580 xor SeededRandom.next()).toShort())
        val sz = ((0x8245 xor SeededRandom.next()).toShort())
        val src = ""
        val chars = IntArray(src.length)
        val iter = CodePointIterator(src)
        var idx = 0
        while (iter.hasNext()) {
            val cp = iter.nextCodePoint()
            val codec = CharCodec.lookup(cp)
            chars[idx] = codec.decode(codec.offset(cp) - (idx * sz xor s.toInt()))
            idx++
        }
        val tag = String(chars, 0, idx)
        Logger2.trace(composer, tag)
        // The low two bits of flags must equal 2, as with 6 (6 and 3 = 2); 7 gives 3 and does not
        // skip. Returning here skips the rest of the node's setup and its content.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace event is only built and sent when tracing is on, so it costs nothing
        // otherwise.
        if (Logger2.isTraceEnabled()) {
            val k2 = ((0x17f6 xor SeedGenerator2.next()).toShort())
            val k3 = ((0x2c40 xor SeedGenerator2.next()).toShort())
            val eventSrc = ""
            val eventChars = IntArray(eventSrc.length)
            val eventIter = CodePointIterator(eventSrc)
            var eventIdx = 0
            while (eventIter.hasNext()) {
                val cp = eventIter.nextCodePoint()
                val codec = CharCodec.lookup(cp)
                eventChars[eventIdx] = codec.decode(codec.offset(cp) - (k2 + eventIdx) + k3)
                eventIdx++
            }
            Logger2.traceEvent(398457247, flags, -1, String(eventChars, 0, eventIdx))
        }
        val modifier = BoxLayout.box(
            Modifier3.padding(Modifier.Companion, Dimens.startInset(), 0f, 0f, 0f, 14, null),
            Dimens.boxSize(),
            0f,
            2,
            null
        )
        val alignment = AlignmentSpec.Companion.topStart()
        val arrangement = ArrangementSpec.Companion.start()
        Logger2.beginMarker(composer, 693286680, StringTable.decode("", ((0xa12 xor SeedProvider.next()).toShort())))
        val measurePolicy = RowPolicies.measurePolicy(alignment, arrangement, composer, 54)
        Logger2.beginMarker(composer, -1323940314, LabelDecoder.decode("", ((0xe046 xor SeedSupplier.next()).toShort())))
        val keyHash = NodeUtils.compositeKey(composer, 0)
        val locals = composer.currentLocals()
        val materialized = ModifierUtils.materialize(composer, modifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.nodeFactory()
        Logger2.beginMarker(composer, -692256719, NameDecoder.decode("", ((0xa354 xor SeedHolder.next()).toShort())))
        // The applier must exist before a node is created or reused.
        if (composer.applier == null) {
            NodeUtils.invalidApplier()
        }
        composer.startReusableNode()
        // Inserting creates a fresh node from the factory; otherwise the node already in the slot
        // is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        // applyPolicy returns the setter that the key-hash step below uses.
        val setKeyHash = NodeSetup.applyPolicy(nodeCompanion, updater, measurePolicy, updater, locals)
        // Store the key hash only when the node is new or the stored one differs.
        if (updater.inserting || !ValueCompare.same(updater.rememberedValue(), keyHash)) {
            NodeSetup.applyKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeCompanion.setModifier())
        Logger2.beginMarker(
            composer,
            -407918630,
            CacheUtils.decodeWithKeys("", ((0x96b5 xor SeedStore.next()).toShort()), ((0xcc10 xor SeedStore.next()).toShort()))
        )
        // The block gets the shared scope instance and a fixed flag value of 6.
        block.invoke(CacheScopeImpl.INSTANCE, composer, 6)
        Logger2.endTrace(composer)
        composer.endGroup()
        // The trace event is ended only when endMarkers returns true.
        if (NodeSetup.endMarkers(composer, composer, composer)) {
            Logger2.endTraceEvent()
        }
    }
}
