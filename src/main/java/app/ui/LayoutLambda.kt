/*
 * Composable body for a sheet that reads the screen height from the current Configuration and
 * derives remembered maximum and minimum heights. It emits a column node limited to that height
 * range, draws a divider in the sheet's divider colour, then runs the supplied content with the
 * column scope. Trace markers open and close in nested pairs around each stage. The generic
 * three-argument invoke casts its arguments and forwards them to the typed one.
 */
package app.ui

import android.content.res.Configuration

class LayoutLambda(
    val colors: SheetColors,
    val content: TriFunction<ColumnContentScope, UiComposer, Int, NoResult>
) : ArityLambda(3), TriFunction<Any?, Any?, Any?, Any?> {
    operator fun invoke(scope: ContentScope, composer: UiComposer, changed: Int) {
        ComposeTrace.sourceInfo(
            composer,
            TextDecoder.decode("", (TraceSeed.value() xor 0xffff939a.toInt()).toShort())
        )
        if (ComposeTrace.isTracing()) {
            // Decodes the trace event name at runtime
            val base = (MaskSeed.value() xor 0x7495).toShort()
            val step = (MaskSeed.value() xor 0x52a3).toShort()
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasMore()) {
                val code = iterator.nextCode()
                val codec = GlyphCodec.forCode(code)
                // Each code point is shifted down by (index * step) xor base, so the result
                // depends on both position and the two seed-derived values.
                codes[index] = codec.charOf(codec.codeOf(code) - ((index * step) xor base.toInt()))
                index++
            }
            // Only reached while tracing is enabled; the matching traceEnd at the end is guarded
            // by the same check.
            ComposeTrace.traceStart(-1743690306, changed, -1, String(codes, 0, index))
        }
        // Screen height in dp is taken from the Configuration returned by
        // CompositionOps.currentValue and wrapped as a Dimension.
        val screenHeight: Float = Dimension.create(
            (CompositionOps.currentValue(
                2023513938, composer, composer,
                PairDecoder.decode(
                    "",
                    (MaskSeed.value() xor 0x4847).toShort(), (MaskSeed.value() xor 0x3b0a).toShort()
                )
            ) as Configuration).screenHeightDp.toFloat()
        )
        val markerName = TextDecoder.decodeAlt("", (MaskSeed.value() xor 0x1d56).toShort())
        ComposeTrace.markerStart(composer, 1708554480, markerName)
        val heightChanged = composer.changed(screenHeight)
        var remembered = composer.rememberedValue()
        // Recomputed only when the screen height changed or nothing is remembered yet; otherwise
        // the cached value is reused. Example: a 900 dp screen gives a maximum of 600 dp.
        if (heightChanged || remembered === UiComposer.Companion.empty()) {
            remembered = Dimension.box(Dimension.create(screenHeight * 0.6666667f))
            composer.updateRememberedValue(remembered)
        }
        val maxHeight = (remembered as Dimension).unbox()
        ComposeTrace.markerEnd(composer)
        ComposeTrace.markerStart(composer, 1708560127, markerName)
        val maxChanged = composer.changed(maxHeight)
        var rememberedMin = composer.rememberedValue()
        // Keyed on maxHeight, so the minimum is refreshed whenever the two-thirds maximum changes;
        // Comparisons.pick chooses it from SheetDimens.minimum() and that maximum.
        if (maxChanged || rememberedMin === UiComposer.Companion.empty()) {
            rememberedMin = Dimension.box(
                (Comparisons.pick(Dimension.box(SheetDimens.minimum()), Dimension.box(maxHeight)) as Dimension).unbox()
            )
            composer.updateRememberedValue(rememberedMin)
        }
        val minHeight = (rememberedMin as Dimension).unbox()
        ComposeTrace.markerEnd(composer)
        // Bounds the column between the remembered minimum and maximum heights.
        val sizedModifier = SizeModifiers.heightRange(UiModifier.Companion, minHeight, maxHeight)
        val sheetColors = colors
        val sheetContent = content
        ComposeTrace.markerStart(
            composer, -483455358,
            ShiftDecoder.decode("", (OffsetSeed.value() xor 0xffff9267.toInt()).toShort())
        )
        val measurePolicy = ColumnLayout.measurePolicy(
            Arrangements.DEFAULT.top(),
            Alignments.DEFAULT.start(), composer, 0
        )
        val layoutShift = (ShiftSeed.value() xor 0x7a9).toShort()
        val layoutCodes = IntArray("".length)
        val layoutIterator = CodePointIterator("")
        var layoutIndex = 0
        while (layoutIterator.hasMore()) {
            val code = layoutIterator.nextCode()
            val codec = GlyphCodec.forCode(code)
            // Each code point is lowered by a key-table entry, cycled by index modulo the table
            // size and xored with the shift plus the index.
            layoutCodes[layoutIndex] = codec.charOf(
                codec.codeOf(code)
                        - (TextDecoder.keyTable[layoutIndex % TextDecoder.keyTable.size] xor (layoutShift + layoutIndex))
            )
            layoutIndex++
        }
        ComposeTrace.markerStart(composer, -1323940314, String(layoutCodes, 0, layoutIndex))
        val keyHash = ComposerHelpers.currentKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, sizedModifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.factory()
        val nodeBase = (MaskSeed.value() xor 0x7493).toShort()
        val nodeOffset = (MaskSeed.value() xor 0x5823).toShort()
        val nodeCodes = IntArray("".length)
        val nodeIterator = CodePointIterator("")
        var nodeIndex = 0
        while (nodeIterator.hasMore()) {
            val code = nodeIterator.nextCode()
            val codec = GlyphCodec.forCode(code)
            nodeCodes[nodeIndex] = codec.charOf(nodeBase + nodeIndex + codec.codeOf(code) - nodeOffset)
            nodeIndex++
        }
        ComposeTrace.markerStart(composer, -692256719, String(nodeCodes, 0, nodeIndex))
        // Node emission needs an applier; without one the helper is called to report it before
        // startReusableNode.
        if (composer.applier() == null) {
            ComposerHelpers.reportInvalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is built from the factory; on recomposition the existing
        // node is reused.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val hashSetter = CompositionOps.applyDefaults(nodeCompanion, updater, measurePolicy, updater, localMap)
        // The composite key hash is written only for a newly inserted node or when it differs from
        // the value the updater holds.
        if (updater.isInserting() || updater.rememberedValue() != keyHash) {
            CompositionOps.setCompositeHash(hashSetter, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeCompanion.setModifier())
        ComposeTrace.markerStart(
            composer, -384862393,
            MixDecoder.decode(
                "",
                (TraceSeed.value() xor 0xffff9dce.toInt()).toShort(), (TraceSeed.value() xor 0xffff974e.toInt()).toShort()
            )
        )
        val columnScope = ColumnContentScopeImpl.INSTANCE
        val contentShift = (XorSeed.value() xor 0xffffec28.toInt()).toShort()
        val contentCodes = IntArray("".length)
        val contentIterator = CodePointIterator("")
        var contentIndex = 0
        while (contentIterator.hasMore()) {
            val code = contentIterator.nextCode()
            val codec = GlyphCodec.forCode(code)
            // Subtracts twice the shift plus the index from each code point.
            contentCodes[contentIndex] = codec.charOf(codec.codeOf(code) - (contentShift + contentShift + contentIndex))
            contentIndex++
        }
        ComposeTrace.markerStart(composer, 697724229, String(contentCodes, 0, contentIndex))
        // Drawn before the caller's content, so the divider sits at the top of the column.
        DividerLine.render(null, 0.0f, sheetColors.dividerColor(), composer, 0, 3)
        // The content receives the shared column scope and a fixed changed mask of 6.
        sheetContent.invoke(columnScope, composer, 6)
        // These five markerEnd calls close the markers opened from the measure-policy stage
        // onward, innermost first; endNode comes after the two innermost, so the node wraps the
        // divider and content.
        ComposeTrace.markerEnd(composer)
        ComposeTrace.markerEnd(composer)
        composer.endNode()
        ComposeTrace.markerEnd(composer)
        ComposeTrace.markerEnd(composer)
        ComposeTrace.markerEnd(composer)
        if (ComposeTrace.isTracing()) {
            ComposeTrace.traceEnd()
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // A ClassCastException is thrown if the arguments are not a ContentScope, a UiComposer and
        // a Number; the Number is narrowed with toInt.
        invoke(
            (scope as ContentScope),
            (composer as UiComposer),
            ((changed as Number).toInt())
        )
        return NoResult.INSTANCE
    }
}
