/*
 * Wraps a content lambda as a composable function of (Composer, Int). On each call it logs source
 * info, then either reports a skip or emits a layout node that hosts the content. To emit, it
 * computes a sized modifier and design colors and reads the key hash and local map. It
 * materializes the modifier, then creates or reuses a node inside a restart group. It applies
 * policy, locals, key hash and modifier through an Updater, runs the wrapped content and closes
 * the node.
 */
package app.ui

class ComposableLambda8(
    @JvmField val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val infoKey = (SourceInfoKey.value() xor 0xffff987c.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoReader = CodeReader("")
        var infoLength = 0
        while (infoReader.hasNext()) {
            val code = infoReader.next()
            val codec = CharCodec.of(code)
            infoCodes[infoLength] = codec.fromValue(infoKey + infoLength + codec.toValue(code))
            infoLength++
        }
        Logger2.log(composer, String(infoCodes, 0, infoLength))
        // Skip only when nothing changed and the composer allows skipping.
        if ((i and 3) != 2 || !composer.skipping) {
            // Tracing is only decoded and logged when the logger is enabled, so the extra work is
            // skipped otherwise.
            if (Logger2.isEnabled()) {
                val traceKey = (TraceKey.value() xor 0xffffa851.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodeReader("")
                var traceLength = 0
                while (traceReader.hasNext()) {
                    val code = traceReader.next()
                    val codec = CharCodec.of(code)
                    traceCodes[traceLength] =
                        codec.fromValue(codec.toValue(code) - (traceKey + traceKey + traceKey + traceLength))
                    traceLength++
                }
                Logger2.logWithLevel(-2031780827, i, -1, String(traceCodes, 0, traceLength))
            }
            // The container size comes from the design tokens, with height passed before width.
            val modifier = Modifier3.onMessage(Modifier, DesignTokens.CONTAINER_HEIGHT, DesignTokens.CONTAINER_WIDTH)
            val alignment = Interp.Nothing
            val boxKey = (MarkerKey.value() xor 0xffffe811.toInt()).toShort()
            val boxStep = (MarkerKey.value() xor 0xffffc678.toInt()).toShort()
            val boxCodes = IntArray("".length)
            val boxReader = CodeReader("")
            var boxLength = 0
            while (boxReader.hasNext()) {
                val code = boxReader.next()
                val codec = CharCodec.of(code)
                // Each code is reduced by its position times the step, xor the key, so the offset
                // changes along the string.
                boxCodes[boxLength] = codec.fromValue(codec.toValue(code) - ((boxLength * boxStep) xor boxKey.toInt()))
                boxLength++
            }
            Logger2.logMessage(composer, 733328855, String(boxCodes, 0, boxLength))
            val designColors = rememberDesignColors(alignment, false)
            val layoutKey = (LayoutKey.value() xor 0x47f5).toShort()
            val layoutOffset = (LayoutKey.value() xor 0x625c).toShort()
            val layoutCodes = IntArray("".length)
            val layoutReader = CodeReader("")
            var layoutLength = 0
            while (layoutReader.hasNext()) {
                val code = layoutReader.next()
                val codec = CharCodec.of(code)
                layoutCodes[layoutLength] =
                    codec.fromValue(codec.toValue(code) - (layoutKey + layoutLength) + layoutOffset)
                layoutLength++
            }
            Logger2.logMessage(composer, -1323940314, String(layoutCodes, 0, layoutLength))
            // The key hash, local map and materialized modifier are all taken before the group
            // starts, because the node setup below consumes them.
            val keyHash = BoundaryAdapter.currentKeyHash(composer, 0)
            val localMap = composer.currentLocalMap()
            val materializedModifier = ComposableSupportKt.materialize(composer, modifier)
            val nodeCompanion = UiNode
            val factory: () -> UiNode = nodeCompanion.factory()
            val nodeKey = (NodeKey.value() xor 0x2fe0).toShort()
            val nodeCodes = IntArray("".length)
            val nodeReader = CodeReader("")
            var nodeLength = 0
            while (nodeReader.hasNext()) {
                val code = nodeReader.next()
                val codec = CharCodec.of(code)
                nodeCodes[nodeLength] = codec.fromValue(codec.toValue(code) - (nodeKey + nodeLength))
                nodeLength++
            }
            Logger2.logMessage(composer, -692256719, String(nodeCodes, 0, nodeLength))
            // An empty next slot triggers invalidation before the group is started.
            if (composer.nextSlot() == null) {
                BoundaryAdapter.invalidate()
            }
            composer.startRestartGroup()
            // While inserting, the factory builds a fresh node; otherwise the node already in the
            // slot table is reused, and the updater below then writes to that node.
            if (composer.inserting) {
                composer.apply(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater.wrap(composer)
            val keyHashSetter = NodeSetup.setPolicyAndLocals(nodeCompanion, updater, designColors, updater, localMap)
            // The key hash is rewritten only on insertion or when the remembered value differs,
            // which avoids redundant updates on recomposition.
            if (updater.inserting || updater.rememberedValue() != keyHash) {
                NodeSetup.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
            }
            // The modifier is applied after policy and locals, so it targets a node that is
            // already configured.
            Updater.expect(updater, materializedModifier, nodeCompanion.tag())
            val contentKey = (ContentKey.value() xor 0xffff9cea.toInt()).toShort()
            val contentCodes = IntArray("".length)
            val contentReader = CodeReader("")
            var contentLength = 0
            while (contentReader.hasNext()) {
                val code = contentReader.next()
                val codec = CharCodec.of(code)
                contentCodes[contentLength] = codec.fromValue((contentKey.toInt() xor contentLength) + codec.toValue(code))
                contentLength++
            }
            Logger2.logMessage(composer, -2146769399, String(contentCodes, 0, contentLength))
            val scope = ContentScope
            val scopeKey = (MarkerKey.value() xor 0xffff9c10.toInt()).toShort()
            val scopeCodes = IntArray("".length)
            val scopeReader = CodeReader("")
            var scopeLength = 0
            while (scopeReader.hasNext()) {
                val code = scopeReader.next()
                val codec = CharCodec.of(code)
                scopeCodes[scopeLength] = codec.fromValue(
                    codec.toValue(code)
                        - (KeyTable.values[scopeLength % KeyTable.values.size] xor (scopeKey + scopeLength))
                )
                scopeLength++
            }
            Logger2.logMessage(composer, 2118753635, String(scopeCodes, 0, scopeLength))
            // Content runs only after the node is fully set up and before it is closed, so its
            // children attach to this node.
            NodeSetup.invokeContent(0, content, composer, composer, composer)
            // The logger is flushed only when closing the node reports true.
            if (NodeSetup.closeNode(composer, composer, composer)) {
                Logger2.flush()
            }
        } else {
            // In the skip path only composer.info() runs, and no node is created or updated.
            composer.info()
        }
    }
}
