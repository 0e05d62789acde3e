package app.ui

class ContentRenderer9(
    private val context: SpacingValues,
    private val expanded: Boolean,
    private val enabled: Boolean,
    private val content: ((Composer, Int) -> Unit)?,
    private val placeholder: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val sourceKey = (KeySource.value() xor 0xffffdde9.toInt()).toShort()
        val sourceShift = (KeySource.value() xor 0xffffc2d0.toInt()).toShort()
        val sourceChars = IntArray("".length)
        val sourceScanner = StringScanner("")
        var sourceLength = 0
        while (sourceScanner.hasNext()) {
            val codePoint = sourceScanner.next()
            val codec = GlyphCodec.of(codePoint)
            sourceChars[sourceLength] = codec.encode(codec.decode(codePoint) - (sourceKey + sourceLength) + sourceShift)
            sourceLength++
        }
        Logger2.log(composer, String(sourceChars, 0, sourceLength))
        if ((changed and 0b11) == 0b10 && composer.isSkipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInProgress) {
            Logger2.traceEventStart(
                -44329638,
                changed,
                -1,
                KeyedStrings.decode("", (TraceKeySource.value() xor 0x7f77).toShort()),
            )
        }
        val value = context.valueFor(expanded, enabled)
        val modifier = if (content != null) Modifiers.combine(Modifier, ContentPadding.DEFAULT) else Modifier
        val body = placeholder

        val groupKey = (KeySource.value() xor 0xffffe3b7.toInt()).toShort()
        val groupChars = IntArray("".length)
        val groupScanner = StringScanner("")
        var groupLength = 0
        while (groupScanner.hasNext()) {
            val codePoint = groupScanner.next()
            val codec = GlyphCodec.of(codePoint)
            groupChars[groupLength] = codec.encode((groupKey.toInt() xor groupLength) + codec.decode(codePoint))
            groupLength++
        }
        Logger2.markerStart(composer, 733328855, String(groupChars, 0, groupLength))

        val alignment = BoxAlignments.DEFAULT
        val policyKey = (ShiftKeySource.value() xor 0x544f).toShort()
        val policyChars = IntArray("".length)
        val policyScanner = StringScanner("")
        var policyLength = 0
        while (policyScanner.hasNext()) {
            val codePoint = policyScanner.next()
            val codec = GlyphCodec.of(codePoint)
            policyChars[policyLength] = codec.encode(
                codec.decode(codePoint) -
                    (KeyedStrings.KEY[policyLength % KeyedStrings.KEY.size] xor (policyKey + policyLength))
            )
            policyLength++
        }
        val measurePolicy = BitMath.measure(-1323940314, composer, alignment, String(policyChars, 0, policyLength), false)
        val group = Cache.get(composer, 0)
        val flags = composer.currentFlags
        val measureResult = Environment2.resolve(composer, modifier)
        val nodeFactory = UiNode.FACTORY
        val lambdaSlot = nodeFactory.constructor

        val nodeKey = (OffsetKeySource.value() xor 0xfffff38b.toInt()).toShort()
        val nodeShift = (OffsetKeySource.value() xor 0xffffdfac.toInt()).toShort()
        val nodeChars = IntArray("".length)
        val nodeScanner = StringScanner("")
        var nodeLength = 0
        while (nodeScanner.hasNext()) {
            val codePoint = nodeScanner.next()
            val codec = GlyphCodec.of(codePoint)
            nodeChars[nodeLength] = codec.encode(nodeKey + nodeLength + codec.decode(codePoint) - nodeShift)
            nodeLength++
        }
        Logger2.markerStart(composer, -692256719, String(nodeChars, 0, nodeLength))
        if (composer.applier == null) {
            Cache.reportMissingApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting) {
            composer.createNode(lambdaSlot)
        } else {
            composer.useNode()
        }
        val enableBox = MutableStateValue.box(composer)
        val hashSetter = BitMath.bindPolicy(nodeFactory, enableBox, measurePolicy, enableBox, flags)
        if (enableBox.isInserting || !Objects2.equals(enableBox.currentKey, group)) {
            BitMath.createNode(hashSetter, group, enableBox, group)
        }
        MutableStateValue.setNode(enableBox, measureResult, nodeFactory.setModifier)

        val boxKey = (KeySource.value() xor 0xffffac85.toInt()).toShort()
        val boxShift = (KeySource.value() xor 0xffffe9eb.toInt()).toShort()
        val boxChars = IntArray("".length)
        val boxScanner = StringScanner("")
        var boxLength = 0
        while (boxScanner.hasNext()) {
            val codePoint = boxScanner.next()
            val codec = GlyphCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            boxChars[boxLength] = codec.encode(
                (KeyedStrings.KEY[boxLength % KeyedStrings.KEY.size] xor (boxKey + boxKey + boxLength * boxShift)) +
                    decoded
            )
            boxLength++
        }
        Logger2.markerStart(composer, -2146769399, String(boxChars, 0, boxLength))
        val boxScope = BoxScopeHolder.INSTANCE

        val contentKey = (ShiftKeySource.value() xor 0x4ae7).toShort()
        val contentChars = IntArray("".length)
        val contentScanner = StringScanner("")
        var contentLength = 0
        while (contentScanner.hasNext()) {
            val codePoint = contentScanner.next()
            val codec = GlyphCodec.of(codePoint)
            contentChars[contentLength] = codec.encode(codec.decode(codePoint) - (contentKey + contentKey + contentLength))
            contentLength++
        }
        Logger2.markerStart(composer, -735818003, String(contentChars, 0, contentLength))
        LocalProvider.provide(
            ContentLocal.current().provides(PackedValue.wrap(value)),
            body,
            composer,
            ProviderDefaults.FLAGS,
        )
        if (BitMath.isEnabled(composer, composer, composer, composer, composer)) {
            Logger2.traceEventEnd()
        }
    }
}
