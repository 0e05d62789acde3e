/*
 * Composable content lambda that emits one layout node unless its group can be skipped. The node
 * gets a fill-max-size modifier weighted by the scope and the default vertical alignment, a box
 * measure policy, the current composition locals and a key hash. The wrapped content then runs
 * inside the node. Before each stage a source-information marker is opened, and while tracing is
 * active a trace event is started. Each marker and trace label is built by remapping code points.
 * The order is fixed: the applier check and node start come before setup, the modifier is set
 * before the content runs, and endNode decides whether the trace event is ended.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class LaunchBlock(
    @JvmField val scope: WeightScope,
    content: Function2<Composer, Int, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    val content = content

    override fun invoke(composer: Composer, flags: Int) {
        ComposeTracing.sourceInformation(
            composer,
            KeyedDecoder.decode("", (BaseSeed.value() xor 0x2f0).toShort())
        )
        // When the low two flag bits equal 2 and the composer allows skipping, the existing group
        // is kept as it was and nothing below runs.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace event label is built only while a trace is in progress, so this remapping
        // costs nothing otherwise.
        if (ComposeTracing.isTraceInProgress()) {
            val shift = (LoopSeed.value() xor 0x75e5).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasMore()) {
                val ch = traceReader.next()
                val mapper = CharMapper.forChar(ch)
                // Each code point is lowered by the shift xored with its position. At position 0
                // the shift itself is subtracted, and at position 1 the shift with its lowest bit
                // flipped.
                traceCodes[traceLength] = mapper.fromCode(mapper.toCode(ch) - (shift.toInt() xor traceLength))
                traceLength++
            }
            ComposeTracing.traceEventStart(934657765, flags, -1, String(traceCodes, 0, traceLength))
        }
        val weightScope = scope
        val filled = SizeModifiers.fillMaxSize(Modifier, FillDefaults.fraction())
        val alignments = Alignments.defaults
        // The weighted, filled modifier is the one later materialized and set on the emitted node.
        val modifier: Modifier = weightScope.weight(filled, alignments.verticalAlignment())
        val weight = content
        // The box measure policy may come from a cache keyed by the group key and alignments, and
        // it is applied to the node during setup.
        val policy = BoxPolicies.maybeCachedBoxMeasurePolicy(
            733328855,
            composer,
            alignments,
            ShortDecoder.decode("", (PolicySeed.value() xor 0xffff964d.toInt()).toShort()),
            false
        )
        val start = (ShiftSeed.value() xor 0xffffcba4.toInt()).toShort()
        val end = (ShiftSeed.value() xor 0xffff9e30.toInt()).toShort()
        val boxCodes = IntArray("".length)
        val boxReader = CodePointReader("")
        var boxLength = 0
        while (boxReader.hasMore()) {
            val ch = boxReader.next()
            val mapper = CharMapper.forChar(ch)
            // The start value, the end value and the position are all added to each code point, so
            // position 2 raises a code by start + end + 2.
            boxCodes[boxLength] = mapper.fromCode(start + boxLength + mapper.toCode(ch) + end)
            boxLength++
        }
        ComposeTracing.sourceInformationMarkerStart(composer, -1323940314, String(boxCodes, 0, boxLength))
        // This hash is compared below with the remembered value to decide whether the node's key
        // hash must be rewritten.
        val keyHash = ComposeNodes.keyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = Materializer.materialize(composer, modifier)
        val nodeOps = UiNode.ops
        val nodeConstructor = nodeOps.nodeConstructor()
        val mix = (MixSeed.value() xor 0x3469).toShort()
        val layoutCodes = IntArray("".length)
        val layoutReader = CodePointReader("")
        var layoutLength = 0
        while (layoutReader.hasMore()) {
            val ch = layoutReader.next()
            val mapper = CharMapper.forChar(ch)
            val code = mapper.toCode(ch)
            layoutCodes[layoutLength] = mapper.fromCode(
                (KeyedDecoder.key[layoutLength % KeyedDecoder.key.size] xor (mix + mix + layoutLength)) + code
            )
            layoutLength++
        }
        ComposeTracing.sourceInformationMarkerStart(composer, -692256719, String(layoutCodes, 0, layoutLength))
        // The applier is checked before any node is created or reused.
        if (composer.applier == null) {
            ComposeNodes.invalidApplier()
        }
        // Emit the layout node, creating it on first composition and reusing it afterwards
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.wrap(composer)
        // Applies the measure policy and composition locals, and returns the setter used for the
        // key hash.
        val setKeyHash = NodeSetup.applyPolicyAndLocals(nodeOps, updater, policy, updater, localMap)
        // The key hash is written only on first insertion or when it differs from the remembered
        // value, which avoids redundant updates on recomposition.
        if (updater.inserting || updater.rememberedValue() != keyHash) {
            NodeSetup.setKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeOps.setModifier())
        ComposeTracing.sourceInformationMarkerStart(
            composer,
            -2146769399,
            PairDecoder.decode(
                "",
                (MarkerSeed.value() xor 0xffffe917.toInt()).toShort(),
                (MarkerSeed.value() xor 0xffffe43e.toInt()).toShort()
            )
        )
        val boxScope = ContentScope.instance
        val triple = (MixSeed.value() xor 0x2cd6).toShort()
        val contentCodes = IntArray("".length)
        val contentReader = CodePointReader("")
        var contentLength = 0
        while (contentReader.hasMore()) {
            val ch = contentReader.next()
            val mapper = CharMapper.forChar(ch)
            // Each code point is raised by three times the value plus its position.
            contentCodes[contentLength] = mapper.fromCode(triple + triple + triple + contentLength + mapper.toCode(ch))
            contentLength++
        }
        ComposeTracing.sourceInformationMarkerStart(composer, -1509127830, String(contentCodes, 0, contentLength))
        // The content runs after the node's modifier is set, so whatever it emits becomes the
        // node's children.
        NodeSetup.invokeContent(0, weight, composer, composer, composer)
        // The trace event is ended only when endNode reports true.
        if (NodeSetup.endNode(composer, composer, composer)) {
            ComposeTracing.traceEventEnd()
        }
    }
}
