/*
 * Emits one composable column for a step. It opens a group, traces when tracing is on, builds a
 * column measure policy from the default arrangement and alignment, and creates or reuses a layout
 * node. The node's measure policy, locals, key hash and modifier are set through NodeUpdater.
 * Inside the node it places a spacer of Dimensions.spacing() height and then runs the wrapped
 * content with the same composer. The untyped three-argument invoke lets the lambda be called
 * through Callable3 and only casts into the typed version.
 */
package app.ui

class StepContentLambda(
    content: Callable2<in ComposeContext, in Int, Unit2>,
) : LambdaBase(3), Callable3<Any?, Any?, Any?, Any?> {

    /**
     * The constructor argument, cast to the invariant type held here; it runs as the column's
     * content after the spacer.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val content: Callable2<ComposeContext, Int, Unit2> = content as Callable2<ComposeContext, Int, Unit2>

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The casts are unchecked, so other argument types raise ClassCastException; p3 may be any
        // Number and is truncated to Int.
        invoke(p1 as LayoutScope, p2 as ComposeContext, (p3 as Number).toInt())
        return Unit2.INSTANCE
    }

    fun invoke(scope: LayoutScope, composer: ComposeContext, changed: Int) {
        Logger2.startGroup(composer, StringDecoderC.decode("", (ZipEntryVerifier.seed() xor 0x91d).toShort()))
        // The trace label is only assembled while tracing is on, so normal composition skips this
        // loop.
        if (Logger2.isTracing()) {
            val shift = (SeedSource2.next() xor 0xffff8ca7.toInt()).toShort()
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var count = 0
            // Each code point is shifted back by a position-dependent offset.
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromCode(codec.toCode(codePoint) - (shift + shift + shift + count))
                count++
            }
            Logger2.trace(176242764, changed, -1, String(codes, 0, count))
        }
        val companion = Modifier3.Companion
        // The modifier starts from the companion, is derived from ColorScheme.DEFAULT, and is
        // materialized against the composer further down.
        val modifier = ModifierExtensions.fromScheme(companion, ColorScheme.DEFAULT)
        val block = content
        Logger2.markSource(
            composer, 693286680,
            StringDecoder3.decrypt(
                "",
                (Seeds.seed() xor 0xffffee8e.toInt()).toShort(), (Seeds.seed() xor 0xffffc9e9.toInt()).toShort()
            )
        )
        // Children are stacked as a column using the default arrangement and alignment.
        val measurePolicy = ColumnLayout.measurePolicy(
            ArrangementSet.INSTANCE.defaultArrangement(), AlignmentSet.INSTANCE.defaultAlignment(),
            composer, 0
        )
        val offset = (SeedSource.seed() xor 0xffffa6a2.toInt()).toShort()
        val offset2 = (SeedSource.seed() xor 0xffff9c8b.toInt()).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var count = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codes[count] = codec.fromCode(codec.toCode(codePoint) - (offset + count) + offset2)
            count++
        }
        Logger2.markSource(composer, -1323940314, String(codes, 0, count))
        // The key hash and the local map are read before the node starts; both are written into
        // the node below.
        val keyHash = CompositeKeys.currentKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.nodeFactory()
        Logger2.markSource(
            composer, -692256719,
            KeyTable.decode("", (ShiftSeed.seed() xor 0xffffbd80.toInt()).toShort())
        )
        // Node operations need an applier; without one, failInvalidApplier is called before any
        // node is created.
        if (composer.applier() == null) {
            CompositeKeys.failInvalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is created from the factory; on recomposition the
        // existing node is reused.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val keySetter = UpdaterHelper.applyPolicy(nodeCompanion, updater, measurePolicy, updater, localMap)
        // The key hash is written only when the node is new or the stored value differs, which
        // avoids a write on every recomposition.
        if (updater.isInserting() || !Checks.areEqual(updater.rememberedValue(), keyHash)) {
            UpdaterHelper.setKeyHash(keySetter, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeCompanion.modifierSetter())
        Logger2.markSource(
            composer, -407918630,
            StringDecoderD.decode("", (ZipEntryVerifier.seed() xor 0x34e9).toShort())
        )
        val scopeInstance = ScopeInstance.INSTANCE
        val shift = (SeedSource2.next() xor 0xffffe23e.toInt()).toShort()
        val keyCodes = IntArray("".length)
        val keyIterator = CodePointIterator("")
        var keyCount = 0
        while (keyIterator.hasNext()) {
            val codePoint = keyIterator.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            keyCodes[keyCount] = codec.fromCode(
                codec.toCode(codePoint)
                        - (KeyTable.KEY[keyCount % KeyTable.KEY.size].toInt() xor (shift + keyCount))
            )
            keyCount++
        }
        Logger2.markSource(composer, 1967858577, String(keyCodes, 0, keyCount))
        // The spacer comes first, so the content always starts below a gap of
        // Dimensions.spacing().
        Spacers.spacer(SizeModifiers.height(companion, Dimensions.spacing()), composer, 6)
        // The wrapped content is composed inside the node just opened, after the spacer.
        UpdaterHelper.invokeContent(0, block, composer, composer, composer)
        // The trace is closed only when endNode returns true.
        if (UpdaterHelper.endNode(composer, composer, composer)) {
            Logger2.traceEnd()
        }
    }
}
