/*
 * Adapts a five-argument composable call to a three-argument lambda that receives a TripleValue
 * and unpacks it into the call. It logs a decoded marker and works out change flags for the
 * triple. It then either runs the call, wrapped in trace events when tracing is on, or skips to
 * the end of the group.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class TextDrawAction1(@JvmField val arg: Arity5) : Lambda<Unit>(3), (TripleValue, GroupComposer, Int) -> Unit {
    override fun invoke(triple: TripleValue, composer: GroupComposer, flags: Int) {
        var changedFlags = flags
        val key = (SlotStore.slot1() xor 0xffffbfbb.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val decoder = CharDecoder.of(ch)
            codes[index] = decoder.charOf(
                decoder.codeOf(ch) - (KeyTable.keys[index % KeyTable.keys.size] xor (key + index))
            )
            index++
        }
        Logger2.log(composer, String(codes, 0, index))
        // When mask 0x6 is clear, the triple's change state is computed, with bit 0x8 choosing
        // instance comparison. A detected change sets 0x4, and no change sets 0x2.
        if ((changedFlags and 0x6) == 0) {
            changedFlags = changedFlags or (if (if ((changedFlags and 0x8) == 0) {
                    composer.changed(triple)
                } else {
                    composer.changedInstance(triple)
                }
            ) 0x4 else 0x2)
        }
        // The call runs unless the bits under 0x13 equal exactly 0x12, for example flags 0x12 with
        // no change; bit 0x1 is passed along as the force flag.
        if (composer.shouldExecute((changedFlags and 0x13) != 0x12, changedFlags and 0x1)) {
            if (Logger2.isTraceInProgress()) {
                val base = (MagicNumberProvider6.next() xor 0x24ee).toShort()
                val offset = (MagicNumberProvider6.next() xor 0x5e9e).toShort()
                val traceCodes = IntArray("".length)
                val traceCursor = StringCursor("")
                var traceIndex = 0
                while (traceCursor.hasNext()) {
                    val ch = traceCursor.next()
                    val decoder = CharDecoder.of(ch)
                    traceCodes[traceIndex] = decoder.charOf(base + traceIndex + decoder.codeOf(ch) - offset)
                    traceIndex++
                }
                Logger2.traceEvent(457013028, changedFlags, -1, String(traceCodes, 0, traceIndex))
            }
            // Passes 0 as the call's own change flags.
            arg.call(triple.first, triple.second, triple.third, composer, 0)
            if (Logger2.isTraceInProgress()) {
                Logger2.traceEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
