/*
 * Emits one layout node that wraps the content lambda under a modifier built from the held value.
 * invoke records source information and returns early when the composer may skip. Otherwise it
 * remembers a layout policy, then creates or reuses the node and pushes the policy, locals, key
 * hash and modifier into it before running the content. Trace start and end calls bracket the work
 * when tracing is active.
 */
package app.ui

class RenderLambda15(
    @JvmField val value: Holder2<Callback3<Context3>>,
    @JvmField val composable: Function2<Composer, Int, Unit>,
) :
    LambdaBase(2),
    Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        ComposerSupport.sourceInformation(
            composer,
            SourceTextDecoder.decode(
                "",
                (SourceKey.value() xor 0xffffcba9.toInt()).toShort(),
                (SourceKey.value() xor 0xfffff8ed.toInt()).toShort(),
            ),
        )
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // for example, changed = 6 gives 6 and 3 = 2, so the group ends without re-emitting.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventStart(
                1950723216,
                changed,
                -1,
                TraceTextDecoder.decode("", (CommonKey.value() xor 0xffffed79.toInt()).toShort()),
            )
        }
        // The held value is wrapped in a ComposedModifier and appended to the default modifier,
        // which is materialized later against this composer.
        val modifier = ModifierChain.append(UiModifier.DEFAULT, ComposedModifier(value))
        val content = composable
        ComposerSupport.sourceInformationMarkerStart(
            composer,
            733328855,
            GroupTextDecoder.decode("", (GroupKey.value() xor 0x7ee8).toShort()),
        )
        val alignment = Placements.DEFAULT
        val seed = (CommonKey.value() xor 0xffffc2d8.toInt()).toShort()
        val shift = (CommonKey.value() xor 0xffffe3f4.toInt()).toShort()
        // Decodes an obfuscated string one code point at a time
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The offset subtracted from each index is length * shift xor seed, so it differs at
            // each position; length counts the code points written so far and sets how much of
            // chars is used.
            chars[length] = codec.fromIndex(codec.toIndex(codePoint) - (length * shift xor seed.toInt()))
            length++
        }
        val policy = LayoutSupport.rememberLayoutPolicy(
            -1323940314,
            composer,
            alignment,
            String(chars, 0, length),
            false,
        )
        val keyHash = CompositionUtil.compositeKeyHash(composer, 0)
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeOps = UiNode.OPS
        val factory = nodeOps.nodeFactory()
        ComposerSupport.sourceInformationMarkerStart(
            composer,
            -692256719,
            MarkerTextDecoder.decode(
                "",
                (MarkerKey.value() xor 0x18b6).toShort(),
                (MarkerKey.value() xor 0x631b).toShort(),
            ),
        )
        // Node operations need an applier, so a missing one is reported before any node is
        // started.
        if (composer.applier() == null) {
            CompositionUtil.invalidApplier()
        }
        // startReusableNode must come before either branch: a new node is built from the factory
        // while inserting, and otherwise the existing node is reused.
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val nodeComposer = NodeUpdater.of(composer)
        val setter = LayoutSupport.applyNodeSettings(nodeOps, nodeComposer, policy, nodeComposer, locals)
        // The key hash is pushed only for a new node or when it differs from the remembered one,
        // which avoids redundant writes on recomposition.
        if (nodeComposer.isInserting() || nodeComposer.rememberedValue() != keyHash) {
            LayoutSupport.applyKeyHash(setter, keyHash, nodeComposer, keyHash)
        }
        NodeUpdater.set(nodeComposer, materialized, nodeOps.modifierSetter())
        ComposerSupport.sourceInformationMarkerStart(
            composer,
            -2146769399,
            GroupTextDecoder.reveal("", (CommonKey.value() xor 0xffffaf42.toInt()).toShort()),
        )
        val scope = ScopeInstance.INSTANCE
        val markerSeed = (TagKey.value() xor 0xffff8662.toInt()).toShort()
        // Decodes an obfuscated string one code point at a time
        val markerChars = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            markerChars[markerLength] = codec.fromIndex((markerSeed.toInt() xor markerLength) + codec.toIndex(codePoint))
            markerLength++
        }
        ComposerSupport.sourceInformationMarkerStart(composer, -90340533, String(markerChars, 0, markerLength))
        // The content runs only after the node's policy, locals, key hash and modifier have been
        // set.
        LayoutSupport.runContent(0, content, composer, composer, composer)
        // The trace event is ended only when finishLayout returns true.
        if (LayoutSupport.finishLayout(composer, composer, composer)) {
            ComposerSupport.traceEventEnd()
        }
    }
}
