/*
 * Composes one layout node that wraps the given content. It records source and trace information,
 * returns early when the composer allows skipping, and builds a padded, state-bound modifier and a
 * measure policy. It then emits or reuses a node, applies the policy, key hash and modifier to it,
 * and runs the content inside it. Each source-information string is rebuilt at runtime by a loop
 * that shifts every code point through GlyphCodec by a position-dependent offset. The order
 * matters: the node is started before it is emitted or reused, set up before the content runs, and
 * ended after.
 */
package app.ui

class ContentLambda55(
    val modifier: UiModifier,
    val state: AnimationState3,
    content: ThreeArgFunction<in WeightScope, in UiComposer, in Int, UnitValue>
) : LambdaBase(2), TwoArgFunction {
    /**
     * An unchecked cast that only relaxes variance; it cannot fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val content: ThreeArgFunction<WeightScope, UiComposer, Int, UnitValue> =
        content as ThreeArgFunction<WeightScope, UiComposer, Int, UnitValue>

    /**
     * The untyped entry point casts the composer and the numeric flags, then delegates to the
     * typed invoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
        return UnitValue
    }

    fun invoke(
        composer: UiComposer,
        changed: Int
    ) {
        // The two shorts form the per-position offset below. For example, with step 3 and key 5,
        // position 2 subtracts (2*3) xor 5 = 3 from the code point's offset.
        val sourceKey: Short = (CipherSeed.value() xor 0xffffa24a.toInt()).toShort()
        val sourceStep: Short = (CipherSeed.value() xor 0xffff8889.toInt()).toShort()
        val sourceChars = IntArray("".length)
        val sourceCursor = StringCursor("")
        var sourceLength = 0
        // Each code point is shifted back by a key that depends on its position.
        while (sourceCursor.hasMore()) {
            val codePoint = sourceCursor.next()
            val codec = GlyphCodec.of(codePoint)
            sourceChars[sourceLength] =
                codec.fromOffset(codec.toOffset(codePoint) - (sourceLength * sourceStep xor sourceKey.toInt()))
            sourceLength++
        }
        ComposeTrace.sourceInformation(composer, String(sourceChars, 0, sourceLength))
        // When the low two bits of changed equal 2 (for example 6 and 3 = 2) and the composer
        // reports that it can skip, the whole group is skipped and nothing below runs, not even
        // trace start.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        // Trace start is emitted only while tracing is active; the matching end at the bottom uses
        // the NodeSetup.isTracing check instead.
        if (ComposeTrace.isTraceInProgress()) {
            val traceKey: Short = (CipherMask.value() xor 0xffffd117.toInt()).toShort()
            val traceMask: Short = (CipherMask.value() xor 0xffff8367.toInt()).toShort()
            val traceChars = IntArray("".length)
            val traceCursor = StringCursor("")
            var traceLength = 0
            while (traceCursor.hasMore()) {
                val codePoint = traceCursor.next()
                val codec = GlyphCodec.of(codePoint)
                traceChars[traceLength] =
                    codec.fromOffset(codec.toOffset(codePoint) - (traceKey + traceLength) + traceMask)
                traceLength++
            }
            ComposeTrace.traceEventStart(1573559053, changed, -1, String(traceChars, 0, traceLength))
        }
        // Pads the incoming modifier with 0.0f and DefaultSpacing, combines it with
        // LayoutElements.defaultElement, then binds the animation state through
        // StateModifiers.withState; the remaining literals are passed through as given.
        val layoutModifier: UiModifier = StateModifiers.withState(
            ModifierOps.combine(
                PaddingModifiers.paddingDefault(modifier, 0.0f, DefaultSpacing.value(), 1, null),
                LayoutElements.defaultElement
            ),
            state, false, null, false, 14, null
        )
        // Copies the content lambda into a local so it can be run inside the node below.
        val block: ThreeArgFunction<WeightScope, UiComposer, Int, UnitValue> = content
        val columnKey: Short = (CipherOffset.value() xor 0xffffc8f3.toInt()).toShort()
        val columnChars = IntArray("".length)
        val columnCursor = StringCursor("")
        var columnLength = 0
        while (columnCursor.hasMore()) {
            val codePoint = columnCursor.next()
            val codec = GlyphCodec.of(codePoint)
            columnChars[columnLength] = codec.fromOffset(codec.toOffset(codePoint) - (columnKey + columnLength))
            columnLength++
        }
        ComposeTrace.sourceInformationMarkerStart(composer, -483455358, String(columnChars, 0, columnLength))
        // The measure policy is resolved from the default arrangement and alignment; applyPolicy
        // hands it to the node below.
        val measurePolicy: MeasurePolicy2 = MeasurePolicies.forLayout(
            Arrangements.defaultArrangement.resolve(),
            Alignments.defaultAlignment.resolve(),
            composer,
            0
        )
        val layoutKey: Short = (CipherSeed.value() xor 0xffff870b.toInt()).toShort()
        val layoutChars = IntArray("".length)
        val layoutCursor = StringCursor("")
        var layoutLength = 0
        while (layoutCursor.hasMore()) {
            val codePoint = layoutCursor.next()
            val codec = GlyphCodec.of(codePoint)
            layoutChars[layoutLength] = codec.fromOffset((layoutKey.toInt() xor layoutLength) + codec.toOffset(codePoint))
            layoutLength++
        }
        ComposeTrace.sourceInformationMarkerStart(composer, -1323940314, String(layoutChars, 0, layoutLength))
        // The key hash, local map and materialized modifier are all computed before
        // startReusableNode, outside the node that follows.
        val keyHash: Int = CompositionKeys.currentKeyHash(composer, 0)
        val localMap: CompositionValues = composer.currentLocalMap()
        val materialized: UiModifier = ModifierMaterializer.materialize(composer, layoutModifier)
        val nodeFactory: UiNodeFactory = UiNode.factory
        val nodeConstructor: NoArgFunction<UiNode> = nodeFactory.nodeConstructor()
        ComposeTrace.sourceInformationMarkerStart(
            composer,
            -692256719,
            StringDecoder.decode("", (CipherShift.value() xor 0x142).toShort())
        )
        // A missing applier is reported, but composition carries on afterwards.
        if (composer.applier() == null) {
            CompositionKeys.reportMissingApplier()
        }
        // Inserting composers build a new node through the factory's constructor; otherwise the
        // node already at this position is reused.
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.emitNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater: UiComposer = NodeUpdater.of(composer)
        val keyHashSetter: TwoArgFunction = NodeSetup.applyPolicy(nodeFactory, updater, measurePolicy, updater, localMap)
        // The key hash is written only on insert or when the remembered value no longer matches,
        // so an unchanged hash skips the setter.
        if (updater.inserting() || !ValueChecks.matches(updater.rememberedValue(), keyHash)) {
            NodeSetup.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
        }
        // The materialized modifier is applied through the factory's modifier setter on every
        // pass, not only on insert.
        NodeUpdater.set(updater, materialized, nodeFactory.modifierSetter())
        ComposeTrace.sourceInformationMarkerStart(
            composer,
            -384862393,
            PairKeyDecoder.decode(
                "",
                (CipherMask.value() xor 0xffffd0fe.toInt()).toShort(),
                (CipherMask.value() xor 0xffffa866.toInt()).toShort()
            )
        )
        // The content runs inside the open node with DefaultWeightScope and a fixed flags value of
        // 6, so everything it emits falls between startReusableNode and endNode.
        block.invoke(DefaultWeightScope.instance, composer, 6)
        ComposeTrace.sourceInformationMarkerEnd(composer)
        composer.endNode()
        // Trace end is guarded separately from the start check above.
        if (NodeSetup.isTracing(composer, composer, composer)) {
            ComposeTrace.traceEventEnd()
        }
    }
}
