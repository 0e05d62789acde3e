/*
 * Wraps a two-argument composable content function and runs it inside a layout node. invoke casts
 * its untyped arguments to a Composer and an Int flag and forwards them to Content. Content skips
 * the whole group when the composer allows it. Otherwise it records markers, builds a modifier
 * from the scheme and tokens, creates or reuses a node, applies layout state and the key hash, and
 * then runs the stored content. Tracer.end is called only when shouldRecompose returns true.
 */
package app.ui

class ComposeContentLambda2(
    content: BinaryFunction2<in Composer, in Int, Unit>,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Any> {
    /**
     * The constructor argument is cast to the exact generic type; the type arguments are not
     * checked at runtime, so the cast itself cannot fail.
     */
    @JvmField
    val content: BinaryFunction2<Composer, Int, Unit> = content as BinaryFunction2<Composer, Int, Unit>

    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        Tracer.record(composer, StringDecoder4.decode("", (Seeds.seed2() xor 0x3c30).toShort(), (Seeds.seed2() xor 0x438).toShort()))
        // Only the low two bits of changed are tested. For example, changed = 6 gives 6 and 3 = 2,
        // so the group may be skipped; changed = 7 gives 3, so it never skips.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A trace event is opened only while tracing is in progress.
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventStart(1235871670, changed, -1, EventNameDecoder.decode("", (TraceSeeds.value() xor 0xffffc236.toInt()).toShort()))
            }
            val appTheme: ColorScheme = Modifier.scheme
            val appTheme2: AppTokens = AppTokens.instance
            // The modifier combines the current color scheme with the medium size and border color
            // from the shared token instance.
            val modifier: Modifier = Builder.build(appTheme, appTheme2.getMediumSize(), appTheme2.getBorderColor())
            val scopeHolder: CoroutineScopeHolder2 = CoroutineScopeHolder2.defaults.current()
            val contentLambda: BinaryFunction2<Composer, Int, Unit> = content
            // Marker texts are decoded code point by code point before being recorded.
            val boxMask: Short = (MarkerSeeds.value() xor 0xffff9779.toInt()).toShort()
            val boxStep: Short = (MarkerSeeds.value() xor 0xffffcf15.toInt()).toShort()
            // The array is sized by the source's char length, which is enough because each code
            // point uses at least one char. The count tracks the filled slots, and only those
            // slots are turned into the string.
            val boxCodePoints = IntArray("".length)
            val boxReader = CodePointReader("")
            var boxCount = 0
            while (boxReader.hasNext()) {
                val codePoint: Int = boxReader.next()
                val mapper: CharMapper = CharMapper.forChar(codePoint)
                // Kotlin's infix xor binds looser than + and *, so the key entry is xored with
                // (index * step + mask). The key index wraps with the modulo, so for a key of 4
                // entries, position 5 reads entry 1.
                boxCodePoints[boxCount] = mapper.fromOffset(mapper.toOffset(codePoint) - (DecodeKeys.values[boxCount % DecodeKeys.values.size].toInt() xor boxCount * boxStep + boxMask))
                boxCount++
            }
            Tracer.markerStart(composer, 733328855, String(boxCodePoints, 0, boxCount))
            val layoutPolicy = Scope3.lightSchemes(scopeHolder, false)
            val policyShift: Short = (PolicySeeds.value() xor 0xffffecca.toInt()).toShort()
            val layoutCodePoints = IntArray("".length)
            val layoutReader = CodePointReader("")
            var layoutCount = 0
            while (layoutReader.hasNext()) {
                val codePoint: Int = layoutReader.next()
                val mapper: CharMapper = CharMapper.forChar(codePoint)
                // Each code point is shifted forward by three times policyShift plus its own
                // position.
                layoutCodePoints[layoutCount] = mapper.fromOffset(policyShift + policyShift + policyShift + layoutCount + mapper.toOffset(codePoint))
                layoutCount++
            }
            Tracer.markerStart(composer, -1323940314, String(layoutCodePoints, 0, layoutCount))
            val keyHash: Int = Anchor.create(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val resolvedMeasurePolicy: Modifier = ModifierResolver.apply(composer, modifier)
            val identityKey: NodeOperations = MrtdSessionState.lengthState
            val composeNode: ValueProducer<MrtdSessionState> = identityKey.produce()
            val nodeMask: Short = (MarkerSeeds.value() xor 0xffffb455.toInt()).toShort()
            val nodeStep: Short = (MarkerSeeds.value() xor 0xffffaf61.toInt()).toShort()
            val nodeCodePoints = IntArray("".length)
            val nodeReader = CodePointReader("")
            var nodeCount = 0
            while (nodeReader.hasNext()) {
                val codePoint: Int = nodeReader.next()
                val mapper: CharMapper = CharMapper.forChar(codePoint)
                // Here the parentheses make the position times step be xored with the mask before
                // it is added to the code point's offset.
                nodeCodePoints[nodeCount] = mapper.fromOffset((nodeCount * nodeStep xor nodeMask.toInt()) + mapper.toOffset(codePoint))
                nodeCount++
            }
            Tracer.markerStart(composer, -692256719, String(nodeCodePoints, 0, nodeCount))
            // Anchor.noop is reached only when the composer has no applier.
            if (composer.applier == null) {
                Anchor.noop()
            }
            // The reusable node group must be started before a node is created or reused, so that
            // the updater below acts on that node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(composeNode)
            } else {
                composer.useNode()
            }
            val updater: Composer = MutableStateValue.box(composer)
            val current: BinaryFunction2<*, *, *> = ComposableSupportKt.applyLayoutState(identityKey, updater, layoutPolicy, updater, localMap)
            // The key hash is stored on first insertion, or when the remembered value no longer
            // equals keyHash.
            if (updater.inserting || !Objects2.equals(updater.rememberedValue(), keyHash)) {
                ComposableSupportKt.storeKeyHash(current, keyHash, updater, keyHash)
            }
            MutableStateValue.emit(updater, resolvedMeasurePolicy, identityKey.value())
            val contentMask: Short = (Seeds.seed2() xor 0xd5).toShort()
            val contentShift: Short = (Seeds.seed2() xor 0x7984).toShort()
            val contentCodePoints = IntArray("".length)
            val contentReader = CodePointReader("")
            var contentCount = 0
            while (contentReader.hasNext()) {
                val codePoint: Int = contentReader.next()
                val mapper: CharMapper = CharMapper.forChar(codePoint)
                contentCodePoints[contentCount] = mapper.fromOffset(mapper.toOffset(codePoint) - (contentMask + contentCount) - contentShift)
                contentCount++
            }
            Tracer.markerStart(composer, -2146769399, String(contentCodePoints, 0, contentCount))
            val scopeInstance: ContentScope = ContentScope.instance
            Tracer.markerStart(composer, -1295472936, MarkerTextDecoder.decode("", (ContentSeeds.value() xor 0x26bf).toShort()))
            ComposableSupportKt.rememberHelper(0, contentLambda, composer, composer, composer)
            if (ComposableSupportKt.shouldRecompose(composer, composer, composer)) {
                Tracer.end()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        // A non-Composer argument throws ClassCastException.
        val p1: Composer = p1 as Composer
        // Casting through Number accepts any boxed numeric type and truncates it to Int.
        val p2: Int = (p2 as Number).toInt()
        Content(p1, p2)
        // The composable produces no value, so the untyped contract receives Unit.
        return Unit.INSTANCE
    }
}
