/*
 * Resolves a string from the held scope while tracing the work in the given composer. It starts a
 * trace event only when TraceGate.enter returns true, then asks scope.resolve for the result. It
 * ends the trace if one is active and calls endGroup on the composer before returning.
 */
package app.ui

internal class StringLookupFunction(
    @JvmField val scope: ScopeContext
) : (UiComposer, Int) -> String {
    override fun invoke(
        composer: UiComposer,
        int: Int
    ): String {
        val seed = (SeedSource.next() xor 0xffffdb5a.toInt()).toShort()
        val offsetSeed = (SeedSource.next() xor 0xffffb91c.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val entry = CharDecoder.entryFor(codePoint)
            codePoints[index] = entry.toChar(seed + index + entry.offset(codePoint) - offsetSeed)
            index++
        }
        // The same numeric key is passed to both the gate and the trace event. The int argument is
        // forwarded only as the event's second argument.
        if (TraceGate.enter(-1744780674, composer, composer, String(codePoints, 0, index))) {
            val keySeed = (AltSeedSource.next() xor 0x53ae).toShort()
            val stepSeed = (AltSeedSource.next() xor 0x456a).toShort()
            val eventCodePoints = IntArray("".length)
            val eventCursor = StringCursor("")
            var eventIndex = 0
            while (eventCursor.hasNext()) {
                val codePoint = eventCursor.nextCodePoint()
                val entry = CharDecoder.entryFor(codePoint)
                val offset = entry.offset(codePoint)
                eventCodePoints[eventIndex] = entry.toChar(
                    (CipherKeys.table[eventIndex % CipherKeys.table.size].toInt() xor
                        (keySeed + keySeed + eventIndex * stepSeed)) + offset
                )
                eventIndex++
            }
            TraceEvents.begin(-1744780674, int, -1, String(eventCodePoints, 0, eventIndex))
        }
        // This passes 0 whatever int was, so the result depends only on scope and composer.
        val result = scope.resolve(composer, 0)
        if (TraceEvents.isActive()) {
            TraceEvents.end()
        }
        // endGroup runs only after resolve returns normally, and an exception from resolve skips
        // it.
        composer.endGroup()
        return result
    }
}
