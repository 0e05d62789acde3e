/*
 * Renders a layout node. It measures from startTime and spacing, converts elevation through the
 * current density, and builds a modifier chain from these results and the stored fields. It then
 * emits or reuses a node, updates its measure policy, local map and modifier, and finally runs the
 * stored content inside it. Every trace and source-marker label is rebuilt at runtime from a seed
 * before use. The whole body can be skipped when the caller reports unchanged input and the
 * composer allows skipping.
 */
package app.ui

@Immutable
internal class ContentLambda49(
    val context: Modifier,
    val arrangement: ArrangementSpec,
    val startTime: Long,
    val spacing: Float,
    val border: BorderStroke2,
    val elevation: Float,
    val content: BinaryFunction2<Composer, Int, Unit>,
) : BinaryFunction2<Composer, Int, Unit>,
    LambdaBase(2) {
    override fun invoke(composer: Composer, changed: Int) {
        // Each of these loops rebuilds an encoded string one code point at a time.
        val infoSeed = (SeedGenerator2.seed() xor 0xA94).toShort()
        val infoCodes = IntArray("".length)
        val infoCursor = CharCursor("")
        var infoLength = 0
        while (infoCursor.hasNext()) {
            val ch = infoCursor.next()
            val codec = CharCodec.of(ch)
            infoCodes[infoLength] = codec.encode(infoSeed + infoLength + codec.decode(ch))
            infoLength++
        }
        Tracer.start(composer, String(infoCodes, 0, infoLength))
        // Only the lowest two change bits are checked: changed = 6 gives 2, so the body may be
        // skipped, while changed = 3 gives 3 and recomposes.
        val dirtyBits = changed and 3
        val unchanged = dirtyBits == 2
        if (unchanged && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventStart(
                    -70914509,
                    changed,
                    -1,
                    StringDecoder3.decode("", (SeedGenerator2.seed() xor 0x69B3).toShort()),
                )
            }
            val modifier = this.context
            val arrangement = this.arrangement
            val time = this.startTime
            val spacing = this.spacing
            val measureFlags = 0
            // Measurement comes first because its result is one of the inputs to
            // CanvasUtils.layout.
            val measured = CanvasUtils.measure(time, spacing, composer, measureFlags)
            val border = this.border
            val densityKey = 2023513938
            val densityValue = HashUtil.lookup(
                densityKey,
                composer,
                composer,
                StringDecoder2.decode("", (Seeded.next() xor 0xFFFF9F3F.toInt()).toShort(), (Seeded.next() xor 0xFFFFF989.toInt()).toShort()),
            )
            // Elevation is converted through this looked-up density before it reaches the layout
            // call.
            val density = (densityValue as Density2)
            val elevation = this.elevation
            val elevationPx = density.dp(elevation)
            val laidOut = CanvasUtils.layout(modifier, arrangement, measured, border, elevationPx)
            val flag = false
            val flagged = BundleHelpersKt.withFlag(laidOut, flag, PointerInputFilter.value)
            val key = Unit
            val block = UnitSuspendLambda2(null)
            // The modifier chain is registered with Unit as key and a suspend block built with a
            // null argument; the registered result is what gets materialized for the node later.
            val registered = ContentRegistry.register(flagged, key, block)
            val content = this.content
            val boxKey = 733328855
            Tracer.sourceMarkerStart(
                composer,
                boxKey,
                DigestHelper.digest(
                    "",
                    (SeededRandom.next() xor 0xFFFFBD87.toInt()).toShort(),
                    (SeededRandom.next() xor 0xFFFFBB08.toInt()).toShort(),
                ),
            )
            val alignment = AlignmentDefaults.DEFAULT
            val policySeed = (SlotStore.slot1() xor 0x31B4).toShort()
            val policyCodes = IntArray("".length)
            val policyCursor = CharCursor("")
            var policyLength = 0
            while (policyCursor.hasNext()) {
                val ch = policyCursor.next()
                val codec = CharCodec.of(ch)
                // Here each code point is shifted down by the seed plus its position, whereas the
                // other loops add a seed-derived offset instead.
                policyCodes[policyLength] = codec.encode(codec.decode(ch) - (policySeed + policyLength))
                policyLength++
            }
            val policyKey = -1323940314
            val propagate = true
            val measurePolicy = HashUtil.build(
                policyKey,
                composer,
                alignment,
                String(policyCodes, 0, policyLength),
                propagate,
            )
            val hashFlags = 0
            // The composite hash and local map are read before the node exists, so the updater
            // below can write them into it.
            val compositeHash = CacheUtils.get(composer, hashFlags)
            val localMap = composer.compositionKey()
            val materialized = ComposableSupportKt.materialize(composer, registered)
            val nodeCompanion = MrtdSessionState.value
            val factory = nodeCompanion.create()
            val layoutSeed = (SlotStore.slot1() xor 0x4F57).toShort()
            val layoutCodes = IntArray("".length)
            val layoutCursor = CharCursor("")
            var layoutLength = 0
            while (layoutCursor.hasNext()) {
                val ch = layoutCursor.next()
                val codec = CharCodec.of(ch)
                layoutCodes[layoutLength] = codec.encode((layoutSeed.toInt() xor layoutLength) + codec.decode(ch))
                layoutLength++
            }
            Tracer.sourceMarkerStart(composer, -692256719, String(layoutCodes, 0, layoutLength))
            val current = composer.currentOrNull()
            if (current == null) {
                CacheUtils.create()
            }
            // A fresh node is created from factory only while the composer is inserting; on
            // recomposition the existing node is reused instead.
            composer.startReplaceableGroup()
            val inserting = composer.inserting()
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = MutableStateValue.box(composer)
            val setHash = HashUtil.update(
                nodeCompanion,
                updater,
                measurePolicy,
                updater,
                localMap
            )
            val updaterInserting = updater.inserting()
            // The hash is re-recorded only when the updater is inserting or its remembered value
            // differs from compositeHash, so an unchanged node is not rewritten.
            if (updaterInserting || !Objects2.equals(updater.rememberedValue(), compositeHash)) {
                HashUtil.record(setHash, compositeHash, updater, compositeHash)
            }
            // The materialized modifier is written last through the companion's setter, after the
            // policy, local map and hash.
            MutableStateValue.setValue(updater, materialized, nodeCompanion.setter())
            val scopeSalt = 0x24C7
            val scopeSeed = SeedProvider.next()
            val scopeMixed = scopeSalt xor scopeSeed
            val scopeShort = scopeMixed.toShort()
            Tracer.sourceMarkerStart(composer, -2146769399, LabelDecoder.decode("", scopeShort))
            val scope = ScopeKind.Default
            val firstSalt = 0x69CF
            val firstSeed = SeedGenerator2.seed()
            val firstMixed = firstSalt xor firstSeed
            val firstShort = firstMixed.toShort()
            val secondSalt = 0x52F0
            val secondSeed = SeedGenerator2.seed()
            val secondMixed = secondSalt xor secondSeed
            val secondShort = secondMixed.toShort()
            Tracer.sourceMarkerStart(composer, -1154533166, StringCrypt.decode("", firstShort, secondShort))
            val contentFlags = 0
            // Content runs inside the node with zero flags, after all source markers have been
            // opened.
            HashUtil.invokeContent(contentFlags, content, composer, composer, composer)
            // When shouldRestart reports true, the restart trace is finished; otherwise the
            // invocation ends with no further calls.
            val restart = HashUtil.shouldRestart(composer, composer, composer)
            if (restart) {
                Tracer.finishRestart()
            }
        }
    }
}
