/*
 * Renders an icon as a two-argument lambda, where invoke casts its arguments to a Composer and an
 * Int of flags. If the composer allows skipping, render skips to the group end. Otherwise, when
 * `_state` differs from one constant, it builds a layout node whose modifier is sized from the
 * width and height unpacked from `_state` and shows the icon inside it. When `_state` equals that
 * constant, it shows the icon with the plain modifier. Every trace, group, marker and node opened
 * is closed in reverse order before return.
 */
package app.ui

/**
 * _state supplies width and height through SeedGenerator2, and modifier is the base the size is
 * applied to.
 */
class PipelineStep(@JvmField val _state: Long, @JvmField val modifier: Modifier3) :
    LambdaBase(2), BinaryFunction2 {
    fun render(composer: Composer, i: Int) {
        Tracer.sourceInfo(
            composer,
            KeyTable.decode("", (RandomSource2.seed() xor 0x5f2f).toShort())
        )
        // Passes whether the low two bits of i differ from 2 and the lowest bit; for i = 2 that is
        // false and 0.
        if (composer.shouldRun(
                i and 3 != 2,
                i and 1
            )
        ) {
            // Starts a trace only while tracing is on; the matching endTrace is in the check after
            // the branches.
            if (Tracer.isTracing()) {
                val traceKey = (SaltSource.seed() xor 0xffffd52d.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceCount = 0
                while (traceReader.hasMore()) {
                    val code = traceReader.nextCode()
                    val mapper = CharMapper.of(code)
                    traceCodes[traceCount] = mapper.fromValue((traceKey.toInt() xor traceCount) + mapper.toValue(code))
                    traceCount++
                }
                Tracer.startTrace(
                    -1653527038,
                    i,
                    -1,
                    String(traceCodes, 0, traceCount)
                )
            }
            // Each branch opens a group with its own key, closed by the endGroup at the end of
            // that branch.
            if (_state != 9205357640488583168L) {
                composer.startGroup(1828931592)
                Tracer.sourceInfo(
                    composer,
                    ByteCodec.decode("", (RandomSource2.seed() xor 0x4c94).toShort())
                )
                // Derives the node's modifier by sizing the given modifier to the width and height
                // taken from _state.
                val modifierView =
                    Builder.sized(
                        modifier,
                        SeedGenerator2.widthOf(_state),
                        SeedGenerator2.heightOf(_state),
                        0.0f,
                        0.0f,
                        12,
                        null
                    )
                // The local context is resolved through ColorSchemeCache, and the result goes to
                // bindNode as one of the values set on the node.
                val localContext = ContextHolder.shared.current()
                Tracer.markerStart(
                    composer,
                    733328855,
                    CacheUtils.decodeWithKeys(
                        "",
                        (MixSource.seed() xor 0x34f9).toShort(),
                        (MixSource.seed() xor 0x52a2).toShort()
                    )
                )
                val showMicIcon =
                    ColorSchemeCache.resolve(localContext, false)
                val policyKey = (Seeds.seed() xor 0xffffc9d5.toInt()).toShort()
                val policyStep = (Seeds.seed() xor 0xffffff5f.toInt()).toShort()
                val policyCodes = IntArray("".length)
                val policyReader = CodePointReader("")
                var policyCount = 0
                while (policyReader.hasMore()) {
                    val code = policyReader.nextCode()
                    val mapper = CharMapper.of(code)
                    val value = mapper.toValue(code)
                    policyCodes[policyCount] = mapper.fromValue(
                        (KeyTable.mask[policyCount % KeyTable.mask.size] xor (policyKey + policyKey + policyCount * policyStep))
                                + value
                    )
                    policyCount++
                }
                Tracer.markerStart(composer, -1323940314, String(policyCodes, 0, policyCount))
                // This hash is later compared with the remembered value to decide whether the node
                // must be written again.
                val keyHash = Cache.keyHash(composer, 0)
                val composerView = composer.localMap()
                val modifierView2 = LayoutCallbacks.materialize(composer, modifierView)
                val provider = UiNode.defaults
                val nodeFactory = provider.factory()
                val nodeKey = (SaltSource.seed() xor 0xffffe8ea.toInt()).toShort()
                val nodeCodes = IntArray("".length)
                val nodeReader = CodePointReader("")
                var nodeCount = 0
                while (nodeReader.hasMore()) {
                    val code = nodeReader.nextCode()
                    val mapper = CharMapper.of(code)
                    nodeCodes[nodeCount] = mapper.fromValue(mapper.toValue(code) - (nodeKey + nodeKey + nodeCount))
                    nodeCount++
                }
                Tracer.markerStart(composer, -692256719, String(nodeCodes, 0, nodeCount))
                // Creating or reusing a node needs an applier, so its absence is reported before
                // startNode.
                if (composer.applier() == null) {
                    Cache.failNoApplier()
                }
                composer.startNode()
                // On first composition a new node comes from the provider's factory; on
                // recomposition the existing node is reused.
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = MutableStateValue.of(composer)
                val hashSetter = HashUtil.bindNode(provider, updater, showMicIcon, updater, composerView)
                // The key hash is applied only on insertion or when it changed, skipping redundant
                // writes on recomposition.
                if (updater.isInserting() || !Objects2.isEqual(
                        updater.rememberedValue(),
                        keyHash
                    )
                ) {
                    HashUtil.applyKeyHash(hashSetter, keyHash, updater, keyHash)
                }
                // Sets the materialized, sized modifier on the node through the provider's setter.
                MutableStateValue.set(updater, modifierView2, provider.modifierSetter())
                Tracer.markerStart(
                    composer,
                    -2146730711,
                    CryptoUtil.decode(
                        "",
                        (Seeds.seed() xor 0xffffe53e.toInt()).toShort()
                    )
                )
                val f = SessionInterceptor.shared
                val boxKey = (PcgRandom.seed() xor 0xffff86e5.toInt()).toShort()
                val boxCodes = IntArray("".length)
                val boxReader = CodePointReader("")
                var boxCount = 0
                while (boxReader.hasMore()) {
                    val code = boxReader.nextCode()
                    val mapper = CharMapper.of(code)
                    boxCodes[boxCount] = mapper.fromValue(boxKey + boxKey + boxCount + mapper.toValue(code))
                    boxCount++
                }
                Tracer.markerStart(
                    composer,
                    1188662283,
                    String(boxCodes, 0, boxCount)
                )
                // Inside the sized node the icon is shown with a null modifier, so sizing comes
                // only from the enclosing node.
                IconsKt.show(null, composer, 0, 1)
                // These two calls close the two markers opened after startNode, before endNode
                // closes the node itself.
                Tracer.markerEnd(composer)
                Tracer.markerEnd(composer)
                composer.endNode()
                // These three calls close the markers opened before startNode, innermost first, so
                // nesting matches the five markerStart calls.
                Tracer.markerEnd(composer)
                Tracer.markerEnd(composer)
                Tracer.markerEnd(composer)
                composer.endGroup()
            } else {
                composer.startGroup(1829298756)
                Tracer.sourceInfo(
                    composer,
                    StringDecoder4.decode(
                        "",
                        (Seeds.seed() xor 0xfffffb5b.toInt()).toShort(),
                        (Seeds.seed() xor 0xffff9c08.toInt()).toShort()
                    )
                )
                // With _state equal to the constant, no wrapping node is built and the icon
                // receives the caller's modifier directly.
                IconsKt.show(modifier, composer, 0, 0)
                composer.endGroup()
            }
            // Both exits return the same way; the only difference is that endTrace runs when
            // tracing is on, matching startTrace.
            if (Tracer.isTracing()) {
                Tracer.endTrace()
                return
            }
            return
        }
        // Skipping leaves the previous output in place and runs no child content.
        composer.skipToGroupEnd()
    }

    /**
     * Casts the first argument to Composer and the second to Number; other types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
