/*
 * A three-argument lambda that returns an OffsetPlacer built from a StateSource. The placer is
 * kept in the composer's remembered slot and rebuilt only when that state changes or nothing is
 * stored yet. A trace event may start first, depending on checkValue. A composer trace event then
 * surrounds the remember step, and the group, any active tracing section and the composer event
 * are closed before returning.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * The arity 3 given to Lambda matches the three parameters of invoke.
 */
class SnapshotFunction : Lambda<Modifier3>(3), Function3<Modifier3, Composer, Int, Modifier3> {
    override fun invoke(modifier: Modifier3, composer: Composer, num: Int): Modifier3 {
        val key1 = (TraceSeed.value() xor 0x3e1f).toShort()
        val key2 = (TraceSeed.value() xor 0x776).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.nextCodePoint()
            val mapper = GlyphMapper.of(c)
            // Each value is lowered by key1 plus position and raised by key2.
            codes[i] = mapper.fromValue(mapper.toValue(c) - (key1 + i) + key2)
            i++
        }
        // The trace event with the same numeric key starts only when checkValue returns true.
        if (checkValue(359872873, composer, composer, String(codes, 0, i))) {
            val traceKey = (TextSeed.value() xor 0x127a).toShort()
            val traceCodes = IntArray("".length)
            val traceCursor = CodePointCursor("")
            var j = 0
            while (traceCursor.hasNext()) {
                val c = traceCursor.nextCodePoint()
                val mapper = GlyphMapper.of(c)
                traceCodes[j] = mapper.fromValue(mapper.toValue(c) - (traceKey + j))
                j++
            }
            startTraceEvent(359872873, num, -1, String(traceCodes, 0, j))
        }
        val state = StateSource.Companion.obtain(composer, 6)
        val groupKey = (TraceSeed.value() xor 0x5095).toShort()
        val groupCodes = IntArray("".length)
        val groupCursor = CodePointCursor("")
        var k = 0
        while (groupCursor.hasNext()) {
            val c = groupCursor.nextCodePoint()
            val mapper = GlyphMapper.of(c)
            groupCodes[k] = mapper.fromValue((groupKey.toInt() xor k) + mapper.toValue(c))
            k++
        }
        composer.traceEventStart(-324648120, String(groupCodes, 0, k))

        // Reuse the remembered placer unless the state changed or nothing is remembered yet
        val changed = composer.changed(state)
        var remembered = composer.rememberedValue()
        // empty marks a slot never written, e.g. on first composition; after that, a new placer is
        // built only when changed(state) reports a different state.
        if (changed || remembered === Composer.Companion.empty) {
            val holder: StateHolder5 = state.toHolder()
            remembered = OffsetPlacer(holder)
            composer.updateRememberedValue(remembered)
        }
        val derivedValue = remembered as OffsetPlacer
        closeTraceGroup(composer)

        // The section is ended only while tracing is in progress.
        if (isTraceInProgress()) {
            endSection()
        }

        // Closes the event opened by traceEventStart, so it must come after all work inside that
        // event.
        composer.traceEventEnd()

        return derivedValue
    }
}
