/*
 * Composes a clickable, styled container and emits a single reusable layout node around the
 * supplied content. It returns early when the changed flags and the composer allow skipping.
 * Otherwise it stacks modifiers: minimum interactive size, then styling with the resolved color
 * and border, with shadow converted to dp through the Density read from the composition, then a
 * clickable wrapper with a ripple. Next it remembers a layout policy, materializes the modifier,
 * creates or reuses the node, writes the key hash and modifier into it, runs content inside it,
 * and closes the node. Trace calls bracket these steps with labels rebuilt at runtime.
 */
package app.ui

internal class PageContent(
    val modifier: Modifier,
    val arrangement: ArrangementSpec,
    val color: Long,
    val elevation: Float,
    val border: BorderStroke2,
    val source: ChunkSource,
    val enabled: Boolean,
    val onClick: ValueProducer<Unit>,
    val shadowElevation: Float,
    val content: BinaryFunction2<Composer, Int, Unit>
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Tracer.sourceInformation(
            composer,
            TextDecoder.decodeWithKeys(
                "",
                (FrameSeed.value() xor 0xffff9c63.toInt()).toShort(),
                (FrameSeed.value() xor 0xffffac79.toInt()).toShort()
            )
        )
        // Low two bits of changed equal to 2 mark unchanged inputs: with changed = 6, 6 and 3 is
        // 2, so a skipping composer jumps to the group end and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            Tracer.traceStart(
                1279702876,
                changed,
                -1,
                KeyTableDecoder.decode("", (TraceSeed.value() xor 0xffffca7c.toInt()).toShort())
            )
        }
        val baseModifier: Modifier = MinimumInteractiveKt.applyMinimum(modifier)
        val arrangementSpec: ArrangementSpec = arrangement
        val resolvedColor: Long = SurfaceStyling.resolveColor(color, elevation, composer, 0)
        val borderStroke2: BorderStroke2 = border
        // Decodes the string from its shifted code points
        val localKey = (LocalSeed.value() xor 0x1a77).toShort()
        // The array is sized by the source's UTF-16 length, which is never less than its code
        // point count, and only the first localLength entries become the string.
        val localCodes = IntArray("".length)
        val localReader = CodePointReader("")
        var localLength = 0
        while (localReader.hasNext()) {
            val codePoint = localReader.next()
            val shifter = CharShifter.of(codePoint)
            // Each position subtracts key xor position, so position 2 is shifted back by localKey
            // xor 2.
            localCodes[localLength] = shifter.fromIndex(shifter.toIndex(codePoint) - (localKey.toInt() xor localLength))
            localLength++
        }
        // The returned value must be a Density, because it is cast below to turn shadowElevation
        // into dp.
        val density = HashUtil.readLocal(2023513938, composer, composer, String(localCodes, 0, localLength))
        val shadow: Float = shadowElevation
        val modifier2: Modifier = ClickModifiers.clickable(
            SurfaceStyling.styled(baseModifier, arrangementSpec, resolvedColor, borderStroke2, (density as Density).toDp(shadow)),
            source,
            RippleFactory.create(false, 0.0f, 0L, composer, 0, 7),
            enabled,
            null,
            null,
            onClick,
            24,
            null
        )
        val body: BinaryFunction2<Composer, Int, Unit> = content
        Tracer.traceEvent(
            composer,
            733328855,
            TextDecoder.decodeWithKey("", (GroupSeed.value() xor 0xffffe4db.toInt()).toShort())
        )
        val policy: LayoutPolicy = HashUtil.rememberPolicy(
            -1323940314,
            composer,
            Alignments.DEFAULT,
            PairDecoder.decode(
                "",
                (MarkerSeed.value() xor 0xffff84b7.toInt()).toShort(),
                (MarkerSeed.value() xor 0xffffd468.toInt()).toShort()
            ),
            true
        )
        val keyHash: Int = CompositionKeys.currentKeyHash(composer, 0)
        val composerKey: ComposerKey = composer.currentKey()
        val materialized: Modifier = ModifierMaterializer.materializeImpl(composer, modifier2)
        val factory: UiNodeFactory = UiNode.FACTORY
        val nodeConstructor: ValueProducer<UiNode> = factory.nodeConstructor()
        Tracer.traceEvent(
            composer,
            -692256719,
            SingleKeyDecoder.decode("", (MarkerSeed.value() xor 0xffffd840.toInt()).toShort())
        )
        if (composer.applier() == null) {
            CompositionKeys.invalidApplier()
        }
        composer.startReusableNode()
        // A new node is built from the factory's constructor only while inserting; on
        // recomposition the existing node is reused.
        if (composer.inserting()) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater: Composer = NodeUpdater.of(composer)
        val setKeyHash = HashUtil.keyHashSetter(factory, updater, policy, updater, composerKey)
        // The key hash is written only for a fresh node or when the remembered value differs from
        // keyHash, which avoids a redundant update.
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            HashUtil.applyKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, factory.setModifier())
        // Decodes the string with the shared key table
        val markerBase = (DispatchSeed.value() xor 0x4f9a).toShort()
        val markerStep = (DispatchSeed.value() xor 0x62e7).toShort()
        val markerCodes = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.next()
            val shifter = CharShifter.of(codePoint)
            // The offset cycles through KeyTableDecoder.KEYS by position and mixes in a linear
            // term: at position 3 it is KEYS[3 % size] xor (3 * markerStep + markerBase).
            markerCodes[markerLength] = shifter.fromIndex(
                shifter.toIndex(codePoint) -
                    (KeyTableDecoder.KEYS[markerLength % KeyTableDecoder.KEYS.size].toInt() xor (markerLength * markerStep + markerBase))
            )
            markerLength++
        }
        Tracer.traceEvent(composer, -2146769399, String(markerCodes, 0, markerLength))
        val scope: ContainerScope = ContainerScope.SHARED
        Tracer.traceEvent(
            composer,
            -1148887694,
            LabelDecoder.decode("", (MarkerSeed.value() xor 0xffffcc75.toInt()).toShort())
        )
        // Content runs after the node's key hash and modifier are set, so its children are emitted
        // under the configured node.
        HashUtil.invokeContent(0, body, composer, composer, composer)
        if (HashUtil.endNode(composer, composer, composer)) {
            Tracer.markChanged()
        }
    }
}
