/*
 * A four-argument composable lambda that works out change flags for its scope and index. It then
 * lets the composer decide whether to run, and if so calls the delegate with the scope and the
 * stored argument at that index.
 */
package app.ui

internal class QuadInvoker(
    val delegate: QuadFunction,
    val args: Array<Any?>
) : LambdaBase(4), QuadFunction {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = this.run(p1 as Scope, p2 as Int, p3 as Composer, p4 as Int)

    fun run(
        scope: Scope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // decode the encoded literal
        val key = (SeedTable.value() xor 0xffffd422.toInt()).toShort()
        val key1 = (SeedTable.value() xor 0xffffcf66.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.of(ch)
            codes[count] = codec.fromCode(codec.toCode(ch) - (key + count) - key1)
            count++
        }
        Tracer.trace(composer, String(codes, 0, count))
        var localChanged = changed
        // When bits 1 and 2 of changed are both clear, the scope's state is unknown, so the
        // composer is asked. A changed scope sets 0b100 and an unchanged one sets 0b010. For
        // example, changed 0 with an unchanged scope gives 0b010.
        if ((changed and 0b0110) == 0) {
            localChanged = (if (composer.changed(scope)) 0b0100 else 0b0010) or changed
        }
        // The index gets the same treatment in bits 4 and 5: 0b100000 if it changed, 0b010000 if
        // not.
        if ((changed and 0b00110000) == 0) {
            localChanged = localChanged or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // Execution may be skipped only when bits 1, 4 and 7 are set and bit 0 is clear. So an
        // unchanged scope and index still run unless the caller also set bit 7.
        if (composer.shouldExecute((localChanged and 0b010010011) != 0b010010010, localChanged and 1)) {
            if (Tracer.isTraceInProgress()) {
                // decode the encoded literal
                val key2 = (SeedStore.value() xor 0xfffff6e0.toInt()).toShort()
                val codes1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var count1 = 0
                while (cursor1.hasNext()) {
                    val ch = cursor1.next()
                    val codec = CharCodec.of(ch)
                    codes1[count1] = codec.fromCode(key2 + count1 + codec.toCode(ch))
                    count1++
                }
                Tracer.traceEventStart(407562193, localChanged, -1, String(codes1, 0, count1))
            }
            // index must lie within args, or the array access throws. Only bits 1 to 3 of the
            // flags are forwarded, so the index flags are not passed to the delegate.
            delegate.invoke(scope, args[index], composer, localChanged and 0b1110)

            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
