/*
 * Emits a Compose column layout node from a composable lambda. invoke records source and trace
 * markers, and skips the whole body when the composer allows it. Otherwise it builds a full-width,
 * minimum-height, padded modifier bound to source, then creates or reuses the node. It sets the
 * node's measure policy, composition locals, key hash and modifier, and then emits the children.
 * The first content and its spacer sit in a replace group, so they can appear or vanish between
 * recompositions.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lays out the optional first content, a spacer and the second content in a column. */
class ScreenContentLambda(
    val source: TextMetrics,
    val content1: ((ColumnScope, Composer, Int) -> Unit)?,
    val content2: (ColumnScope, Composer, Int) -> Unit,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        Tracer.sourceInformation(
            p1,
            PairKeyDecoder.decode(
                "",
                (KeyProvider.value() xor 0xffffa81b.toInt()).toShort(),
                (KeyProvider.value() xor 0xfffff53d.toInt()).toShort()
            )
        )

        // When the low two bits of p2 equal 2 and the composer is skipping, the body is skipped
        // and the node keeps its previous state.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // A trace event is opened only while tracing is active; traceEventEnd runs at the end only
        // if finishNode returns true.
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -2092683357, p2, -1,
                StringDecoder.decodeString("", (MaskProvider.value() xor 0xffffee1f.toInt()).toShort())
            )
        }
        val base = Modifier
        // Modifiers apply innermost first: full width, then the binding to source, then
        // ComponentDefaults.minHeight as a lower bound, then padding that uses the item gap.
        val modifier = ModifierWrapper.wrap(
            PaddingModifiers.paddingDefault(
                SizeModifiers.heightInDefault(
                    StateModifiers.bindState(SizeModifiers.fillMaxWidthDefault(base, 0.0f, 1, null), source),
                    ComponentDefaults.minHeight(), 0.0f, 2, null
                ),
                0.0f, Spacing.itemGap(), 1, null
            )
        )
        val alignment = AlignmentDefaults.start()
        // Children are spaced by the same item gap used in the padding, so both spacings stay
        // equal.
        val arrangement = Arrangements.spacedBy(Spacing.itemGap())
        val first = content1
        val second = content2

        // Decode the marker text code point by code point.
        val policyKey = (KeyProvider.value() xor 0xffffbfa7.toInt()).toShort()
        // The array is sized by UTF-16 length, which is never below the code point count, so
        // String(codes, 0, count) drops the unused tail.
        val policyCodes = IntArray("".length)
        val policyReader = CodePointReader("")
        var policyCount = 0
        while (policyReader.hasNext()) {
            val codePoint = policyReader.next()
            val codec = CharCodec.of(codePoint)
            policyCodes[policyCount] = codec.fromIndex(codec.toIndex(codePoint) - (policyKey + policyKey + policyKey + policyCount))
            policyCount++
        }
        Tracer.sourceInformationMarkerStart(p1, -483455358, String(policyCodes, 0, policyCount))

        // The measure policy is built before the node starts, because setPolicyAndLocals needs it.
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, p1, 54)
        Tracer.sourceInformationMarkerStart(
            p1, -1323940314,
            SaltedDecoder.decode(
                "",
                (SaltProvider.value() xor 0x6d89).toShort(),
                (SaltProvider.value() xor 0x4d2a).toShort()
            )
        )
        // The key hash and the composition locals are read before startReusableNode, so they
        // belong to the enclosing group.
        val keyHash = CompositionHelpers.currentCompositeKeyHash(p1, 0)
        val localMap = p1.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(p1, modifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.nodeFactory

        // This shift subtracts the first key plus the index and then adds the second key.
        val nodeFirstKey = (KeyProvider.value() xor 0xffffa353.toInt()).toShort()
        val nodeSecondKey = (KeyProvider.value() xor 0xffffc59a.toInt()).toShort()
        val nodeCodes = IntArray("".length)
        val nodeReader = CodePointReader("")
        var nodeCount = 0
        while (nodeReader.hasNext()) {
            val codePoint = nodeReader.next()
            val codec = CharCodec.of(codePoint)
            nodeCodes[nodeCount] = codec.fromIndex(codec.toIndex(codePoint) - (nodeFirstKey + nodeCount) + nodeSecondKey)
            nodeCount++
        }
        Tracer.sourceInformationMarkerStart(p1, -692256719, String(nodeCodes, 0, nodeCount))

        // invalidApplier is called when no applier is attached, before any node is started.
        if (p1.applier == null) {
            CompositionHelpers.invalidApplier()
        }
        p1.startReusableNode()
        // While inserting, a fresh node comes from the factory; otherwise the node already in this
        // slot is reused.
        if (p1.inserting) {
            p1.createNode(factory)
        } else {
            p1.useNode()
        }
        val updater = Updaters.of(p1)
        val setKeyHash = LayoutHelpers.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
        // The key hash is written only on insertion or when the remembered value differs, which
        // avoids redundant writes.
        if (updater.inserting || updater.rememberedValue() != keyHash) {
            LayoutHelpers.applyKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        // The modifier is applied after the policy and locals.
        Updaters.set(updater, materialized, nodeCompanion.setModifier)

        // This uses a single key, so the shift is the key plus the index.
        val contentKey = (OffsetProvider.value() xor 0x60e5).toShort()
        val contentCodes = IntArray("".length)
        val contentReader = CodePointReader("")
        var contentCount = 0
        while (contentReader.hasNext()) {
            val codePoint = contentReader.next()
            val codec = CharCodec.of(codePoint)
            contentCodes[contentCount] = codec.fromIndex(codec.toIndex(codePoint) - (contentKey + contentCount))
            contentCount++
        }
        Tracer.sourceInformationMarkerStart(p1, -384862393, String(contentCodes, 0, contentCount))

        val scope = DefaultColumnScope
        Tracer.sourceInformationMarkerStart(
            p1, 933375077,
            OffsetDecoder.decode("", (OffsetProvider.value() xor 0x1510).toShort())
        )
        // Keeping the optional first content in its own replace group stops its presence from
        // shifting the slots of the second content.
        p1.startReplaceGroup(722845512)
        Tracer.sourceInformation(
            p1,
            ShiftDecoder.decode("", (ShiftProvider.value() xor 0x15cb).toShort())
        )
        // The section-gap spacer follows the first content only; when first is null, the second
        // content comes directly.
        if (first != null) {
            first.invoke(scope, p1, 6)
            Spacers.spacer(SizeModifiers.height(base, Spacing.sectionGap()), p1, 6)
        }
        p1.endReplaceGroup()
        // The second content is always emitted, outside the replace group.
        second.invoke(scope, p1, 6)
        if (LayoutHelpers.finishNode(p1, p1, p1, p1, p1)) {
            Tracer.traceEventEnd()
        }
    }
}
