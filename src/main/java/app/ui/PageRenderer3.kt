/*
 * Renders one page as a node in a composition tree when invoked with a composer and flags. It
 * first asks the composer whether to proceed and, if tracing is active, opens a trace section. It
 * then builds a modifier from the page range, the density and a FormatState. Next it creates or
 * reuses a layout node and sets its measure policy, key hash and modifier. Finally it installs the
 * node's content with LayoutCallbacks, optionally runs the compose state inside nested groups, and
 * clears the tracer cache when LayoutSupport reports a change.
 */
package app.ui

class PageRenderer3(
    val range: PageRange,
    val env: MapStateHolder,
    val config: FormatConfig,
    val debug: Boolean,
    val flagB: Boolean,
    val compact: Boolean,
    val host: Host,
    val composeState: ComposeState,
    val resolver: BaseStyle,
    val flagC: Boolean,
    val flagD: Boolean,
    val theme: AnimationState3,
    val layout: Formatter2,
    val reverse: Boolean,
    val drawer: (RenderScope, () -> ColorSet) -> Unit,
    val tracer: Timeout,
) : Function2<GroupComposer, Int, Unit> {
    override fun invoke(composer: GroupComposer, flags: Int) {
        Tracer.traceEvent(composer, StringDecoderC.decryptString("", (TraceKey.value() xor 0xffff9742.toInt()).toShort()))
        // Rendering stops when shouldSkip returns false; the first argument is true unless the low
        // two flag bits equal 2, and the second is the lowest flag bit.
        if (!composer.shouldSkip((flags and 3) != 2, flags and 1)) {
            return composer.skipToGroupEnd()
        }
        if (Tracer.isTracing()) {
            val shift = (LoopKey.value() xor 0x1e04).toShort()
            val offset = (LoopKey.value() xor 0x31c2).toShort()
            // decode the label one code point at a time
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val point = scanner.next()
                val codec = CharCodec.forCodePoint(point)
                // Each output code is the input code plus the shift, the offset and the position;
                // for example, with shift plus offset equal to s, the code c at position 2 becomes
                // c + s + 2.
                codes[count] = codec.charOf(shift + count + codec.codeOf(point) + offset)
                count++
            }
            Tracer.traceStart(1969169726, flags, -1, String(codes, 0, count))
        }
        // Only an IndexedRange supplies real bounds; any other range gives 1 for both the start
        // index and the end index.
        val startIndex = (if (range is IndexedRange) range.firstIndex() else 1)
        val endIndex = (if (range is IndexedRange) range.lastIndex() else 1)
        // FormatState enables debug only when both debug and flagB are set, and warp only when
        // flagC is set and flagD is not.
        val modifier = Modifier3.scheme.setSize(density = env.density())
            .Formatter(config, startIndex, endIndex)
            .withConfig(config)
            .bounded()
            .apply(
                FormatState(
                    debug = debug && flagB, compact = compact, env = env, host = host, composeState = composeState,
                    resolver = resolver, warp = flagC && !flagD, theme = theme, layout = layout
                )
            )

        // emit the layout node that hosts the content
        val markerShift = (GroupKey.value() xor 0xffffbd92.toInt()).toShort()
        val markerCodes = IntArray("".length)
        val markerScanner = CodePointScanner("")
        var markerCount = 0
        while (markerScanner.hasNext()) {
            val point = markerScanner.next()
            val codec = CharCodec.forCodePoint(point)
            val code = codec.codeOf(point)
            markerCodes[markerCount] = codec.charOf(
                (StringTable.KEYS[markerCount % StringTable.KEYS.size].toInt() xor (markerShift + markerShift + markerCount)) + code
            )
            markerCount++
        }
        Tracer.traceMarker(composer, 733328855, String(markerCodes, 0, markerCount))
        val alignment = Placements.DEFAULT
        val policyStart = (LoopKey.value() xor 0x37ea).toShort()
        val policyStep = (LoopKey.value() xor 0x60ae).toShort()
        val policyCodes = IntArray("".length)
        val policyScanner = CodePointScanner("")
        var policyCount = 0
        while (policyScanner.hasNext()) {
            val point = policyScanner.next()
            val codec = CharCodec.forCodePoint(point)
            policyCodes[policyCount] = codec.charOf(
                codec.codeOf(point) - (StringTable.KEYS[policyCount % StringTable.KEYS.size].toInt() xor (policyCount * policyStep + policyStart))
            )
            policyCount++
        }
        val measurePolicy = LayoutSupport.measurePolicy(
            -1323940314, composer, alignment, String(policyCodes, 0, policyCount), true
        )
        val keyHash = CompositionKeys.keyHash(composer, 0)
        val localMap = composer.localMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNode.FACTORY
        val constructor = factory.constructor()
        Tracer.traceMarker(
            composer, -692256719,
            MarkerStringDecoder.decode("", (LoopKey.value() xor 0x3ae1).toShort())
        )
        // When the composer has no applier, failApplier is called before any node is started.
        if (composer.applier() == null) {
            CompositionKeys.failApplier()
        }
        composer.startNode()
        // A node is constructed only while the composer is inserting; otherwise the node already
        // at this position is reused.
        if (composer.inserting()) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val setKeyHash = LayoutSupport.applyPolicy(factory, updater, measurePolicy, updater, localMap)
        // The key hash is written on insertion or when the remembered value no longer matches, so
        // an unchanged hash costs no update.
        if (updater.inserting() || !Equality.matches(updater.rememberedValue(), keyHash)) {
            LayoutSupport.setKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        // The modifier is applied after the measure policy and key hash have been set on the node.
        NodeUpdater.set(updater, materialized, factory.modifierSetter())
        Tracer.traceMarker(
            composer, -2146730711,
            SeedGenerator2.name("", (PairKey.value() xor 0x1f6a).toShort(), (PairKey.value() xor 0x67cd).toShort())
        )
        val scope = ContentScope.DEFAULT
        val contentStart = (LoopKey.value() xor 0x6845).toShort()
        val contentOffset = (LoopKey.value() xor 0x1efa).toShort()
        val contentCodes = IntArray("".length)
        val contentScanner = CodePointScanner("")
        var contentCount = 0
        while (contentScanner.hasNext()) {
            val point = contentScanner.next()
            val codec = CharCodec.forCodePoint(point)
            contentCodes[contentCount] = codec.charOf(codec.codeOf(point) - (contentStart + contentCount) - contentOffset)
            contentCount++
        }
        Tracer.traceMarker(composer, -1321122462, String(contentCodes, 0, contentCount))
        // The content node is keyed on the current environment value, and its callbacks receive
        // the reverse flag, the drawer and the tracer.
        Modifier3.scheme.layoutNode(env.current())
            .apply(
                LayoutCallbacks(
                    nodeId = env, hostRef = host, styleConfig = config,
                    iconBound = reverse, rippleAnimator = drawer, toastInvoker = tracer
                )
            )
            .install(composer, 0)
        // All four conditions must hold; each branch opens a group with its own key, so the group
        // structure at this position is the same whichever branch runs.
        if (flagC && debug && flagB && composeState.ready()) {
            composer.startGroup(-1320156658)
            val readyShift = (GroupKey.value() xor 0xfffff192.toInt()).toShort()
            val readyCodes = IntArray("".length)
            val readyScanner = CodePointScanner("")
            var readyCount = 0
            while (readyScanner.hasNext()) {
                val point = readyScanner.next()
                val codec = CharCodec.forCodePoint(point)
                readyCodes[readyCount] = codec.charOf(readyShift + readyCount + codec.codeOf(point))
                readyCount++
            }
            Tracer.traceEvent(composer, String(readyCodes, 0, readyCount))
            composeState.apply(composer, 0)
            // The dispose step runs only when flagD is false; otherwise an empty group with a
            // different key fills its place.
            if (!flagD) {
                composer.startGroup(-1320029527)
                val disposeShift = (GroupKey.value() xor 0xffffd98a.toInt()).toShort()
                val disposeCodes = IntArray("".length)
                val disposeScanner = CodePointScanner("")
                var disposeCount = 0
                while (disposeScanner.hasNext()) {
                    val point = disposeScanner.next()
                    val codec = CharCodec.forCodePoint(point)
                    disposeCodes[disposeCount] = codec.charOf(
                        codec.codeOf(point) - (disposeShift + disposeShift + disposeShift + disposeCount)
                    )
                    disposeCount++
                }
                Tracer.traceEvent(composer, String(disposeCodes, 0, disposeCount))
                composeState.dispose(composer, 0)
                composer.endGroup()
            } else {
                composer.startGroup(-1319915168)
                composer.endGroup()
            }
            composer.endGroup()
        } else {
            // This empty group stands in for the whole ready branch when any of its conditions
            // fails.
            composer.startGroup(-1319893344)
            composer.endGroup()
        }
        // The tracer cache is cleared only when LayoutSupport.changed reports true.
        if (LayoutSupport.changed(composer, composer, composer, composer, composer)) {
            Tracer.clearCache()
        }
    }
}
