/*
 * Renders one layout node whose children come from the wrapped content function, with
 * source-information markers and optional trace events around it. The invoke method first decides
 * whether to skip. It then opens nested marker groups, creates or reuses the node, and pushes
 * measure policy, composition locals, key hash and modifier into it. Last, it calls the content
 * inside the node. Each marker text is built by a small loop that shifts every character code by
 * an amount derived from a seed value, and the groups opened here are closed together by
 * endNodeGroups.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Adapts a two-argument content function to the arity-2 Lambda base, so it can be passed where a
 * Function2 of composer and change flags is expected.
 */
class CoroutineBodyLambda(val content: (Composer, Int) -> Unit) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, StringDecoder.decode("", (AlphaSeed.value() xor 0x3ad7).toShort()))
        // Only the low two bits of changed matter here. With changed = 6, 6 and 3 gives 2, so the
        // body is skipped while the composer is skipping. With changed = 7 the result is 3 and the
        // body runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // decode the trace text
            val key = (BetaSeed.value() xor 0xffff9757.toInt()).toShort()
            // The code array is sized to the source string length, and count tracks how many
            // entries were filled, so String(codes, 0, count) uses only the code points actually
            // written.
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val mapper = CharMapper.of(ch)
                // Each character code is reduced by the key xor its index; for example, with key 5
                // at index 2 the code drops by 7.
                codes[count] = mapper.fromCode(mapper.toCode(ch) - (key.toInt() xor count))
                count++
            }
            traceEventStart(1207657396, changed, -1, String(codes, 0, count))
        }
        val modifier = Modifier.withStyle(LayoutStyle.standard)
        val alignment = Alignment.topStart
        val body = content
        // decode the first marker text
        val markerKey = (GammaSeed.value() xor 0xffffc02f.toInt()).toShort()
        val markerCodes = IntArray("".length)
        val markerCursor = CharCursor("")
        var markerLength = 0
        while (markerCursor.hasNext()) {
            val ch = markerCursor.next()
            val mapper = CharMapper.of(ch)
            // Here the shift is additive, twice the key plus the index, so each following
            // character moves by one more than the previous one.
            markerCodes[markerLength] = mapper.fromCode(markerKey + markerKey + markerLength + mapper.toCode(ch))
            markerLength++
        }
        sourceInformationMarkerStart(composer, 733328855, String(markerCodes, 0, markerLength))
        // The top-start alignment and the false flag feed the policy that measures children inside
        // this node.
        val measurePolicy = measurePolicyOf(alignment, false)
        sourceInformationMarkerStart(
            composer, -1323940314,
            KeyedStringDecoder.decode(
                "",
                (BetaSeed.value() xor 0xffffbbf7.toInt()).toShort(),
                (BetaSeed.value() xor 0xffffed1f.toInt()).toShort()
            )
        )
        val keyHash = compositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeCompanion = UiNode.Companion
        val factory = nodeCompanion.factory
        // decode the node marker text
        val nodeKey = (BetaSeed.value() xor 0xffffa557.toInt()).toShort()
        val nodeCodes = IntArray("".length)
        val nodeCursor = CharCursor("")
        var nodeLength = 0
        while (nodeCursor.hasNext()) {
            val ch = nodeCursor.next()
            val mapper = CharMapper.of(ch)
            val code = mapper.toCode(ch)
            nodeCodes[nodeLength] = mapper.fromCode(
                (StringDecoder.keyTable[nodeLength % StringDecoder.keyTable.size] xor (nodeKey + nodeKey + nodeLength)) + code
            )
            nodeLength++
        }
        sourceInformationMarkerStart(composer, -692256719, String(nodeCodes, 0, nodeLength))
        // A missing applier cannot host nodes, so invalidApplier is called before any node is
        // started.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // While inserting, a new node is built from the companion factory; otherwise the existing
        // node at this position is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater.of(composer)
        val keyHashSetter = LayoutNodeCalls.setNodeState(nodeCompanion, updater, measurePolicy, updater, localMap)
        // The key hash is written only for new nodes or when the remembered value differs, which
        // avoids repeating the update on recomposition.
        if (updater.inserting || updater.rememberedValue() != keyHash) {
            LayoutNodeCalls.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
        }
        Updater.set(updater, materialized, nodeCompanion.setModifier)
        sourceInformationMarkerStart(
            composer, -2146769399,
            PairedStringDecoder.decode(
                "",
                (GammaSeed.value() xor 0xffff81ce.toInt()).toShort(),
                (GammaSeed.value() xor 0xffffb117.toInt()).toShort()
            )
        )
        val scope = ContentScope
        // decode the scope marker text
        val scopeKey = (DeltaSeed.value() xor 0xffffbad7.toInt()).toShort()
        val scopeCodes = IntArray("".length)
        val scopeCursor = CharCursor("")
        var scopeLength = 0
        while (scopeCursor.hasNext()) {
            val ch = scopeCursor.next()
            val mapper = CharMapper.of(ch)
            // The scope marker shifts by three times the key plus the index.
            scopeCodes[scopeLength] = mapper.fromCode(scopeKey + scopeKey + scopeKey + scopeLength + mapper.toCode(ch))
            scopeLength++
        }
        sourceInformationMarkerStart(composer, 278710712, String(scopeCodes, 0, scopeLength))
        // Content runs only after every marker group has been opened, so whatever it emits lands
        // inside this node.
        LayoutNodeCalls.invokeContent(0, body, composer, composer, composer)
        // endNodeGroups closes the node and marker groups, and the trace is ended only when it
        // returns true.
        if (LayoutNodeCalls.endNodeGroups(composer, composer, composer)) {
            traceEventEnd()
        }
    }
}
