/*
 * Draws one horizontal row through the composer. The row has horizontal padding, an optional
 * leading slot, a weighted box holding `after`, and an optional trailing slot holding `before`.
 * Each slot is drawn under a content color that autofillRequests picks for the enabled flag.
 * Before each group or node starts, render builds its source-information string from a
 * seed-shifted character loop. Nodes are created on first insertion and reused on recomposition.
 * Markers, groups and trace events are opened and closed in matching order.
 */
package app.ui

/**
 * Holds the slot lambdas, the color source and the enabled flag captured when the row is built,
 * and replays them on every invoke.
 */
internal class ContentLambda6 : LambdaBase, Function2<Composer, Int, Unit> {
    val `$content`: Function2<Composer, Int, Unit>?
    val `$autofillRequests`: AutofillRequests
    val `$enabled`: Boolean
    val `$before`: Function2<Composer, Int, Unit>?
    val `$after`: Function2<Composer, Int, Unit>

    constructor(
        content: Function2<Composer, Int, Unit>?,
        autofillRequests: AutofillRequests,
        enabled: Boolean,
        before: Function2<Composer, Int, Unit>?,
        after: Function2<Composer, Int, Unit>
    ) : super(2) {
        this.`$content` = content
        this.`$autofillRequests` = autofillRequests
        this.`$enabled` = enabled
        this.`$before` = before
        this.`$after` = after
    }

