/*
 * Composable body that lays out one wrapping box node and passes the second lambda on as its
 * content. When the composer may skip, it jumps to the group end. Otherwise it opens nested groups
 * and materializes an aligned modifier. It then creates or reuses a node through the remembered
 * factory, applies the modifier, hands the content to BitMath.invoke, and ends tracing when the
 * final check passes.
 */
package app.ui

class RenderLambda14(
    val scope: WeightScope,
    val first: BinaryFunction2<UiComposer, Int, Unit>?,
    val second: BinaryFunction2<UiComposer, Int, Unit>?,
) : LambdaBase(2), BinaryFunction2<UiComposer, Int, Unit> {
    override fun invoke(p1: UiComposer, p2: Int) {
        Logger2.event(p1, StringCRC.decode("", (KeySource.next() xor 0x4e4d).toShort()))
        // Skips the whole body only when the low two bits equal 2 and the composer is skipping,
        // for example p2 = 6, because 6 and 3 is 2.
        if (p2 and 3 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The trace label is built only when tracing is on, so turning tracing off avoids the
            // string work.
            if (Logger2.isTraceEnabled()) {
                val shift = (SeedGenerator.seedB() xor 0xe446).toShort()
                val chars = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val glyph = GlyphMap.of(code)
                    chars[count] = glyph.fromCode((shift.toInt() xor count) + glyph.toCode(code))
                    count++
                }
                Logger2.traceStart(434448772, p2, -1, String(chars, 0, count))
            }
            // first is used only to choose which Unit2 value the alignment gets.
            val m = scope.align(BoxLayout.wrap(Modifier3.EMPTY, LayoutDirection2.current()), if (first == null) Unit2.current() else Unit2.fallback())
            val c = second
            Logger2.startGroup(p1, 733328855, ByteCodec.decode("", (Seeds.seed1() xor 52180).toShort()))
            val i = BitMath.policy(-1323940314, p1, Unit2.Companion, StringDecoderB.decodeWithOffset("", (SlotStore.slot1() xor 21781).toShort(), (SlotStore.slot1() xor 11228).toShort()), false)
            val j = Cache.lookup(p1, 0)
            val k = p1.currentCompositionKey()
            val mc = ComposableSupportKt.materialize(p1, m)
            val a = MrtdSessionState.state
            val f = a.rememberFactory()
            Logger2.startGroup(p1, -692256719, ZipEntryVerifier.removeMatching("", (SeededRandom.next() xor 63227).toShort(), (SeededRandom.next() xor 40502).toShort()))
            if (p1.rememberedValue() == null) Cache.reset()
            p1.startReplaceGroup()
            // A new node comes from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (p1.inserting) p1.createNode(f) else p1.useNode()
            val z = MutableStateValue.box(p1)
            val v = BitMath.compose(a, z, i, z, k)
            // The group is updated only when inserting or when the stored key differs from j,
            // which skips repeat work on unchanged recompositions.
            if (z.inserting || !Objects2.equal(z.currentKey(), j)) BitMath.updateGroup(v, j, z, j)
            // Applies the materialized modifier to the node through the state's apply function.
            MutableStateValue.apply(z, mc, a.applyFn())
            val shift = (SeedGenerator2.next() xor 0x4493).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val glyph = GlyphMap.of(code)
                chars[count] = glyph.fromCode(glyph.toCode(code) - (shift + shift + count))
                count++
            }
            Logger2.startGroup(p1, -2146769399, String(chars, 0, count))
            val contentScope = ContentScope.INSTANCE
            Logger2.startGroup(p1, -1508344119, LabelDecoder.decode("", (SlotStore.slot1() xor 22331).toShort()))
            BitMath.invoke(0, c, p1, p1, p1)
            // traceEnd is called only when BitMath.check passes, matching the start of tracing.
            if (BitMath.check(p1, p1, p1)) Logger2.traceEnd()
        }
    }

}
