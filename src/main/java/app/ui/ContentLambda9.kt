/*
 * Runs three-argument composable content by inserting the movable content in holder, keyed by a
 * TripleValue of the three arguments. invoke first records in the changed bit mask which arguments
 * changed. It then lets the composer run or skip the group, and wraps a run in trace events when
 * tracing is on.
 */
package app.ui

internal class ContentLambda9(private val holder: FunctionHolder5) :
    LambdaBase(5),
    PentaFunction {

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        composer: Composer,
        changed: Int
    ) {
        var changed: Int = changed
        Tracer.start(
            composer,
            StringDecoder4.decode(
                "",
                (SeededRandom.next() xor 0xffffdfc0.toInt()).toShort(),
                (SeededRandom.next() xor 0xffff8bd8.toInt()).toShort()
            )
        )
        // Each argument has a slot of three bits: first uses 6/8, second 48/64 and third 384/512.
        // If the slot's low two bits are unset, the composer is asked and the slot gets 4 if the
        // argument changed or 2 if not. The comparison is by instance when the slot's third bit is
        // set.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.changed(first) else composer.changedInstance(first)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            changed = changed or (if (if ((changed and 64) == 0) composer.changed(second) else composer.changedInstance(second)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            changed = changed or (if (if ((changed and 512) == 0) composer.changed(third) else composer.changedInstance(third)) 256 else 128)
        }
        // The group is skipped only when the masked bits equal 1170, for example all three
        // arguments unchanged (146) plus 1024 from the caller, with the lowest bit clear.
        if (composer.shouldExecute((changed and 1171) != 1170, changed and 1)) {
            if (Tracer.isEnabled()) {
                // Decodes the trace event name
                val seed = (StringSeed.value() xor 0xffffcf19.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val mapper = CharMapper.forCode(code)
                    val decoded = mapper.decode(code)
                    codes[index] = mapper.encode(
                        (KeyTable.TABLE[index % KeyTable.TABLE.size].toInt() xor seed + seed + index) + decoded
                    )
                    index++
                }
                Tracer.beginEvent(583402949, changed, -1, String(codes, 0, index))
            }
            composer.insertMovableContent(
                holder,
                TripleValue(
                    first,
                    second,
                    third
                )
            )
            if (Tracer.isEnabled()) {
                Tracer.end()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
