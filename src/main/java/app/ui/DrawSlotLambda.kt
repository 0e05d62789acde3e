/*
 * Stateless composable function object that receives a StateStore and works out its change flags.
 * It then either skips the group or passes the store to RestartScope.update, wrapping the call in
 * trace events when tracing is active.
 */
package app.ui

object DrawSlotLambda : Function3<StateStore, Composer, Int, Unit> {
    override fun invoke(selected: StateStore, composer: Composer, changed: Int) {
        // Decodes an encoded string literal.
        val seed = (KeySeed.get() xor 0xffffc7ec.toInt()).toShort()
        val offset = (KeySeed.get() xor 0xfffff399.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoCursor = CodePointCursor("")
        var infoLength = 0
        while (infoCursor.hasNext()) {
            val code = infoCursor.next()
            val mapper = CharMapper.of(code)
            infoCodes[infoLength] = mapper.fromValue(mapper.toValue(code) - (seed + infoLength) - offset)
            infoLength++
        }
        sourceInformation(composer, String(infoCodes, 0, infoLength))
        var it = changed
        // When bits 1 and 2 are clear, the caller gave no change state, so the store is compared
        // with its last instance: 4 means changed, 2 means same. For example, changed=0 with a new
        // instance gives it=4.
        if ((it and 6) == 0) {
            val dirty = if (composer.changedInstance(selected)) 4 else 2
            it = dirty or it
        }
        // Mask 0x13 keeps bits 0, 1 and 4; the group is skipped only when exactly bits 1 and 4 are
        // set and the composer is skipping.
        if ((it and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Decodes an encoded string literal.
                val key = (KeyNonce.get() xor 0xffffcf4d.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceCursor = CodePointCursor("")
                var traceLength = 0
                while (traceCursor.hasNext()) {
                    val code = traceCursor.next()
                    val mapper = CharMapper.of(code)
                    traceCodes[traceLength] = mapper.fromValue(key + traceLength + mapper.toValue(code))
                    traceLength++
                }
                traceEventStart(923568898, it, -1, String(traceCodes, 0, traceLength))
            }
            // Masking with 14 forwards only bits 1 to 3, the store's change state; for example,
            // it=5 gives 4.
            RestartScope.update(selected, null, null, composer, it and 14, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
