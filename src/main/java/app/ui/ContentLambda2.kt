/*
 * Wraps a composable content lambda and, when invoked, emits one full-width layout node around it.
 * It logs source information and may skip entirely when the changed bits and the composer allow.
 * Otherwise it opens nested groups, remembers a measure policy, creates or reuses the node,
 * applies policy, key hash and modifier, then runs the wrapped content. Trace events start only
 * while tracing is in progress.
 */
package app.ui

class ContentLambda2(
    @JvmField val content: (Composer, Int) -> Unit
) : LambdaBase(2),
    Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Source information strings are stored encoded and decoded in place.
        val infoKey = (SlotStore.slot10() xor 0x7c4c).toShort()
        val infoStep = (SlotStore.slot10() xor 0x2e87).toShort()
        val infoCodes = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoLength = 0
        // Each of these loops builds a string by mapping every code point to a value, shifting it
        // by an amount derived from its index and the keys, and mapping it back; the length
        // variable counts code points written.
        while (infoReader.hasMore()) {
            val code = infoReader.nextCode()
            val transform = CharTransform.of(code)
            infoCodes[infoLength] = transform.toCodePoint((infoLength * infoStep xor infoKey.toInt()) + transform.toValue(code))
            infoLength++
        }
        Logger2.log(composer, String(infoCodes, 0, infoLength))
        // Low two bits equal to 2 with a skipping composer leaves the node untouched: changed 6
        // gives 6 and 3 = 2 and may skip, while changed 0 never does.
        if ((changed and 0b0011) == 0b0010 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        // The matching traceEventEnd runs only when endLayout returns true.
        if (Logger2.isTraceInProgress()) {
            val traceOffset = (SeedSource.next() xor 0x1d57).toShort()
            val traceKey = (SeedSource.next() xor 0x6938).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasMore()) {
                val code = traceReader.nextCode()
                val transform = CharTransform.of(code)
                traceCodes[traceLength] = transform.toCodePoint(transform.toValue(code) - (traceOffset + traceLength) - traceKey)
                traceLength++
            }
            Logger2.traceEvent(-1401341985, changed, -1, String(traceCodes, 0, traceLength))
        }
        val modifier = Modifier.Companion.fillMaxWidth(ConstantsHolder4.value(), 0.0f, 2, null)
        val body = content
        Logger2.startGroup(composer, 733328855,
            TextDecoder.decode("", (KeySource.next() xor 0xffffca73.toInt()).toShort()))
        val measurePolicy = LayoutHelpers.rememberPolicy(-1323940314, composer, AlignmentDefaults.START,
            NameDecoder.decode("", (SeedSource.next() xor 0x55a1).toShort()), false)
        // Read before the node is touched so it can be compared with the updater's remembered
        // value below.
        val keyHash = CompositionKeys.currentHash(composer, 0)
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeOps = UiNode.Companion
        val nodeConstructor = nodeOps.nodeConstructor()
        val layoutKey = (SaltSource.next() xor 0xffffcd77.toInt()).toShort()
        val layoutStep = (SaltSource.next() xor 0xffff8f75.toInt()).toShort()
        val layoutCodes = IntArray("".length)
        val layoutReader = CodePointReader("")
        var layoutLength = 0
        while (layoutReader.hasMore()) {
            val code = layoutReader.nextCode()
            val transform = CharTransform.of(code)
            layoutCodes[layoutLength] = transform.toCodePoint(transform.toValue(code) - (layoutLength * layoutStep xor layoutKey.toInt()))
            layoutLength++
        }
        Logger2.startGroup(composer, -692256719, String(layoutCodes, 0, layoutLength))
        // Checked before startNode, so a missing applier is reported before any node work.
        if (composer.applier() == null) {
            CompositionKeys.reportInvalidApplier()
        }
        // startNode must precede createNode or useNode: when inserting, a fresh node comes from
        // nodeConstructor, otherwise the existing node is reused.
        composer.startNode()
        if (composer.inserting()) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.wrap(composer)
        val keyHashSetter = LayoutHelpers.applyPolicy(nodeOps, updater, measurePolicy, updater, locals)
        // The key hash is written only for a new node or when it differs from the remembered one,
        // so unchanged recompositions skip the write.
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            LayoutHelpers.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
        }
        NodeUpdater.setModifier(updater, materialized, nodeOps.modifierSetter())
        Logger2.startGroup(composer, -2146769399,
            DualKeyDecoder.decode("", (Seed.next() xor 0x385b).toShort(), (Seed.next() xor 0x75f8).toShort()))
        val scope = ScopeInstance.DEFAULT
        val contentOffset = (SlotStore.slot10() xor 0x45e7).toShort()
        val contentCodes = IntArray("".length)
        val contentReader = CodePointReader("")
        var contentLength = 0
        while (contentReader.hasMore()) {
            val code = contentReader.nextCode()
            val transform = CharTransform.of(code)
            contentCodes[contentLength] = transform.toCodePoint(transform.toValue(code) - (contentOffset + contentLength))
            contentLength++
        }
        Logger2.startGroup(composer, -127763558, String(contentCodes, 0, contentLength))
        // Wrapped content runs last, inside every group opened above.
        LayoutHelpers.invokeContent(0, body, composer, composer, composer)
        if (LayoutHelpers.endLayout(composer, composer, composer)) {
            Logger2.traceEventEnd()
        }
    }
}
