/*
 * Composable lambda body that emits one layout node and runs the given content inside it. It
 * records source info, then either skips the group or optionally starts a trace. Next it builds a
 * selectable, full-width modifier from the constructor fields and opens nested source markers.
 * After that it creates or reuses the node and applies the measure policy, locals, key hash and
 * modifier. Finally it invokes the content, then closes the marker, the node and the trace.
 */
package app.ui

/**
 * The first six fields go unchanged to StateFactory.selectable. Only content is called during
 * composition.
 */
class RenderLambda4(
    val modifier: Modifier3,
    val flag1: Boolean,
    val interaction: InteractionState,
    val indication: IndicationProvider,
    val flag2: Boolean,
    val valueProvider: () -> Unit,
    val content: (LayoutScope, Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // decode the source information text
        val s1 = (KeyProvider.nextKey() xor 0xffffc0e0.toInt()).toShort().toInt()
        val codes1 = IntArray("".length)
        val reader1 = CodePointReader("")
        var n1 = 0
        while (reader1.hasNext()) {
            val code = reader1.next()
            val codec = CharCodec.forCode(code)
            // Each output value is the input value minus (s1 xor the index).
            codes1[n1] = codec.fromValue(codec.toValue(code) - (s1 xor n1))
            n1++
        }
        ComposeTrace.setSourceInfo(p1, String(codes1, 0, n1))
        // The group is skipped only when the low two bits of p2 equal 2 and the composer reports
        // skipping. Any other bit pattern recomposes the whole body.
        if ((p2 and 3) == 2 && p1.skipping) p1.skipToGroupEnd()
        else {
            if (ComposeTrace.isTracing()) {
                ComposeTrace.startTrace(-551896140, p2, -1, StringDecoder.decode("", (SeedSource3.nextValue() xor 0x47f3).toShort()))
            }
            val i1 = ValueKind2.Type0.defaultKind()
            val factory = StateFactory.selectable(modifier, flag1, interaction, indication, flag2, ValueKind2.of(i1), valueProvider)
            // The selectable modifier is wrapped for full width. This config is materialized
            // against the composer after the markers open.
            val config = WidthModifiers.fillWidth(factory, 0.0F, 1, null)
            val current = ContextHolder.current
            val transformer = NoOpTransformer.transformer
            val compose = content
            val key1 = -483455358
            val s4 = (SeedSource3.nextValue() xor 0x6804).toShort()
            val s5 = (SeedSource3.nextValue() xor 0x792e).toShort()
            ComposeTrace.startSourceMarker(p1, key1, DualKeyDecoder.decode("", s4, s5))
            // The measure policy is computed before any node exists. It is applied to the node
            // later through NodeUpdater.applyPolicy.
            val filter = DefaultEffectSpec.measurePolicy(transformer, current, p1, 54)
            // decode the marker text for the layout group
            val s6 = (KeyProvider.nextKey() xor 0xffff945d.toInt()).toShort().toInt()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var n2 = 0
            while (reader2.hasNext()) {
                val code = reader2.next()
                val codec = CharCodec.forCode(code)
                val value = codec.toValue(code)
                // The key table is read cyclically through n2 % size, so an empty KeyTable.keys
                // would throw ArithmeticException once any code point is read.
                codes2[n2] = codec.fromValue((KeyTable.keys[n2 % KeyTable.keys.size].toInt() xor (s6 + s6 + n2)) + value)
                n2++
            }
            val key2 = -1323940314
            ComposeTrace.startSourceMarker(p1, key2, String(codes2, 0, n2))
            // The key hash is taken before the node starts. It is compared with the bridge's
            // remembered value below.
            val i2 = ComposeSupport.currentKeyHash(p1, 0)
            val locals = p1.currentLocals()
            val modifier2 = ModifierMaterializer.materialize(p1, config)
            val context = Order.Context
            val nodeFactory = context.nodeFactory
            // decode the marker text for the node group
            val s7 = (Flags.nextKey() xor 0xffffcf72.toInt()).toShort().toInt()
            val s8 = (Flags.nextKey() xor 0xffffe865.toInt()).toShort().toInt()
            val codes3 = IntArray("".length)
            val reader3 = CodePointReader("")
            var n3 = 0
            while (reader3.hasNext()) {
                val code = reader3.next()
                val codec = CharCodec.forCode(code)
                // The same cyclic table is used, but each key is xored with n3 * s8 + s7 and then
                // subtracted.
                codes3[n3] = codec.fromValue(codec.toValue(code) - (KeyTable.keys[n3 % KeyTable.keys.size].toInt() xor (n3 * s8 + s7)))
                n3++
            }
            ComposeTrace.startSourceMarker(p1, -692256719, String(codes3, 0, n3))
            // A node may only be started with an applier attached. Without one, invalidApplier is
            // called first.
            if (p1.applier == null) ComposeSupport.invalidApplier()
            p1.startReusableNode()
            // While inserting, a new node comes from the context's factory. On recomposition, the
            // existing node is reused instead.
            if (p1.inserting) p1.createNode(nodeFactory) else p1.useNode()
            val bridge = Bridge.of(p1)
            val composition = NodeUpdater.applyPolicy(context, bridge, filter, bridge, locals)
            // The key hash is written on first insertion or when it differs from the remembered
            // value. Unchanged recompositions skip the write.
            if (bridge.inserting || !BlendMode2.isEqual(bridge.rememberedValue, i2)) NodeUpdater.applyKeyHash(composition, i2, bridge, i2)
            Bridge.update(bridge, modifier2, context.modifierSetter)
            // decode the marker text for the content group
            val s9 = (KeyProvider.nextKey() xor 0xfffffd46.toInt()).toShort().toInt()
            val codes4 = IntArray("".length)
            val reader4 = CodePointReader("")
            var n4 = 0
            while (reader4.hasNext()) {
                val code = reader4.next()
                val codec = CharCodec.forCode(code)
                // The offset is three times s9 plus the index, added to the input value.
                codes4[n4] = codec.fromValue(s9 + s9 + s9 + n4 + codec.toValue(code))
                n4++
            }
            ComposeTrace.startSourceMarker(p1, -384862393, String(codes4, 0, n4))
            compose.invoke(LayoutScopeInstance, p1, 6)
            ComposeTrace.endSourceMarker(p1)
            p1.endNode()
            // The node closes before the markers. The trace is ended only when closeMarkers
            // returns true.
            if (NodeUpdater.closeMarkers(p1, p1, p1)) ComposeTrace.endTrace()
        }
    }
}
