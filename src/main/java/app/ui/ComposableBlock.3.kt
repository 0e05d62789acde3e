/*
 * Adapts a three-argument composable lambda to a four-argument item-content signature, dropping
 * the index. It records source information, works out dirty flags for the scope, and then either
 * runs block inside optional trace events or skips the group.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Composable content taking (scope, index, composer, changed flags) that forwards to [block].
 */
class ComposableBlock(
    val block: (ItemScope, Composer, Int) -> Unit,
) : (ItemScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(scope: ItemScope, index: Int, composer: Composer, changed: Int) {
        // Builds the source information text by moving each code point's CharMapper index back by
        // seed plus its position, and then by offset.
        val seed = (SourceKey.value() xor 0xfffff8e6.toInt()).toShort()
        val offset = (SourceKey.value() xor 0xffff8b4e.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.nextCodePoint()
            val mapper = CharMapper.of(code)
            codes[count] = mapper.fromIndex(mapper.toIndex(code) - (seed + count) - offset)
            count++
        }
        sourceInformation(composer, String(codes, 0, count))
        var dirty = changed
        // Record whether the scope changed unless the caller already did.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Runs unless bits 0, 1 and 7 read exactly 130 (bits 1 and 7 set, bit 0 clear); e.g.
        // changed 0 with an unchanged scope gives dirty 2, and 2 and 0x83 is 2, so the body runs.
        if (composer.shouldExecute((dirty and 0x83) != 130, dirty and 1)) {
            if (isTraceInProgress()) {
                val traceSeed = (TraceKey.value() xor 0xffffd65d.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceCount = 0
                while (traceReader.hasNext()) {
                    val code = traceReader.nextCodePoint()
                    val mapper = CharMapper.of(code)
                    traceCodes[traceCount] = mapper.fromIndex(traceSeed + traceCount + mapper.toIndex(code))
                    traceCount++
                }
                traceEventStart(-34608120, dirty, -1, String(traceCodes, 0, traceCount))
            }
            // Only bits 1 to 3 of dirty, the scope's state, are passed on, because index is not
            // forwarded to block.
            block.invoke(scope, composer, dirty and 0xe)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Reached only when shouldExecute refuses, so the rest of this group is skipped.
        composer.skipToGroupEnd()
    }
}
