/*
 * Builds one layout node: it resolves the modifier, animates from timeMillis and offset, and reads
 * a density local to turn weight into pixels. It then decorates and chunks the modifier and emits
 * a node with a measure policy, with content invoked inside it. The constructor captures every
 * input, so invoke needs only the composer and the changed bitmask.
 */
package app.ui

internal class PageContentLambda(
    private val modifier: UiModifier,
    private val state: ArrangementSpec,
    private val timeMillis: Long,
    private val offset: Float,
    private val border: BorderStroke2,
    private val clip: Boolean,
    private val chunkSource: ChunkSource,
    private val checked: Boolean,
    private val contentList: ValueProvider<Unit>,
    private val weight: Float,
    private val content: Function2<UiComposer, Int, Unit>,
) : LambdaBase<Unit>(2),
    Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        // This label is recorded before the skip check, so it runs even when the group is skipped.
        composer.record(TextDecoder.decode("", (TraceSeed.value() xor 0xffff9ea5.toInt()).toShort()))
        // nothing changed since the last pass: keep the current group
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
            return
        }
        // This block is for tracing only: it builds a label and passes it to trace together with
        // the changed mask.
        if (traceEnabled()) {
            val traceKey = (GroupSeed.value() xor 0x72f2).toShort()
            val traceStep = (GroupSeed.value() xor 0x59fa).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            // rebuilds the keyed text one code point at a time
            while (traceReader.hasNext()) {
                val ch = traceReader.next()
                val codec = CharCodec.forChar(ch)
                // Each code point is lowered by a key-table entry, picked cyclically by position
                // and xored with position times step plus key.
                traceCodes[traceCount] = codec.fromCode(
                    codec.toCode(ch) -
                        (CipherTable.KEY[traceCount % CipherTable.KEY.size] xor traceCount * traceStep + traceKey)
                )
                traceCount++
            }
            trace(-1164547968, changed, -1, String(traceCodes, 0, traceCount))
        }
        val resolved = modifier.resolveLayoutCallbacks()
        // The animated value feeds decorate below, so it is computed before the modifier chain is
        // built.
        val animated = Clock.animate(timeMillis, offset, composer, 0)
        val densityKey = (LayoutSeed.value() xor 0x135a).toShort()
        val densityCodes = IntArray("".length)
        val densityReader = CodePointReader("")
        var densityCount = 0
        while (densityReader.hasNext()) {
            val ch = densityReader.next()
            val codec = CharCodec.forChar(ch)
            // Each code point is raised by three times densityKey plus its position.
            densityCodes[densityCount] =
                codec.fromCode(densityKey + densityKey + densityKey + densityCount + codec.toCode(ch))
            densityCount++
        }
        val density = ComposeOps.readLocal(2023513938, composer, composer, String(densityCodes, 0, densityCount))
        // decorate receives the resolved modifier, state, the animated value, border, and weight
        // converted to pixels. fullChunks then adds clip, chunkSource, default Modifier3 values,
        // checked and contentList.
        val chunked = Clock.decorate(resolved, state, animated, border, (density as UiDensity).toPx(weight))
            .fullChunks(
                clip,
                chunkSource,
                Modifier3
                    .defaults(
                        finished = false,
                        scaleLimit = 0.0f,
                        seed = 0L,
                        composer,
                        changed = 0,
                        mask = 7
                    ),
                checked,
                contentList = contentList,
            )
        composer.markerStart(
            733328855,
            DualKeyDecoder.decode("", (LayoutSeed.value() xor 0x7e83).toShort(), (LayoutSeed.value() xor 0x7c06).toShort())
        )
        val alignment = LayoutAlignment.DEFAULT
        val alignKey = (LayoutSeed.value() xor 0x3ee).toShort()
        val alignStep = (LayoutSeed.value() xor 0x3c3f).toShort()
        val alignCodes = IntArray("".length)
        val alignReader = CodePointReader("")
        var alignCount = 0
        while (alignReader.hasNext()) {
            val ch = alignReader.next()
            val codec = CharCodec.forChar(ch)
            // Each code point drops by key plus its position, then by step.
            alignCodes[alignCount] = codec.fromCode(codec.toCode(ch) - (alignKey + alignCount) - alignStep)
            alignCount++
        }
        val policy = ComposeOps.measurePolicy(-1323940314, composer, alignment, String(alignCodes, 0, alignCount), true)
        // The key hash is taken before the node starts and is compared later with the updater's
        // stored value.
        val keyHash = NodeSupport.compositeKeyHash(composer, 0)
        val localMap = composer.localMap()
        val materialized = composer.materialize(chunked)
        val nodeFactory = UiNode.FACTORY
        val nodeConstructor = nodeFactory.nodeConstructor()
        composer.markerStart(-692256719, LabelDecoder.decode("", (LayoutSeed.value() xor 0x7420).toShort()))
        // Emitting a node needs an applier, so invalidApplier is called when none is present.
        if (composer.applier() == null) {
            NodeSupport.invalidApplier()
        }
        composer.startReusableNode()
        // A node is constructed only when the composer reports a change; otherwise only the
        // verifiers are notified.
        if (composer.hasChanged())
            composer.invokeComposable(nodeConstructor)
        else
            composer.notifyVerifiers()
        val updater = NodeUpdater.wrap(composer)
        val setter = ComposeOps.applyNode(nodeFactory, updater, policy, updater, localMap)
        // The composite key is written only when the updater changed or its stored value differs
        // from keyHash.
        if (updater.hasChanged() || !Equality.areEqual(updater.storedValue(), keyHash)) {
            ComposeOps.setCompositeKey(setter, keyHash, updater, keyHash)
        }
        // The materialized modifier chain is applied through the factory's modifier setter.
        NodeUpdater.set(updater, materialized, nodeFactory.modifierSetter())
        composer.markerStart(-2146769399, CipherTable.decode("", (GroupSeed.value() xor 0x2e53).toShort()))
        val scope = ScopeInstance.INSTANCE
        val nodeKey = (NodeSeed.value() xor 0xffff812a.toInt()).toShort()
        val nodeStep = (NodeSeed.value() xor 0xffffa748.toInt()).toShort()
        val nodeCodes = IntArray("".length)
        val nodeReader = CodePointReader("")
        var nodeCount = 0
        while (nodeReader.hasNext()) {
            val ch = nodeReader.next()
            val codec = CharCodec.forChar(ch)
            // Each code point drops by its position times step, xored with key.
            nodeCodes[nodeCount] = codec.fromCode(codec.toCode(ch) - (nodeCount * nodeStep xor nodeKey.toInt()))
            nodeCount++
        }
        composer.markerStart(-1143260078, String(nodeCodes, 0, nodeCount))
        // Content is invoked after the node and its markers are set up, so it runs within this
        // node's group.
        ComposeOps.invokeContent(0, content, composer, composer, composer)
        // traceEnd is called only when endNode returns true.
        if (ComposeOps.endNode(composer, composer, composer)) {
            traceEnd()
        }
    }
}
