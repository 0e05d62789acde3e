/*
 * Adapts a three-argument block over a CustomPropertyScope into a two-argument composable. invoke
 * unboxes the composer and the flags integer. render records source info, may skip, then runs
 * block with the stored scope inside optional tracing.
 */
package app.ui

public class ComposableLambdaImpl3(
    public val block: Function3<CustomPropertyScope,
            Composer, Int, Unit>, public val scope: CustomPropertyScope
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    public override operator fun invoke(p1: Any?, p2: Any?) {render(p1 as Composer, (p2 as Number).toInt())
        return
    }

    public fun render(p1: Composer, p2: Int) {
        val s = (SeedCounter.nextValue() xor 0x4b6e).toShort()
        val s1 = (SeedCounter.nextValue() xor 0x20ba).toShort()
        val cp = IntArray("".length)
        val iter = CodePointIterator("")
        var i1 = 0
        while (iter.hasNext()) {
            val ch = iter.nextCodePoint()
            val spec = CharDecoder.forCodePoint(ch)
            val value = spec.decodeValue(ch)
            // Each decoded code point is shifted by a key that cycles through StringCrypt.keys by
            // index and is mixed with both seeds.
            cp[i1] = spec.encodeValue(
                (StringCrypt.keys[i1 % StringCrypt.keys.size].toInt() xor (s + s + i1 * s1)) + value
            )
            i1++
        }
        ComposeTrace.sourceInfo(p1, String(cp, 0, i1))
        // Skips only when the low two bits of p2 are 2 (for example p2 = 6 gives 6 and 3 = 2) and
        // the composer also reports skipping.
        if ((p2 and 3) == 2 && p1.isSkipping()) {
            p1.skipToGroupEnd()
            return
        }
        if (ComposeTrace.isTracing()) {
            ComposeTrace.beginTrace(
                1008059664, p2, -1,
                StringCrypt.unmask("", (SlotStore.nextSlot() xor 0x39a1).toShort())
            )
        }
        block.invoke(scope, p1, 0)
        if (ComposeTrace.isTracing()) {
            ComposeTrace.endTrace()
        }
    }
}
