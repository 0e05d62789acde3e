/*
 * Composable body that emits one layout node. It builds a padded modifier from the given modifier
 * and text metrics, picks an axis measurer from flags, then creates or reuses a node through the
 * composer and runs the nested content inside that node's group. Trace markers are written around
 * the work while logging is enabled.
 */
package app.ui

/**
 * The constructor values are captured once and read on every invocation; flags must name the
 * primary or the secondary axis.
 */
class ContentLambda58(
    val modifier: Modifier,
    val context: TextMetrics,
    val flags: Int,
    val content: BinaryFunction2<Composer, Int, Unit>
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Logger2.markSource(composer, StringCrypt.decode("", (NoiseSource.next() xor 0xfffff7e8.toInt()).toShort()))
        // When the low two bits of changed equal 2 and the composer is skipping, nothing changed,
        // so the group is skipped and no node is emitted.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.enabled()) {
            // Decodes the trace label one code point at a time
            val seed = (RandomSource2.next() xor 0x2d77).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val codec = CharCodec.of(code)
                // Each output code point is the decoded input minus three times the seed plus its
                // position.
                codes[index] = codec.encode(codec.decode(code) - (seed + seed + seed + index))
                index++
            }
            Logger2.beginTrace(1573697866, changed, -1, String(codes, 0, index))
        }
        val mod = ModifierWrapper.wrap(
            Padding.padDefault(TextModifiers.withMetrics(modifier, context), 0.0f, Spacing.defaultGap(), 1, null)
        )
        val arrangement = flags
        val axes = LayoutAxis.axes
        val measurer: AxisMeasurer
        // A primary-axis flags value selects PrimaryAxisMeasurer and a secondary one selects
        // SecondaryAxisMeasurer; any other value throws before a group is opened.
        if (LayoutAxis.same(arrangement, axes.primary())) {
            measurer = PrimaryAxisMeasurer()
        } else {
            if (!LayoutAxis.same(arrangement, axes.secondary())) {
                throw IllegalArgumentException(TextCipher.decode("", (Seeds.nextSeed() xor 0xffffacc4.toInt()).toShort()))
            }
            measurer = SecondaryAxisMeasurer()
        }
        Logger2.note(
            composer, -1323940314,
            PairCipher.decode(
                "",
                (MixSource.next() xor 0xffffc49e.toInt()).toShort(),
                (MixSource.next() xor 0xffffc15b.toInt()).toShort()
            )
        )
        // The slot 0 value is read before the group starts and is compared later with the node's
        // current key.
        val key = SlotStore.getSlot(composer, 0)
        val snapshot = composer.currentState()
        val box = ModifierMaterializer.materialize(composer, mod)
        val factory = UiNode.factory
        val nodeConstructor = factory.nodeConstructor()
        val shift = (Seeds.nextSeed() xor 0xffffb2ab.toInt()).toShort()
        val offset = (Seeds.nextSeed() xor 0xffffa107.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val codec = CharCodec.of(code)
            // Each code point is lowered by shift plus its position, then raised by offset.
            codes[index] = codec.encode(codec.decode(code) - (shift + index) + offset)
            index++
        }
        Logger2.note(composer, -692256719, String(codes, 0, index))
        val slot = composer.currentSlot()
        // When the composer has no current slot, SlotStore is reset before the group opens.
        if (slot == null) {
            SlotStore.reset()
        }
        composer.startGroup()
        val marker = composer.isInserting()
        // While inserting, the composer builds the node with the factory's constructor; otherwise
        // the existing group is skipped over.
        if (marker) {
            composer.insert(nodeConstructor)
        } else {
            composer.skipGroup()
        }
        val runtime = NodeUpdater.of(composer)
        val keySetter = NodeSetup.prepare(factory, runtime, measurer, runtime, snapshot)
        val frame = runtime.isInserting()
        // The key is applied on first insertion or when it differs from the node's current key, so
        // an unchanged key costs no update.
        if (frame || runtime.currentKey() != key) {
            NodeSetup.applyKey(keySetter, key, runtime, key)
        }
        // The materialized modifier is set on every pass, not only on insertion.
        NodeUpdater.set(runtime, box, factory.modifierSetter())
        // Nested content runs inside the open group with changed flags of 0, before endGroup
        // closes it.
        content.invoke(composer, 0)
        composer.endGroup()
        Logger2.endTrace(composer)
        Logger2.endTrace(composer)
        // finish is called only while logging is enabled, matching the trace start above.
        if (Logger2.enabled()) {
            Logger2.finish()
        }
    }
}
