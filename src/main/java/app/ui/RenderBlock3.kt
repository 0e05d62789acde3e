/*
 * Adapts a content lambda into the (Composer, Int) -> Unit shape a composer calls. Source
 * information is recorded first, and the body is skipped when the flags and composer allow it.
 * Otherwise content runs with a bottom padding of spacing, bracketed by trace events only while
 * tracing is active.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class RenderBlock3(
    private val content: Function3<BoxScopeLike?, Composer?, kotlin.Int, Unit>,
    private val spacing: Dp,
) : (Composer, kotlin.Int) -> Unit {
    fun render(
        c: Composer,
        flags: kotlin.Int,
    ) {
        val infoBase = (SaltSource.seed() xor 0xffffd3d6.toInt()).toShort()
        val infoShift = (SaltSource.seed() xor 0xffffc821.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoLength = 0
        while (infoReader.hasMore()) {
            val codePoint = infoReader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // Each position adds its index and infoShift to infoBase, so the offset grows by one
            // per code point along the string.
            infoCodes[infoLength] = mapper.fromOffset(infoBase + infoLength + mapper.toOffset(codePoint) + infoShift)
            infoLength++
        }
        // Called before the skip check, so the group's source information is recorded whether or
        // not the body runs.
        sourceInformation(c, String(infoCodes, 0, infoLength))
        // Nothing changed and the composer may skip: leave the group untouched.
        if ((flags and 3) == 2 && c.skipping) {
            // Only the low two bits are tested: flags 6 masks to 2 and may land here, while flags
            // 3 or 1 never do.
            c.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            val traceBase = (SeedProvider.seed() xor 0x4c22).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasMore()) {
                val codePoint = traceReader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                val offset = mapper.toOffset(codePoint)
                // Keys are taken cyclically from KeyTable, so position n uses entry n mod its
                // size, XORed with twice traceBase plus n.
                val key = KeyTable.keys[traceLength % KeyTable.keys.size]
                traceCodes[traceLength] =
                    mapper.fromOffset((key.toInt() xor (traceBase + traceBase + traceLength)) + offset)
                traceLength++
            }
            // The start event is emitted only when tracing is on, matching the same check before
            // traceEventEnd below.
            traceEventStart(-459880832, flags, -1, String(traceCodes, 0, traceLength))
        }
        // Passes 0 as content's own flags rather than forwarding flags, with the padding result as
        // the first argument.
        content
            .invoke(
                PaddingKt2.padding(bottom = spacing),
                c,
                0,
            )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(
        namedParam: Composer,
        namedParam1: kotlin.Int,
    ) = render(c = namedParam, flags = namedParam1)
}