    /**
     * The composer and the change bits are passed straight to render, which does all the work.
     */
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: Composer, i: Int) {
        // Each loop below decodes a source-information string before handing it to the composer.
        val s = (SeedSource2.seed() xor 0xffffd6b6.toInt()).toShort()
        val codes = IntArray("".length)
        var cursor = StringCursor("")
        var h = 0
        while (cursor.hasNext()) {
            val nextIndex = cursor.next()
            val o = CharDecoder.of(nextIndex)
            codes[h] = o.charOf(o.codeOf(nextIndex) - (s + s + h))
            h++
        }
        ComposerKt.sourceInformation(composer, String(codes, 0, h))
        // When the low two bits of i equal 2 and the composer allows skipping, the group is
        // skipped and nothing is re-emitted. For example, i = 6 gives 6 and 3 = 2. An i of 1 or 3
        // always recomposes.
        if ((i and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing starts only when a trace is active. It is closed by the matching check at the
        // end of render, so both checks must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            val s2 = (SeedSource.seed() xor 0x8db).toShort()
            val codes2 = IntArray("".length)
            var cursor2 = StringCursor("")
            var h2 = 0
            while (cursor2.hasNext()) {
                val nextIndex2 = cursor2.next()
                val o2 = CharDecoder.of(nextIndex2)
                codes2[h2] = o2.charOf(o2.codeOf(nextIndex2) - (s2.toInt() xor h2))
                h2++
            }
            ComposerKt.traceEventStart(191488423, i, -1, String(codes2, 0, h2))
        }
        val modifierCompanion = Modifier3.Companion
        // Padding of 16 dp and 24 dp goes on the row's horizontal sides with zero vertical
        // padding. The value 10 and the null fill the call's default-argument slots.
        val m = BoxLayout.padding(modifierCompanion, Dp.of(16), 0.0f, Dp.of(24), 0.0f, 10, null)
        val alignmentCompanion = AlignmentConstants.Companion
        val alignment = alignmentCompanion.verticalAlignment()
        val content = this.`$content`
        val autofillRequests = this.`$autofillRequests`
        val z = this.`$enabled`
        val before = this.`$before`
        val after = this.`$after`
        // This variant adds the shift instead of subtracting it: twice the seed, plus the index,
        // plus the original code.
        val s4 = (SeedSource3.seed() xor 0x3568).toShort()
        val codes3 = IntArray("".length)
        var cursor3 = StringCursor("")
        var h3 = 0
        while (cursor3.hasNext()) {
            val nextIndex3 = cursor3.next()
            val o3 = CharDecoder.of(nextIndex3)
            codes3[h3] = o3.charOf(s4 + s4 + h3 + o3.codeOf(nextIndex3))
            h3++
        }
        ComposerKt.sourceInformationMarkerStart(composer, 693286680, String(codes3, 0, h3))
        val rowPolicy = RowLayout.measurePolicy(Arrangements.INSTANCE.start(), alignment, composer, 48)
        val s5 = (Seeds.seed1() xor 0xffff8477.toInt()).toShort()
        val s6 = (Seeds.seed1() xor 0xffff8407.toInt()).toShort()
        val codes4 = IntArray("".length)
        var cursor4 = StringCursor("")
        var h4 = 0
        while (cursor4.hasNext()) {
            val nextIndex4 = cursor4.next()
            val o4 = CharDecoder.of(nextIndex4)
            // The shift here is the sum of two separately seeded values plus the index.
            codes4[h4] = o4.charOf(s5 + h4 + o4.codeOf(nextIndex4) + s6)
            h4++
        }
        val layoutInfo = String(codes4, 0, h4)
        ComposerKt.sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        // The composite key hash and the current locals are read before the node starts, so they
        // describe the row's position in the composition.
        val currentCompositeKey = Cache.currentCompositeKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ComposableSupportKt.materialize(composer, m)
        val nodeCompanion = LayoutNode.Companion
        val factory = nodeCompanion.nodeFactory()
        val nodeInfo = StringDecoder.decode("", (ShortSeed.seed() xor 0xffffc1a1.toInt()).toShort())
        ComposerKt.sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        // A missing applier is reported before any node work begins.
        if (composer.applier() == null) {
            Cache.invalidApplier()
        }
        composer.startReusableNode()
        // On first insertion a new layout node is built from the factory. Otherwise the existing
        // node is reused in place.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = MutableStateValue.wrap(composer)
        val setCompositeKeyHash = HashUtil.setPolicyAndLocals(nodeCompanion, updater, rowPolicy, updater, localMap)
        // The composite key hash is written only on insertion or when the remembered value
        // differs. This avoids a redundant write on every recomposition.
        if (updater.isInserting() || !ValueEquality.equalsInt(updater.rememberedValue(), currentCompositeKey)) {
            HashUtil.applyCompositeKeyHash(setCompositeKeyHash, currentCompositeKey, updater, currentCompositeKey)
        }
        // The padded modifier is attached to the node after the policy and locals are set.
        MutableStateValue.set(updater, materialized, nodeCompanion.setModifier())
        ComposerKt.sourceInformationMarkerStart(composer, -407918630, CryptoUtils.decode("", (KeySource.seed() xor 0xfffff3cd.toInt()).toShort(), (KeySource.seed() xor 0xffffa29b.toInt()).toShort()))
        val rowScope = LayoutCallbacks.INSTANCE
        val s7 = (RandomSource2.cachedValue() xor 0x76fc).toShort()
        val codes5 = IntArray("".length)
        var cursor5 = StringCursor("")
        var h5 = 0
        while (cursor5.hasNext()) {
            val nextIndex5 = cursor5.next()
            val o5 = CharDecoder.of(nextIndex5)
            codes5[h5] = o5.charOf(s7 + s7 + s7 + h5 + o5.codeOf(nextIndex5))
            h5++
        }
        ComposerKt.sourceInformationMarkerStart(composer, -1046361182, String(codes5, 0, h5))
        composer.startReplaceableGroup(-449396056)
        val s8 = (KeySource.seed() xor 0xfffff97e.toInt()).toShort()
        val s9 = (KeySource.seed() xor 0xffffde67.toInt()).toShort()
        val codes6 = IntArray("".length)
        var cursor6 = StringCursor("")
        var h6 = 0
        while (cursor6.hasNext()) {
            val nextIndex6 = cursor6.next()
            val o6 = CharDecoder.of(nextIndex6)
            // Each character's offset is its index times one seed, XORed with the other.
            codes6[h6] = o6.charOf(((h6 * s9) xor s8.toInt()) + o6.codeOf(nextIndex6))
            h6++
        }
        ComposerKt.sourceInformation(composer, String(codes6, 0, h6))
        if (content != null) {
            // The leading color depends on the enabled flag. It is unboxed from the state and
            // boxed again so it can be provided as the local content color.
            val leadingColor = (autofillRequests.leadingColor(z, composer, 0).getValue() as ColorValue).unbox()
            Sink2.provide(ContentColors.local().provides(ColorValue.box(leadingColor)), content, composer, ProvidedLocal.stable)
            // A 12 dp spacer separates the leading slot from the weighted box. It is added only
            // when the leading slot exists.
            SpacerKt.spacer(Builder.width(modifierCompanion, Dp.of(12)), composer, 6)
        }
        composer.endReplaceableGroup()
        // Weight 1 with fill set to false lets the box take the row's remaining width without
        // being forced to fill it.
        val m2 = SizeKt.weight(rowScope, modifierCompanion, 1.0f, false, 2, null)
        val s10 = (SeedSource.seed() xor 0x7f5d).toShort()
        val s11 = (SeedSource.seed() xor 0xf8a).toShort()
        val codes7 = IntArray("".length)
        var cursor7 = StringCursor("")
        var h7 = 0
        while (cursor7.hasNext()) {
            val nextIndex7 = cursor7.next()
            val o7 = CharDecoder.of(nextIndex7)
            codes7[h7] = o7.charOf(o7.codeOf(nextIndex7) - (s10 + h7) - s11)
            h7++
        }
        // The box measure policy is remembered under a fixed key, so it is not rebuilt on every
        // recomposition.
        val boxPolicy = RememberCacheKt.rememberCached(
            733328855,
            composer,
            alignmentCompanion,
            String(codes7, 0, h7),
            false
        )
        ComposerKt.sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        val currentCompositeKey2 = Cache.currentCompositeKeyHash(composer, 0)
        val localMap2 = composer.currentLocalMap()
        val materialized2 = ComposableSupportKt.materialize(composer, m2)
        // The inner box node follows the same sequence as the row node: check the applier, start a
        // reusable node, create or reuse it, then set the hash and modifier.
        val factory2 = nodeCompanion.nodeFactory()
        ComposerKt.sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        if (composer.applier() == null) {
            Cache.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(factory2)
        } else {
            composer.useNode()
        }
        val updater2 = MutableStateValue.wrap(composer)
        val setCompositeKeyHash2 = HashUtil.setPolicyAndLocals(nodeCompanion, updater2, boxPolicy, updater2, localMap2)
        if (updater2.isInserting() || !ValueEquality.equalsInt(updater2.rememberedValue(), currentCompositeKey2)) {
            HashUtil.applyCompositeKeyHash(setCompositeKeyHash2, currentCompositeKey2, updater2, currentCompositeKey2)
        }
        MutableStateValue.set(updater2, materialized2, nodeCompanion.setModifier())
        val s12 = (SeedProvider.seed() xor 0xffffb083.toInt()).toShort()
        val codes8 = IntArray("".length)
        var cursor8 = StringCursor("")
        var h8 = 0
        while (cursor8.hasNext()) {
            val nextIndex8 = cursor8.next()
            val o8 = CharDecoder.of(nextIndex8)
            codes8[h8] = o8.charOf(s12 + h8 + o8.codeOf(nextIndex8))
            h8++
        }
        ComposerKt.sourceInformationMarkerStart(composer, -2146769399, String(codes8, 0, h8))
        val scopeInstance = ScopeInstance.INSTANCE
        ComposerKt.sourceInformationMarkerStart(composer, 839121305, TextDecoder.decode("", (KeySource.seed() xor 0xffffa056.toInt()).toShort()))
        // `after` always draws inside the box under the content color for the current enabled
        // state.
        val contentColor = (autofillRequests.contentColor(z, composer, 0).getValue() as ColorValue).unbox()
        val provided = ContentColors.local().provides(ColorValue.box(contentColor))
        val stable = ProvidedLocal.stable
        Sink2.provide(provided, after, composer, stable)
        HashUtil.closeGroups(composer, composer, composer, composer, composer)
        // The trailing slot gets its own replaceable group, mirroring the leading one.
        composer.startReplaceableGroup(-449381075)
        ComposerKt.sourceInformation(composer, UIRefreshRunnable.decode("", (KeySource.seed() xor 0xffff85c6.toInt()).toShort(), (KeySource.seed() xor 0xffffce88.toInt()).toShort()))
        if (before != null) {
            // The trailing spacer comes before `before`, so the 12 dp gap always sits between the
            // box and the trailing slot.
            SpacerKt.spacer(Builder.width(modifierCompanion, Dp.of(12)), composer, 6)
            val trailingColor = (autofillRequests.trailingColor(z, composer, 0).getValue() as ColorValue).unbox()
            Sink2.provide(ContentColors.local().provides(ColorValue.box(trailingColor)), before, composer, stable)
        }
        // The remaining row groups are closed here, then the outermost marker ends, so every start
        // has a matching end.
        HashUtil.closeRowGroups(composer, composer, composer, composer, composer)
        ComposerKt.sourceInformationMarkerEnd(composer)
        // This ends the trace event opened near the top of render, under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
