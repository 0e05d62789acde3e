/*
 * A six-argument composable lambda that records source information, works out change flags for its
 * first four arguments, and then either inserts the held movable content with those four values or
 * skips the group. The composer arrives as the fifth argument and the packed change flags as the
 * sixth. Tracing start and end calls wrap the insertion only when tracing is enabled.
 */
package app.ui

class ComposableLambda62(@JvmField val block: MovableContentRef<Array<Any?>>) : LambdaBase(6),
    SixArgFunction<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? = invokeImpl(p1, p2, p3, p4, p5 as Composer, (p6 as Number).toInt()) as Any

    fun invokeImpl(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Composer, changed: Int): Unit {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        Logger2.sourceInformation(p5, StringDeobfuscator.decode("", (StringSeed.value() xor 0xfffff416.toInt()).toShort()))
        // Each argument owns a three-bit slot: bits 1-2 for p1, bits 4-5 for p2, and so on. If the
        // caller left the slot empty, the composer is asked, using changedInstance when the slot's
        // high bit is set. The answer is stored as 4 for changed and 2 for unchanged, shifted into
        // that slot.
        if ((changed and 0b0110) == 0) {
            changed = changed or (if (if ((changed and 0b01000) == 0) p5.changed(p1) else p5.changedInstance(p1)) 4 else 2)
        }
        if ((changed and 0b00110000) == 0) {
            changed = changed or (if (if ((changed and 0b01000000) == 0) p5.changed(p2) else p5.changedInstance(p2)) 32 else 16)
        }
        if ((changed and 0b0110000000) == 0) {
            changed = changed or (if (if ((changed and 0b01000000000) == 0) p5.changed(p3) else p5.changedInstance(p3)) 256 else 128)
        }
        if ((changed and 0b01100000000000) == 0) {
            changed = changed or (if (if ((changed and 0b010000000000000) == 0) p5.changed(p4) else p5.changedInstance(p4)) 2048 else 1024)
        }
        // The first argument is false only when the masked bits equal 9362 exactly. A changed p1
        // stores 4 and leaves bit 1 clear, so the masked value differs and the result is true. Bit
        // 0 is passed through as the second argument.
        if (p5.shouldExecute((changed and 0x2493) != 9362, changed and 1)) {
            if (Logger2.isTraceInCompose()) {
                // Decodes the trace label one code point at a time
                val s = (TraceSeed.value() xor 0xffffac13.toInt()).toShort().toInt()
                val s1 = (TraceSeed.value() xor 0xffffbcca.toInt()).toShort().toInt()
                // The array is sized by UTF-16 char count, which is never less than the code point
                // count, so index stays in bounds.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.forChar(codePoint)
                    codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * s1 xor s))
                    index++
                }
                Logger2.traceEventStart(
                    -1741877681,
                    changed,
                    -1,
                    String(codes, 0, index)
                )
            }
            // The four arguments are packed into a fresh array in order, matching the Array<Any?>
            // parameter type of the movable content.
            p5.insertMovableContent(block, arrayOf<Any?>(p1, p2, p3, p4))
            if (Logger2.isTraceInCompose()) {
                Logger2.traceEventEnd()
            }
        } else {
            // When execution is not needed, the composer jumps past this group instead of
            // re-inserting content.
            p5.skipToGroupEnd()
        }
    }
}
