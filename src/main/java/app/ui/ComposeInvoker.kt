/*
 * Implements a three-argument Compose lambda that receives a Modifier and returns an OffsetPlacer
 * remembered in the composer's slot table. It reads the current value from PlacerSource and checks
 * it with composer.changed. It builds a new OffsetPlacer only when that value has changed or the
 * slot was never written. Start logging runs only when the HashUtil check passes, and the trace
 * opened in the body is closed before the group is skipped to its end.
 */
package app.ui

internal class ComposeInvoker : LambdaBase<Modifier>(3), ThreeArgFunction<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The same key, 359872873, is used for both the check and logStart, so the start entry is
        // tied to this group.
        if (HashUtil.isSame(359872873, composer, composer, StringUnmasker.decode("", (SeedGenerator2.slot4() xor 13233).toShort()))) {
            val s0 = (SeedGenerator.seedC() xor 47552).toShort()
            val prefix = "".let { str ->
                val arr = IntArray(str.length)
                var idx = 0
                val iter = CodePointIterator(str)
                while (iter.hasNext()) {
                    val cp = iter.nextCodePoint()
                    val dec = CharDecoder.of(cp)
                    arr[idx] = dec.decode(s0 + s0 + idx + dec.charAt(cp))
                    idx++
                }
                String(arr, 0, idx)
            }
            Logger2.logStart(359872873, changed, -1, prefix)
        }
        val d = PlacerSource.current(composer, 6)

        // The trace label is built per code point by adding s0, s1 and the position index to each
        // char value.
        val trace = "".let { str ->
            val arr = IntArray(str.length)
            var idx = 0
            val iter = CodePointIterator(str)
            val s0 = (Constants.slot10() xor 19252).toShort()
            val s1 = (Constants.slot10() xor 22957).toShort()
            while (iter.hasNext()) {
                val cp = iter.nextCodePoint()
                val dec = CharDecoder.of(cp)
                arr[idx] = dec.decode(s0 + idx + dec.charAt(cp) + s1)
                idx++
            }
            String(arr, 0, idx)
        }
        Logger2.trace(composer, -324648120, trace)

        val isChanged = composer.changed(d)
        var next = composer.nextSlot()
        // Composer.Empty marks a slot that has never been written, so the first composition always
        // creates the placer, even when changed returns false.
        if (isChanged || next == Composer.Empty) {
            next = d.rememberedState().let { OffsetPlacer(it) }
            composer.updateValue(next)
        }
        val result = next as OffsetPlacer

        Logger2.endTrace(composer)
        if (Logger2.isTracing()) {
            Logger2.traceDone()
        }
        composer.skipToGroupEnd()
        return result
    }
}
