/*
 * Composable body with the (Composer, changed flags) shape that records source information, may
 * open a trace event, and then picks text or fallbackText, each inside its own replaceable group.
 * text is used only when enabled is true and primary is non-null; in every other case fallbackText
 * gets the same arguments. Both receive the three slots, options and the two colors, with changed
 * flags of 0.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ComposeLambda5(
    private val enabled: Boolean,
    private val primary: @Composable (() -> Unit)?,
    private val secondary: @Composable (() -> Unit)?,
    private val tertiary: @Composable (() -> Unit)?,
    private val options: FormatConfig,
    private val colorA: androidx.compose.ui.graphics.Color,
    private val colorB: androidx.compose.ui.graphics.Color
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        sourceInformation(
            p1,
            ShortPairDecoder.decode(
                "",
                (MixSeed.value() xor 0x7a92).toShort(),
                (MixSeed.value() xor 0x5592).toShort()
            )
        )
        // When the low two bits of p2 equal 2, the call is marked unchanged; if the composer is
        // also skipping, the rest of the group is skipped, tracing included.
        if ((p2 and 3) == 2 && p1.skipping) return p1.skipToGroupEnd()
        if (isTraceInProgress()) {
            val s = (SaltSeed.value() xor 0x6254).toShort()
            val s1 = (SaltSeed.value() xor 0x4517).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val shift = CharShift.of(c)
                codes[n] = shift.fromValue(shift.toValue(c) - (s + n) + s1)
                n++
            }
            // Opens a trace section that traceEventEnd closes at the end of invoke; both calls are
            // guarded by isTraceInProgress.
            traceEventStart(835891690, p2, -1, String(codes, 0, n))
        }
        if (enabled && primary !== null) p1.run {
            // Each branch uses its own group key so the composer can tell the two layouts apart
            // when the condition flips; every startReplaceableGroup must stay paired with
            // endReplaceableGroup.
            startReplaceableGroup(-810715387)
            val s = (TwistSeed.value() xor 0xffffed33.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val shift = CharShift.of(c)
                codes[n] = shift.fromValue(shift.toValue(c) - (s + n))
                n++
            }
            sourceInformation(this, String(codes, 0, n))
            // secondary is passed before primary, so the argument order differs from the
            // constructor order; fallbackText below uses the same order.
            text(secondary, primary, tertiary, options, colorA, colorB, this, 0)
            endReplaceableGroup()
        } else p1.run {
            startReplaceableGroup(-810701708)
            val s = (PadSeed.value() xor 0xffffe683.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val shift = CharShift.of(c)
                codes[n] = shift.fromValue((s.toInt() xor n) + shift.toValue(c))
                n++
            }
            sourceInformation(this, String(codes, 0, n))
            fallbackText(secondary, primary, tertiary, options, colorA, colorB, this, 0)
            endReplaceableGroup()
        }
        if (isTraceInProgress()) traceEventEnd()
    }
}
