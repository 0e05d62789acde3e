/*
 * Renders one action row as a composable function object: called with a Composer and change flags,
 * it either skips its group or emits a layout node and runs the supplied content inside that node.
 * A call that is not skipped loads a label, remembers an ActionState keyed on that label, and
 * widens and insets the given modifier. It then adds semantics from the remembered block and
 * creates or reuses a UiNode whose measure policy, key hash, locals and modifier are set through
 * an Updater. Text passed to tracing and to the measure policy comes from per-code-point
 * GlyphCodec loops with seed-derived shifts.
 */
package app.ui

class BringIntoViewAction(
    @JvmField val modifier: Modifier,
    @JvmField val content: (Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        Tracer.trace(
            p1,
            PairDecoder.unpack(
                "",
                (MaskSeed.value() xor 0xffff9e43.toInt()).toShort(),
                (MaskSeed.value() xor 0xfffff422.toInt()).toShort()
            )
        )
        // The low two bits of p2 equal 2 only for an unchanged call; with p2 = 6, 6 and 3 is 2, so
        // if the composer is also skipping, the whole group is skipped and no node is emitted.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The trace name is built only while a trace is running, so the codec loop costs
            // nothing otherwise.
            if (Tracer.isTraceInProgress()) {
                val low = (ShiftSeed.value() xor 0xffff8a9b.toInt()).toShort()
                val high = (ShiftSeed.value() xor 0xfffff16c.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceIndex = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Each code point is turned into its codec index, moved back by low plus the
                    // position plus high, and turned back into a character; traceIndex also counts
                    // the filled slots that String reads.
                    traceCodes[traceIndex] = codec.charAt(codec.indexOf(codePoint) - (low + traceIndex) - high)
                    traceIndex++
                }
                Tracer.traceEventStart(905289008, p2, -1, String(traceCodes, 0, traceIndex))
            }
            val stringIds = StringIds.DEFAULT
            val text = StringResources.load(StringIds.of(StringKey.LABEL), p1, 0)
            val paddedModifier = Modifier3.fillMaxWidth(
                modifier,
                ActionInsets.start(),
                0.0f,
                ActionInsets.end(),
                0.0f,
                10,
                null
            )
            val modifierCompanion = Modifier
            Tracer.event(
                p1,
                -1349419811,
                SingleDecoder.decode("", (ShiftSeed.value() xor 0xffff996e.toInt()).toShort())
            )
            val isChanged = p1.changed(text)
            var ops = p1.rememberedValue()
            // A new ActionState replaces the remembered one when the label changed or the slot is
            // still empty on first composition, so recompositions with the same label reuse one
            // instance.
            if (isChanged || (ops === Composer.empty)) {
                ops = ActionState(text)
                p1.updateRememberedValue(ops)
            }
            // The remembered value must be an ActionBlock; any other object in the slot makes this
            // cast throw.
            val block = ops as ActionBlock
            Tracer.endGroup(p1)
            // Semantics are chained after the width and insets, so they cover the padded area.
            val semanticsModifier = paddedModifier.then(
                ActionSemantics.semantics(modifierCompanion, false, block, 1, null)
            )
            Tracer.event(
                p1,
                733328855,
                StringKeys.unwrap("", (TraceSeed.value() xor 0xffffeed8.toInt()).toShort())
            )
            val alignment = Alignments.DEFAULT
            val policyMask = (TraceSeed.value() xor 0xffffd412.toInt()).toShort()
            val policyStep = (TraceSeed.value() xor 0xffffc190.toInt()).toShort()
            val policyCodes = IntArray("".length)
            val policyReader = CodePointReader("")
            var policyIndex = 0
            while (policyReader.hasNext()) {
                val codePoint = policyReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Here the shift is the position times policyStep, XORed with policyMask; at
                // position 0 it is just policyMask.
                policyCodes[policyIndex] =
                    codec.charAt(codec.indexOf(codePoint) - ((policyIndex * policyStep) xor policyMask.toInt()))
                policyIndex++
            }
            val measurePolicy = ComposeHelpers.measurePolicy(
                -1323940314,
                p1,
                alignment,
                String(policyCodes, 0, policyIndex),
                true
            )
            val keyHash = Composables.currentCompositeKeyHash(p1, 0)
            val localMap = p1.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(p1, semanticsModifier)
            val nodeFactory = UiNode
            val nodeConstructor = nodeFactory.constructor
            Tracer.event(
                p1,
                -692256719,
                PairDecoder.unmask(
                    "",
                    (GroupSeed.value() xor 0x6df7).toShort(),
                    (GroupSeed.value() xor 0x31ef).toShort()
                )
            )
            if (p1.applier == null) {
                Composables.invalidApplier()
            }
            // A reusable node is started before the choice between creating a node on first
            // insertion and reusing the existing one on recomposition.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(nodeConstructor)
            } else {
                p1.useNode()
            }
            val updater = Updater.of(p1)
            val keyHashSetter = ComposeHelpers.nodeSetter(nodeFactory, updater, measurePolicy, updater, localMap)
            // The key hash is written only on insertion or when the stored value differs, so an
            // unchanged node is not rewritten.
            if (updater.inserting || updater.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
            }
            Updater.set(updater, materialized, nodeFactory.setModifier)
            Tracer.event(
                p1,
                -2146769399,
                StringKeys.reveal("", (KeySeed.value() xor 0xffffb3b9.toInt()).toShort())
            )
            val scope = ContentScope
            val scopeKey = (ShiftSeed.value() xor 0xffff8b56.toInt()).toShort()
            val scopeCodes = IntArray("".length)
            val scopeReader = CodePointReader("")
            var scopeIndex = 0
            while (scopeReader.hasNext()) {
                val codePoint = scopeReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The scope text shifts each index forward by scopeKey XOR the position.
                scopeCodes[scopeIndex] = codec.charAt((scopeKey.toInt() xor scopeIndex) + codec.indexOf(codePoint))
                scopeIndex++
            }
            Tracer.event(p1, 1061665763, String(scopeCodes, 0, scopeIndex))
            ComposeHelpers.invokeContent(0, content, p1, p1, p1)
            // Closing the trace event depends on the result of endContent.
            if (ComposeHelpers.endContent(p1, p1, p1)) {
                Tracer.traceEventEnd()
            }
        }
    }
}
