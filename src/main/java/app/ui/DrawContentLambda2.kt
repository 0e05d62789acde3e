/*
 * Composable lambda body that records a trace event and decides from its change flags whether it
 * may skip. Otherwise it forwards the incoming scope and its captured slot, spec, range and
 * spacing values to MathUtil.draw, inside an optional trace section.
 */
package app.ui

import androidx.compose.runtime.Composer

class DrawContentLambda2(val slot: SlotContent, val modifier: Modifier, val spec: ArrangementSpec, val start: Long, val end: Long, val spacing: Float, val content: (ContentScope, Composer, Int) -> Unit) : Lambda<Unit>(3), (SeedSource3, Composer, Int) -> Unit {
      override fun invoke(boxWithConstraintsScope: SeedSource3, composer: Composer, changed: Int) {
        var mixin = changed
        val key = (SeedSource6.next() xor 0x43c5).toShort()
        val step = (SeedSource6.next() xor 0x1ed5).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            // Each code point is shifted down by (count * step) xor key, so the offset depends on
            // its position.
            codes[count] = shifter.codeOf(shifter.valueOf(codePoint) - ((count * step) xor key.toInt()))
            count++
        }
        Logger2.traceEvent(composer, String(codes, 0, count))
        // If bits 2 and 4 say nothing yet about the scope, asking the composer sets 4 when it
        // changed and 2 when it did not.
        if (mixin and 6 == 0) {
            mixin = mixin or if (composer.changed(boxWithConstraintsScope)) 4 else 2
        }
        // Mask 19 equal to 18 needs bits 2 and 16 set and bit 1 clear. For example, 16 with an
        // unchanged scope gives 18 and skips while skipping; 0 gives 2 and draws.
        if (mixin and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (Logger2.isTraceInProgress()) {
                Logger2.traceEventStart(1552342929, mixin, -1, StringDecoder4.decode("", (SeedSource8.next() xor 0xffffcd27.toInt()).toShort(), (SeedSource8.next() xor 0xffffd86e.toInt()).toShort()))
            }
            // Only bits 2, 4 and 8, the scope's flags, are passed on.
            MathUtil.draw(boxWithConstraintsScope, slot, modifier, spec, start, end, spacing, content, composer, mixin and 14 or 0, 0)
            if (Logger2.isTraceInProgress()) {
                Logger2.traceEventEnd()
            }
        }
    }
}
