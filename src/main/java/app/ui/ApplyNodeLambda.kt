/*
 * Supplies an OffsetPlacer that is kept in the composer's remembered slot and rebuilt only when
 * the PlacementSource read from the composer changes. If TraceGate.begin approves, a trace is
 * started. The method then reads the current source, opens a group, and checks whether the source
 * changed. It either reuses the remembered placer or creates and stores a new one. Finally it
 * closes the group, ends the trace when tracing is active, and ends the composer group. The
 * open/close group calls bracket the remembered-value read and write, so their order must be kept.
 */
package app.ui

/**
 * Lambda that remembers an [OffsetPlacer] for the current [PlacementSource].
 */
internal class ApplyNodeLambda : (NodeScope, SlotComposer, Int) -> OffsetPlacer {
    override fun invoke(
        toMerge: NodeScope,
        composer: SlotComposer,
        changed: Int
    ): OffsetPlacer {
        // Both seeds are ShiftSeed XORed with fixed constants and truncated to Short. For each
        // code point, the loop XORs a CipherKey entry with 2*seed + index*step, adds the decoded
        // value and re-encodes it to build the label.
        val beginSeed = (ShiftSeed.get() xor 0xffffb89b.toInt()).toShort()
        val beginStep = (ShiftSeed.get() xor 0xfffffce6.toInt()).toShort()
        val beginChars = IntArray("".length)
        val beginReader = CodePointReader("")
        var beginLength = 0
        while (beginReader.hasNext()) {
            val codePoint = beginReader.next()
            val shifter = CharShifter.of(codePoint)
            val value = shifter.decode(codePoint)
            beginChars[beginLength] = shifter.encode(
                (CipherKey.table[beginLength % CipherKey.table.size] xor (beginSeed + beginSeed + beginLength * beginStep)) + value
            )
            beginLength++
        }
        // The label is passed to TraceGate.begin, and traceStart runs only when that returns true,
        // using the same numeric key.
        if (TraceGate.begin(359872873, composer, composer, String(beginChars, 0, beginLength))) {
            val startSeed = (OffsetSeed.get() xor 0xffffcecf.toInt()).toShort()
            val startChars = IntArray("".length)
            val startReader = CodePointReader("")
            var startLength = 0
            while (startReader.hasNext()) {
                val codePoint = startReader.next()
                val shifter = CharShifter.of(codePoint)
                // This loop subtracts the position-dependent term 2*seed + index from each decoded
                // code point, instead of using the table mix above.
                startChars[startLength] = shifter.encode(shifter.decode(codePoint) - (startSeed + startSeed + startLength))
                startLength++
            }
            TraceSupport.traceStart(359872873, changed, -1, String(startChars, 0, startLength))
        }
        // The source read here is the value compared below to decide whether the remembered placer
        // is still valid.
        val source = PlacementSource.current(composer, 6)
        val groupSeed = (OffsetSeed.get() xor 0xffffded9.toInt()).toShort()
        val groupChars = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val codePoint = groupReader.next()
            val shifter = CharShifter.of(codePoint)
            // This shift is seed XOR index rather than a sum, so each position's offset differs
            // from the loops above.
            groupChars[groupLength] = shifter.encode(shifter.decode(codePoint) - (groupSeed.toInt() xor groupLength))
            groupLength++
        }
        TraceSupport.openGroup(composer, -324648120, String(groupChars, 0, groupLength))
        // The change check runs before the remembered value is read; either a change or an empty
        // slot forces a new placer.
        val invalid = composer.changed(source)
        var placer = composer.rememberedValue()
        // Recreates the placer when the source changed or nothing was remembered yet
        if (invalid || placer === SlotComposer.empty) {
            placer = OffsetPlacer(source.offsetSource())
            composer.updateRememberedValue(placer)
        }
        // If the slot held something other than an OffsetPlacer, this cast would throw
        // ClassCastException.
        val result = placer as OffsetPlacer
        TraceSupport.closeGroup(composer)
        // The trace is ended only while tracing is active, and only after the group has been
        // closed.
        if (TraceSupport.isTracing()) {
            TraceSupport.traceEnd()
        }
        composer.endGroup()
        return result
    }
}
