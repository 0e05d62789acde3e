/*
 * Composes a column that fills its space, creates its layout node on first composition and reuses
 * it afterwards, and runs the content lambda inside it. When action is non-null, a box is nested
 * in the column around that action. Each node is emitted the same way: a measure policy is built,
 * the key hash and composition locals are read, the modifier is materialised, and these are bound
 * into the node. The remembered listener callback and the box exist only in the non-null branch,
 * which sits inside a replace group. After the content runs, closeGroups is called, and its result
 * decides whether the trace event is ended.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Exposes the captured values as public fields that invoke reads. The arity of 2 matches the
 * Composer and changed-mask parameters.
 */
class ContentLambda3(
    @JvmField val action: Function2<Composer, Int, Unit>?,
    @JvmField val parentContext: ParentContext,
    @JvmField val flag: Boolean,
    @JvmField val scope: CoroutineScope3,
    @JvmField val content: Function3<WeightScope, Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(
            composer,
            CacheUtils.decodeWithOffset("", (SeedGenerator.seedA() xor 0xffffe11e.toInt()).toShort(), (SeedGenerator.seedA() xor 0xfffff06a.toInt()).toShort()),
        )
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 2 gives 2 and skips, while changed 3 gives 3 and recomposes.
        // skipToGroupEnd has to run before the return so the slot table stays positioned
        // correctly.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Starts a trace event only while a trace is being recorded, passing changed as the first
        // dirty mask and -1 as the second.
        if (isTraceInProgress()) {
            traceEventStart(390720907, changed, -1, ZipEntryVerifier.decryptPair("", (LayoutSeed.seed() xor 0xffffd8d8.toInt()).toShort(), (LayoutSeed.seed() xor 0xffff8583.toInt()).toShort()))
        }
        val modifierCompanion = Modifier
        // Built on the bare Modifier companion, so no caller-supplied modifier is chained into the
        // column.
        val weighted = SizeModifiers.fillMax(modifierCompanion, 0.0f, 1, null)
        val action = action
        val context = parentContext
        val flag = flag
        val scope = scope
        val content = content
        sourceInformationMarkerStart(composer, -483455358, StringCrypt.decode("", (SeedSource.seedA() xor 0xffffd688.toInt()).toShort()))
        val engine = Preset.defaults.configure()
        val horizontal = AlignmentConstants.TOP
        // The column measure policy comes from the configured engine and the first step of the TOP
        // alignment.
        val policy = ViewRenderer.layoutFor(engine, horizontal.preloadStep1(), composer, 0)
        val layoutInfo = TextDecoder.decode("", (LayoutSeed.seed() xor 0xffffa52e.toInt()).toShort())
        sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        // The key hash, locals and materialised modifier are all taken before the node group
        // starts.
        val keyHash = SeriesMapper.currentKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposableSupportKt.materialize(composer, weighted)
        val callbacks = UiNode.callbacks
        val factory = callbacks.factory()
        val nodeInfo = ZipEntryVerifier.decryptString("", (Seeds.seed1() xor 0x6791).toShort())
        sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        // A missing applier is reported before any node group is opened.
        if (composer.applier == null) {
            SeriesMapper.invalidApplier()
        }
        // The reusable node group has to be open before createNode or useNode. While inserting, a
        // new node comes from the factory; otherwise the existing node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val nodeComposer = MutableStateValue.boxNext(composer)
        val declaredValue = HashUtil.bind(
            callbacks, nodeComposer, policy,
            nodeComposer, localMap,
        )
        // The key hash is written only on insertion or when the remembered value differs from it,
        // so an unchanged hash causes no update.
        if (nodeComposer.inserting || !BitMath.same(nodeComposer.rememberedValue(), keyHash)) {
            HashUtil.updateSlot(
                declaredValue, keyHash,
                nodeComposer, keyHash,
            )
        }
        // Applies the materialised column modifier to the node, using the current callbacks.
        MutableStateValue.finishSlot(
            nodeComposer, materialized,
            callbacks.current(),
        )
        sourceInformationMarkerStart(composer, -384862393, BundleHelpersKt.decodeFlag("", (SeedGenerator.seedA() xor 0xffffcc79.toInt()).toShort(), (SeedGenerator.seedA() xor 0xffffd9b1.toInt()).toShort()))
        val columnScope = ModifierFactory2.current
        val columnKey = (Seeds.seed1() xor 0x12c5).toShort()
        // Rebuilds the marker text one character at a time by shifting each code with a key-table
        // entry mixed with columnKey and the position. columnCount ends as the number of
        // characters written, and only that prefix becomes the String.
        val columnCodes = IntArray("".length)
        val columnCursor = CharCursor("")
        var columnCount = 0
        while (columnCursor.hasNext()) {
            val ch = columnCursor.next()
            val mapper = CharMapper.of(ch)
            val code = mapper.toCode(ch)
            columnCodes[columnCount] = mapper.fromCode((StringCrypt.keyTable[columnCount % StringCrypt.keyTable.size].toInt() xor (columnKey + columnKey + columnCount)) + code)
            columnCount++
        }
        sourceInformationMarkerStart(composer, -1850745504, String(columnCodes, 0, columnCount))
        // The replace group brackets the optional box, so the branch on action can differ between
        // compositions without shifting the slots that follow.
        composer.startReplaceGroup(-1168080147)
        val infoKey1 = (Results.seedB() xor 0x628d).toShort()
        val infoKey2 = (Results.seedB() xor 0x61e6).toShort()
        val infoCodes = IntArray("".length)
        val infoCursor = CharCursor("")
        var infoCount = 0
        // Same per-character rebuild, but subtracting the key-table entry xor'd with a
        // position-scaled infoKey2 plus infoKey1.
        while (infoCursor.hasNext()) {
            val ch = infoCursor.next()
            val mapper = CharMapper.of(ch)
            infoCodes[infoCount] = mapper.fromCode(
                mapper.toCode(ch) - (StringCrypt.keyTable[infoCount % StringCrypt.keyTable.size].toInt() xor (infoCount * infoKey2 + infoKey1)),
            )
            infoCount++
        }
        sourceInformation(composer, String(infoCodes, 0, infoCount))
        // The box, its themed modifier and its remembered callback are composed only when an
        // action is supplied.
        if (action != null) {
            val resources = IntValue3.instance
            // Three values are resolved from the MetricIds entries in this composition; they
            // become keys and arguments of the remembered callback.
            val padding = StringResources.resolve(
                IntValue3.resolve(MetricIds.first),
                composer, 0,
            )
            val margin = StringResources.resolve(
                IntValue3.resolve(MetricIds.second),
                composer, 0,
            )
            val color = StringResources.resolve(
                IntValue3.resolve(MetricIds.third),
                composer, 0,
            )
            val aligned = columnScope.applyTheme(modifierCompanion, horizontal.preloadStep2())
            sourceInformationMarkerStart(composer, -1168066686, Cache.hashFor("", (SeedSource.seedA() xor 0xffffb569.toInt()).toShort()))
            // The non-short-circuit or makes every changed and changedInstance call run, because
            // each one compares against and records its own slot. scope is compared by instance.
            val entry = composer.changed(context) or
                    composer.changed(flag) or
                    composer.changed(color) or
                    composer.changedInstance(scope) or
                    composer.changed(padding) or
                    composer.changed(margin)
            var corrupted = composer.rememberedValue()
            // The callback is rebuilt when any key changed, or on first composition when the slot
            // still holds Composer.Empty. Otherwise the remembered callback is reused.
            if (entry || corrupted == Composer.Empty) {
                val created: Any? = RegisterListenersLambda(
                    context, flag,
                    color, padding,
                    margin, scope,
                )
                composer.updateRememberedValue(created)
                corrupted = created
            }
            // The remembered value is cast back to a one-argument function and attached with true
            // to the themed modifier.
            val control = corrupted as Function1<*, *>
            sourceInformationMarkerEnd(composer)
            val labelled = FlagModifiers.withFlag(aligned, true, control)
            val boxKey1 = (Seeds.seed1() xor 0x7c6b).toShort()
            val boxKey2 = (Seeds.seed1() xor 0x609).toShort()
            val boxCodes = IntArray("".length)
            val boxCursor = CharCursor("")
            var boxCount = 0
            while (boxCursor.hasNext()) {
                val ch = boxCursor.next()
                val mapper = CharMapper.of(ch)
                // Each code is shifted by the position times boxKey2, xor'd with boxKey1.
                boxCodes[boxCount] = mapper.fromCode(((boxCount * boxKey2) xor boxKey1.toInt()) + mapper.toCode(ch))
                boxCount++
            }
            // The box policy uses the TOP alignment with the flag false.
            val boxPolicy = BuilderUtils.create(
                733328855, composer,
                horizontal,
                String(boxCodes, 0, boxCount), false,
            )
            // The box node repeats the column's emission steps, reusing the same layout marker
            // text and node info.
            sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
            val boxKeyHash = SeriesMapper.currentKeyHash(composer, 0)
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = ComposableSupportKt.materialize(composer, labelled)
            val boxFactory = callbacks.factory()
            sourceInformationMarkerStart(composer, -692256719, nodeInfo)
            if (composer.applier == null) {
                SeriesMapper.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxComposer = MutableStateValue.boxNext(composer)
            val boxDeclaredValue = HashUtil.bind(
                callbacks, boxComposer, boxPolicy,
                boxComposer, boxLocalMap,
            )
            if (boxComposer.inserting || !BitMath.same(boxComposer.rememberedValue(), boxKeyHash)) {
                HashUtil.updateSlot(
                    boxDeclaredValue, boxKeyHash,
                    boxComposer, boxKeyHash,
                )
            }
            MutableStateValue.finishSlot(
                boxComposer, boxMaterialized,
                callbacks.current(),
            )
            val scopeKey1 = (SeedSource.seedA() xor 0xffff9037.toInt()).toShort()
            val scopeKey2 = (SeedSource.seedA() xor 0xffffcaed.toInt()).toShort()
            val scopeCodes = IntArray("".length)
            val scopeCursor = CharCursor("")
            var scopeCount = 0
            while (scopeCursor.hasNext()) {
                val ch = scopeCursor.next()
                val mapper = CharMapper.of(ch)
                // Each code is reduced by scopeKey1 plus the position and then by scopeKey2.
                scopeCodes[scopeCount] = mapper.fromCode(mapper.toCode(ch) - (scopeKey1 + scopeCount) - scopeKey2)
                scopeCount++
            }
            sourceInformationMarkerStart(composer, -2146769399, String(scopeCodes, 0, scopeCount))
            val boxScope = ScopeKind.current
            val contentKey = (ScopeSeed.seed() xor 0xffffca47.toInt()).toShort()
            val contentCodes = IntArray("".length)
            val contentCursor = CharCursor("")
            var contentCount = 0
            while (contentCursor.hasNext()) {
                val ch = contentCursor.next()
                val mapper = CharMapper.of(ch)
                // Each code is raised by contentKey plus the position.
                contentCodes[contentCount] = mapper.fromCode(contentKey + contentCount + mapper.toCode(ch))
                contentCount++
            }
            sourceInformationMarkerStart(composer, -1678862234, String(contentCodes, 0, contentCount))
            // The action is composed inside the box, and attach follows it.
            HashUtil.runContent(
                0, action, composer,
                composer, composer,
            )
            HashUtil.attach(composer, composer, composer)
        }
        // The replace group closes on both branches, so content always runs afterwards with the
        // column scope and the fixed changed mask 6.
        composer.endReplaceGroup()
        content(columnScope, composer, 6)
        // The trace event ends only when closeGroups returns true.
        if (HashUtil.closeGroups(composer, composer, composer, composer, composer)) {
            traceEventEnd()
        }
    }
}
