/*
 * Runs a composable block inside a traced composition group. It builds a group label by shifting
 * characters with seed-derived values and passes the label, the key and the composer to
 * GroupTracer.start. When that returns true, it builds a trace name the same way and starts a
 * trace event under the same key. The block then runs with the masked change bits. Any trace in
 * progress is ended, and the replaceable group is closed last.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableLambdaFactory2 : ComposableContent {
    override fun render(block: BinaryFunction2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // Decode the obfuscated text.
        val shift = (SeedSource.value() xor 0xffffa23e.toInt()).toShort()
        val step = (SeedSource.value() xor 0xffffff03.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val shifter = CharShifter.of(c)
            val offset = shifter.offset(c)
            // Each code point is moved by a key-table entry picked by position modulo the table
            // size, mixed with shift and count times step, then added to its offset within the
            // shifter's range.
            codes[count] = shifter.fromOffset((KeyTable.KEYS[count % KeyTable.KEYS.size].toInt() xor shift + shift + count * step) + offset)
            count++
        }
        if (GroupTracer.start(-1669748801, composer, composer, String(codes, 0, count))) {
            // Decode the obfuscated text.
            val traceShift = (SeedSource.value() xor 0xffff8432.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val c = traceReader.next()
                val shifter = CharShifter.of(c)
                traceCodes[traceCount] = shifter.fromOffset(shifter.offset(c) - (traceShift + traceShift + traceCount))
                traceCount++
            }
            traceEventStart(-1669748801, changed, -1, String(traceCodes, 0, traceCount))
        }
        // Masking with 14 (binary 1110) passes only bits 1 to 3 of changed to the block.
        block.invoke(composer, changed and 14)
        // The trace is ended only if one is running, which pairs with the conditional
        // traceEventStart above.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the replaceable group after the block, so the composer's groups stay balanced.
        composer.endReplaceableGroup()
    }
}
