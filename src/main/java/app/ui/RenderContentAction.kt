/*
 * Builds a four-argument composable body that joins its stored modifier with the modifier the
 * caller passes in. It then emits a reusable layout node that carries that modifier and a computed
 * layout, and composes content inside it. invoke first records source info, then folds the change
 * bits for state and mod into a dirty mask that decides whether to run or skip the group. When it
 * runs, it opens trace groups, creates or reuses the node, updates the node's key and modifier,
 * calls content, and closes everything in reverse order.
 */
package app.ui

class RenderContentAction(
    @JvmField val modifier: Modifier,
    @JvmField val content: (TransitionFactory, Composer, Int) -> Unit,
) : ArityLambda(4), QuadFunction<TransitionFactory, Modifier, Composer, Int, Unit> {
    override fun invoke(
        state: TransitionFactory,
        mod: Modifier,
        composer: Composer,
        flags: Int,
    ) {
        // Decode the source information string code point by code point.
        val sourceSeed: Short = (PrimarySeed.value() xor 0xffff8e00.toInt()).toShort()
        val sourceStep: Short = (PrimarySeed.value() xor 0xffffd2f7.toInt()).toShort()
        // The array is sized by the string's char count, which bounds its code point count, so
        // writes stay in range. Only the first sourceLength entries form the result.
        val sourceCodes = IntArray("".length)
        val sourceCursor = CodePointCursor("")
        var sourceLength = 0
        while (sourceCursor.hasMore()) {
            val codePoint = sourceCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            sourceCodes[sourceLength] = codec.fromOffset(
                (CipherTable.key[sourceLength % CipherTable.key.size] xor (sourceSeed + sourceSeed + sourceLength * sourceStep)) + offset,
            )
            sourceLength++
        }
        Tracer.sourceInfo(composer, String(sourceCodes, 0, sourceLength))
        // Fold the change state of the scope and the modifier into the flags.
        var dirty: Int
        // Bits under mask 6 carry the caller's change info for state. When they are 0, the
        // composer is asked, and the result is 4 if state changed and 2 if not. For example, flags
        // 0 with a changed state gives dirty 4.
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(state)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        // The same happens for mod under mask 0x30: 32 means changed and 16 means unchanged.
        if ((flags and 0x30) == 0) {
            dirty = dirty or if (composer.changed(mod)) 32 else 16
        }
        // The first argument is false only when bits 2, 16 and 128 are set and bit 1 is clear, as
        // in dirty 146. That pattern means both state and mod are reported unchanged.
        if (composer.shouldExecute(
                (dirty and 0x93) != 146,
                dirty and 1,
            )
        ) {
            if (Tracer.isTraceInProgress) {
                val traceSeed: Short = (PrimarySeed.value() xor 0xffffb557.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceCursor = CodePointCursor("")
                var traceLength = 0
                while (traceCursor.hasMore()) {
                    val codePoint = traceCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    traceCodes[traceLength] = codec.fromOffset(codec.toOffset(codePoint) - (traceSeed + traceSeed + traceLength))
                    traceLength++
                }
                Tracer.start(-130587847, dirty, -1, String(traceCodes, 0, traceLength))
            }
            // The stored modifier comes first, and the caller's mod is chained after it.
            val combined: Modifier = modifier.then(mod)
            val body: (TransitionFactory, Composer, Int) -> Unit = content
            Tracer.markerStart(
                composer,
                733328855,
                SingleKeyText.decode("", (SecondarySeed.value() xor 0x46f6).toShort()),
            )
            val appContext: Context = ContextHolder.current
            val policySeed: Short = (PrimarySeed.value() xor 0xffffa76d.toInt()).toShort()
            val policyCodes = IntArray("".length)
            val policyCursor = CodePointCursor("")
            var policyLength = 0
            while (policyCursor.hasMore()) {
                val codePoint = policyCursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                policyCodes[policyLength] = codec.fromOffset(policySeed + policySeed + policyLength + codec.toOffset(codePoint))
                policyLength++
            }
            val scaledLayout: AppLayoutInfo = AppLayout.compute(
                -1323940314,
                composer,
                appContext,
                String(policyCodes, 0, policyLength),
                false,
            )
            // The key and locals are read before the node opens. The key is written into the node
            // below only when inserting or when it differs from the stored value.
            val currentCompositeKey: Int = Cache.getCurrent(composer, 0)
            val locals: LocalMap = composer.getCurrentLocals()
            val updatedModifier: Modifier = materializeImpl(composer, combined)
            val companion: UiNodeCompanion = UiNode.companion
            val factory: () -> UiNode = companion.layoutNodeFactory
            Tracer.markerStart(
                composer,
                -692256719,
                TwoKeyText.decode(
                    "",
                    (TertiarySeed.value() xor 0xfffff729.toInt()).toShort(),
                    (TertiarySeed.value() xor 0xffffc76e.toInt()).toShort(),
                ),
            )
            if (composer.getApplier() == null) {
                Cache.failApplier()
            }
            // A node comes from the companion's factory only while inserting; otherwise the
            // existing node is reused. The matching endNode comes after content.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater: Composer = Updater.of(composer)
            val setKey: Function2<*, *, *> = AppLayout.bindNode(companion, updater, scaledLayout, updater, locals)
            if (updater.getInserting() || !equal(updater.getCurrentValue(), currentCompositeKey)) {
                AppLayout.updateValue(setKey, currentCompositeKey, updater, currentCompositeKey)
            }
            // The modifier is set on every run, not only when the node is inserted.
            Updater.runtimeSetValue(updater, updatedModifier, companion.setModifier)
            Tracer.markerStart(
                composer,
                -2146730711,
                KeyedText.decode("", (QuaternarySeed.value() xor 0xffffac64.toInt()).toShort()),
            )
            val scopeInstance: ScopeKind = ScopeKind.INSTANCE
            Tracer.markerStart(
                composer,
                -1575068883,
                PairKeyedText.decode(
                    "",
                    (QuinarySeed.value() xor 0xffffdb21.toInt()).toShort(),
                    (QuinarySeed.value() xor 0xffffb97b.toInt()).toShort(),
                ),
            )
            // Masking with 0xe passes only bits 2, 4 and 8 to content, dropping bit 1 and the mod
            // bits under 0x30.
            body.invoke(state, composer, dirty and 0xe)
            // Groups close innermost first: the content groups, then the node, then the outer
            // groups.
            Tracer.markerEnd(composer)
            Tracer.markerEnd(composer)
            composer.endNode()
            Tracer.markerEnd(composer)
            Tracer.markerEnd(composer)
            Tracer.markerEnd(composer)
            if (Tracer.isTraceInProgress) {
                Tracer.stop()
            }
        } else {
            // The composer jumps past this group without running any of the steps above.
            composer.skipToGroupEnd()
        }
    }
}
