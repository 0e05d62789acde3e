/*
 * Adapts a three-argument composable body into a two-argument callable: invoke unboxes the
 * composer and change flags and hands them to run2, which emits one layout node around the body.
 * run2 either skips the whole group when the flags and composer allow it, or opens nested groups
 * with marker texts. It then creates or reuses the node, pushes the measure result, key hash and
 * modifier into it through an updater, calls the body inside it and closes the node. Trace start
 * and end are each guarded by their own Tracer check.
 */
package app.ui

public class ComposeBodyLambda(
    @JvmField
    public val body: Function3<in ColumnScope, in Composer, in Int, Unit2>,
) : LambdaBase<Unit>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer and p2 a Number; any other argument fails the cast before run2 is
        // reached.
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        run2(composer, changed)
        return Unit2.current
    }
    fun run2(
        composer: Composer,
        changed: Int,
    ) {
        Tracer.warmUp(
            composer,
            RuntimeChecks.decode("", (SourceKeys.value() xor 0x7f6d).toShort(), (SourceKeys.value() xor 0x784f).toShort()),
        )
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping;
        // for example changed = 6 gives 6 and 3 = 2, while 7 gives 3 and always proceeds. The
        // early return leaves no groups opened here.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                664103990,
                changed,
                -1,
                SourceLabels.decode("", (SourceKeys.value() xor 0x3a1a).toShort(), (SourceKeys.value() xor 0x25cc).toShort()),
            )
        }
        val body = this.body
        Tracer.startNode(composer, -483455358, DigestHelper.decode("", (GroupKeys.value() xor 0xffff8f47.toInt()).toShort()))
        val compositionLocal = Modifier.current
        val static = Preset.current.wrap()
        val measureBlock = Bounds2.measure(static, Alignments.current.start(), composer, 0)

        // Decode the first node marker text.
        val base = (CipherKeys.value() xor 0xffff807b.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Each code point is lowered by three times base plus its index, so the code point at
            // index 2 drops by 3 * base + 2.
            codes[length] = decoder.encode(decoder.decode(codePoint) - (base + base + base + length))
            length++
        }
        Tracer.startNode(composer, -1323940314, String(codes, 0, length))

        val currentKey = Cache.get(composer, 0)
        val contextName = composer.currentCompositeKeyHash()
        val materialized = ComposableSupportKt.rememberHelper(composer, compositionLocal)
        val nodeCompanion = Item3.current
        val factory = nodeCompanion.factory()

        // Decode the second node marker text.
        val mask = (NodeKeys.value() xor 0xffffce20.toInt()).toShort()
        val step = (NodeKeys.value() xor 0xfffffa8d.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var length2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Here the offset for index i is i * step XOR mask, so index 0 is lowered by the mask
            // alone.
            codes2[length2] = decoder.encode(decoder.decode(codePoint) - ((length2 * step) xor mask.toInt()))
            length2++
        }
        Tracer.startNode(composer, -692256719, String(codes2, 0, length2))

        if (composer.applier() == null) {
            Cache.insertReplacementGroup()
        }
        composer.startReusableNode()
        // The node is built from the factory only while inserting new content; on recomposition
        // the existing node is reused instead.
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val keySetter = ValueProvider3.setProperties(nodeCompanion, updater, measureBlock, updater, contextName)
        // The key hash is written only for a new node or when the remembered value differs from
        // currentKey, so an unchanged key causes no write.
        if (updater.inserting() || !Objects2.areEqual(updater.rememberedValue(), currentKey)) {
            ValueProvider3.setKeyHash(keySetter, currentKey, updater, currentKey)
        }
        NodeUpdater.set(updater, materialized, nodeCompanion.modifierSetter())

        // Decode the content node marker text.
        val start = (ContentKeys.value() xor 0xffffc5ac.toInt()).toShort()
        val shift = (ContentKeys.value() xor 0xffffc0f8.toInt()).toShort()
        val codes3 = IntArray("".length)
        val cursor3 = StringCursor("")
        var length3 = 0
        while (cursor3.hasNext()) {
            val codePoint = cursor3.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Each code point gets shift added and start plus its index removed.
            codes3[length3] = decoder.encode(decoder.decode(codePoint) - (start + length3) + shift)
            length3++
        }
        Tracer.startNode(composer, -384862393, String(codes3, 0, length3))

        // The body runs with Unit4.current as its scope and a fixed flags value of 6, inside the
        // groups opened above; pushNode and the following call close the node before tracing ends.
        body.invoke(Unit4.current, composer, 6)
        Tracer.pushNode(composer)
        composer.RabbitRunner()
        if (ValueProvider3.isTraceOn(composer, composer, composer)) {
            Tracer.traceEventEnd()
        }
    }
}
