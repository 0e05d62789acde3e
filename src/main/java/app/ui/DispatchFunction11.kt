/*
 * A three-argument Compose lambda that builds and returns a TweenSpec2 from Policies.seed inside a
 * replaceable group keyed 967893300. When a trace is in progress, it first rebuilds the trace info
 * text from stored codes and opens a trace event, then closes the event before ending the group.
 * The class is shared through the single INSTANCE.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class DispatchFunction11 : Lambda<TweenSpec2>(3), Function3<FocusStateScope, Composer, Int, TweenSpec2> {
    override operator fun invoke(
        scope: FocusStateScope,
        composer: Composer,
        changed: Int
    ): TweenSpec2 {
        composer.startReplaceableGroup(967893300)
        if (isTraceInProgress()) {
            // The trace info text is stored encoded.
            val key = (SeedSource.next() xor 0x6840).toShort()
            // Buffer sized by char count; code points never outnumber chars, so it cannot
            // overflow.
            val infoCodes = IntArray("".length)
            val cursor = StringCursor("")
            var infoLength = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each code point is lowered by three times the key plus its index, e.g. key 2 at
                // index 1 subtracts 7.
                infoCodes[infoLength] = codec.encode(codec.decode(codePoint) - (key + key + key + infoLength))
                infoLength++
            }
            traceEventStart(967893300, changed, -1, String(infoCodes, 0, infoLength))
        }
        val packed = 1L
        // Packs 1 into both 32-bit halves: 1 | (1 shl 32) = 0x100000001.
        val tween = Policies.seed(0.0f, 0.0f, Position.wrap(Position.seed((packed and 0xffffffffL) or (packed shl 32))), 3, null)
        if (isTraceInProgress())
            traceEventEnd()
        // Must pair with the start call before returning.
        composer.endReplaceableGroup()
        return tween
    }

    companion object {
        @JvmField
        val INSTANCE = DispatchFunction11()
    }
}
