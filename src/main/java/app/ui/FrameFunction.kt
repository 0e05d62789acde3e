/*
 * Adapts a three-argument composable block into a two-argument lambda, passing it a FrameScope
 * over the stored slot. Each call first builds a string code point by code point and logs it to
 * the composer. Then it either runs the block inside an optional trace group or skips to the end
 * of the group.
 */
package app.ui

class FrameFunction(
    val slot: PageSlot,
    val block: Function3<ContextHolder2, LocalDensity2, Int, Unit>
) : LambdaBase<Unit>(2), (LocalDensity2, Int) -> Unit {
    override fun invoke(p1: LocalDensity2, p2: Int) {
        this.invokeFrame(p1, p2)
    }

    fun invokeFrame(composer: LocalDensity2, changed: Int) {
        // The per-call key is the seed XORed with a constant and cut to 16 bits, then XORed with
        // each position in the loop below.
        val key0 = (SeedSource.value() xor 0xffffb8fa.toInt()).toShort()
        val orig = ""
        val arr0 = IntArray(orig.length)
        var iter0 = 0
        val iter1 = StringCursor(orig)
        while (iter1.hasMore()) {
            val codepoint = iter1.nextCodePoint()
            val obj = CharDecoder.of(codepoint)
            arr0[iter0] = obj
                .decode((key0.toInt() xor iter0) + obj.offset(codepoint))
            iter0++
        }
        val obj2 = String(arr0, 0, iter0)
        Logger2.log(composer, obj2)
        // Runs the block only when the composer reports that this group has to execute.
        if (composer.isSkipped(
                changed and 3 != 2,
                changed and 0x1
            )
        ) {
            // Trace start and endGroup are both gated on Logger2.enabled(), so they stay paired as
            // long as that flag does not change while the block runs.
            if (Logger2.enabled()) {
                val key1 = (SeedSource.value() xor 0xffff81e5.toInt()).toShort()
                val orig2 = ""
                val arr1 = IntArray(orig2.length)
                var iter2 = 0
                val iter3 = StringCursor(orig2)
                while (iter3.hasMore()) {
                    val codepoint2 = iter3.nextCodePoint()
                    val obj3 = CharDecoder.of(codepoint2)
                    val keys = KeyTable.keys
                    // Keys cycle through KeyTable.keys by position: position i uses keys[i mod
                    // size], so with 4 keys position 5 uses keys[1].
                    val key2 = keys[iter2 % keys.size]
                    arr1[iter2] = obj3
                        .decode(obj3.offset(codepoint2)
                                - (key2 xor (key1 + iter2)).toInt())
                    iter2++
                }
                val obj4 = String(arr1, 0, iter2)
                Logger2.trace(-1318130763, changed, -1, obj4)
            }
            // The block always receives a changed mask of 0, not the caller's bits.
            this.block.invoke(FrameScope(this.slot), composer, 0)

            if (Logger2.enabled()) {
                Logger2.endGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
