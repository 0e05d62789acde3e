/*
 * Composes one box layout node inside a weighted scope and runs the given content in it. A call
 * returns early when the changed flags and the composer allow skipping. Otherwise it opens trace
 * markers, builds an aligned modifier and a remembered box policy, and then creates or reuses the
 * node. It pushes the policy, key hash and modifier into the node and calls the content before
 * closing the node.
 */
package app.ui

internal class PointerInputHandler2(
    private val scope: WeightScope,
    private val content: BinaryFunction2<Composer, Int, Unit>
) : Lambda1(2), BinaryFunction2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        // The Composer and changed-flag arguments are cast from the generic pair, so wrong types
        // throw ClassCastException.
        invokeInner(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invokeInner(composer: Composer, changed: Int) {
        Tracer.sourceInformation(composer, KeyTable.decode("", (MaskSource.next() xor 0x5a14).toShort()))
        // Nothing changed and the composer may skip this group.
        if (changed and 3 == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // The trace event opens only while tracing runs, and it is closed at the end only when
        // finishNode returns true.
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -796843771,
                changed,
                -1,
                DualKeyText.decode(
                    "",
                    (Seeds.next() xor 0xffffef26.toInt()).toShort(),
                    (Seeds.next() xor 0xffff9d71.toInt()).toShort()
                )
            )
        }
        val scope = this.scope
        // The modifier is the empty modifier passed through fillMax with 1.0 and false, wrapped in
        // a box and then aligned with the default horizontal alignment; the same defaults also
        // feed the policy.
        val weighted = BoxLayout.box(scope.fillMax(Modifier.EMPTY_MODIFIER, 1.0f, false), BoxDefaults.current())
        val alignments = Alignments.DEFAULT
        val aligned = scope.align(weighted, alignments.horizontal())
        val content = this.content
        val policy = LayoutPolicies.rememberBoxPolicy(
            733328855,
            composer,
            alignments,
            KeyedText.decode("", (MaskSource.next() xor 0x910).toShort(), (MaskSource.next() xor 0x563d).toShort()),
            false
        )
        Tracer.sourceInformationMarkerStart(
            composer,
            -1323940314,
            KeyTable.unmask("", (Seeds.next() xor 0xffffb151.toInt()).toShort())
        )
        // These values are captured before startReusableNode so they are ready to push into the
        // node once it exists.
        val compositeKeyHash = CompositionKeys.currentKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, aligned)
        val factory = UiNode.FACTORY
        val nodeConstructor = factory.constructor()
        Tracer.sourceInformationMarkerStart(
            composer,
            -692256719,
            MaskedText.decode("", (SeedSource2.next() xor 0xffffc578.toInt()).toShort())
        )
        // A missing applier is reported before any node is started.
        if (composer.getApplier() == null) {
            CompositionKeys.invalidApplier()
        }
        composer.startReusableNode()
        // While inserting, a new node is built with the factory's constructor; otherwise the
        // existing node in this slot is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val setKeyHash = NodeCalls.applyPolicy(factory, updater, policy, updater, localMap)
        // The key hash is written only on insert or when the remembered value differs, so an
        // unchanged hash causes no update.
        if (updater.getInserting() || !Objects2.equals(updater.rememberedValue(), compositeKeyHash)) {
            NodeCalls.updateKeyHash(setKeyHash, compositeKeyHash, updater, compositeKeyHash)
        }
        // The materialized modifier is set after the policy and the key hash.
        NodeUpdater.set(updater, materialized, factory.setModifier())
        val salt = (SaltSource.next() xor 0x4c3).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = GlyphCodec.of(c)
            codes[count] = codec.charFor(
                codec.codeOf(c) - (KeyTable.KEYS[count % KeyTable.KEYS.size].toInt() xor (salt + count))
            )
            count++
        }
        Tracer.sourceInformationMarkerStart(composer, -2146769399, String(codes, 0, count))
        val boxScope = BoxScopeRef.INSTANCE
        val first = (Seeds.next() xor 0xffffe44f.toInt()).toShort()
        val second = (Seeds.next() xor 0xffffafd5.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CharCursor("")
        var count2 = 0
        while (cursor2.hasNext()) {
            val c = cursor2.next()
            val codec = GlyphCodec.of(c)
            codes2[count2] = codec.charFor(first + count2 + codec.codeOf(c) - second)
            count2++
        }
        Tracer.sourceInformationMarkerStart(composer, -1507789622, String(codes2, 0, count2))
        // Content runs inside the open markers with a changed value of 0.
        NodeCalls.invokeContent(0, content, composer, composer, composer)
        if (NodeCalls.finishNode(composer, composer, composer)) {
            Tracer.traceEventEnd()
        }
    }
}
