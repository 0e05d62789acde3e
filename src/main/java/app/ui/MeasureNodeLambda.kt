/*
 * Builds a Modifier3 during composition from the current indication. It reads the indication
 * through LocalIndication. Only when that indication is not a NodeIndicationProvider does it fetch
 * a remembered ChunkSource. It then passes the indication, any ChunkSource, the constructor flags
 * and producer to MeasureNodes.measure. invoke simply forwards to measure. Tracing wraps the work
 * only while a trace is in progress.
 */
package app.ui

class MeasureNodeLambda(
    private val forceRemeasure: Boolean,
    private val isRoot: Boolean,
    private val kind: ValueKind2,
    private val producer: ValueProducer<Unit>,
) : LambdaBase(3), Function3<Modifier3, Composer, Int, Modifier3> {

    fun measure(modifier: Modifier3, _composer: Composer, flags: Int): Modifier3 {
        // Decode an encrypted literal code point by code point.
        val traceKey = ""
        val prefix = (Key1.value() xor 0xFFFFABD2.toInt()).toShort().toInt()
        val chars = IntArray(traceKey.length)
        val cursor = StringCursor(traceKey)
        var ci = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextCodePoint()
            val decoder = CharDecoder.of(cp)
            // Here the offset is prefix xor position rather than a sum, unlike the sibling loops.
            val decoded = decoder.rawValue(cp) - (prefix xor ci)
            chars[ci] = decoder.toChar(decoded)
            ci++
        }
        // The trace event starts only when hashMatches returns true, but the traceEnd below checks
        // isTraceInProgress instead of this result.
        if (HashUtil.hashMatches(-2124609672, _composer, _composer, String(chars, 0, ci))) {
            val tkey = ""
            val tprefix = (Key0.value() xor 0xFFFFF347.toInt()).toShort().toInt()
            val tchars = IntArray(tkey.length)
            val tcursor = StringCursor(tkey)
            var ti = 0
            while (tcursor.hasNext()) {
                val cp = tcursor.nextCodePoint()
                val decoder = CharDecoder.of(cp)
                val decoded = decoder.rawValue(cp) + tprefix + tprefix + ti
                tchars[ti] = decoder.toChar(decoded)
                ti++
            }
            Tracer.traceEventStart(-2124609672, flags, -1, String(tchars, 0, ti))
        }
        val key = LocalIndication
        Tracer.mark(
            _composer,
            2023513938,
            TextDecoder.decode(
                "",
                (Key0.value() xor 0xFFFFEEAE.toInt()).toShort(),
                (Key0.value() xor 0xFFFF9A5B.toInt()).toShort(),
            ),
        )
        val value = _composer.consume(key)
        Tracer.finish(_composer)
        // The nullable cast lets a missing indication reach MeasureNodes.measure as null.
        val result = value as IndicationProvider?
        val chunk: ChunkSource?
        if (result is NodeIndicationProvider) {
            _composer.startReplaceableGroup(-1412174474)
            _composer.endReplaceableGroup()
            chunk = null
        } else {
            _composer.startReplaceableGroup(-1412041856)
            val rKey = ""
            val rPrefix = (Key2.value() xor 0xFFFFB8B7.toInt()).toShort().toInt()
            val rChars = IntArray(rKey.length)
            val rCursor = StringCursor(rKey)
            var ri = 0
            while (rCursor.hasNext()) {
                val cp = rCursor.nextCodePoint()
                val decoder = CharDecoder.of(cp)
                val decoded = decoder.rawValue(cp)
                // Slots are used cyclically by position, so with 4 slots position 5 would use slot
                // 1. Because xor binds looser than +, the slot is xored with rPrefix + rPrefix +
                // ri.
                val context = ri % StateTable.slots.size
                rChars[ri] = decoder.toChar((StateTable.slots[context] xor rPrefix + rPrefix + ri) + decoded)
                ri++
            }
            Tracer.start(_composer, String(rChars, 0, ri))
            val nKey = ""
            val nPrefix = (Key3.value() xor 0xFFFFE9E4.toInt()).toShort().toInt()
            val nPrefix2 = (Key3.value() xor 0xFFFF89E5.toInt()).toShort().toInt()
            val nChars = IntArray(nKey.length)
            val nCursor = StringCursor(nKey)
            var ni = 0
            while (nCursor.hasNext()) {
                val cp = nCursor.nextCodePoint()
                val decoder = CharDecoder.of(cp)
                val decoded = decoder.rawValue(cp)
                val context = ni % StateTable.slots.size
                // The slot is xored with nPrefix2 * ni + nPrefix, and that result is subtracted
                // from the raw value.
                nChars[ni] = decoder.toChar(decoded - (StateTable.slots[context] xor nPrefix2 * ni + nPrefix))
                ni++
            }
            Tracer.mark(_composer, -738279592, String(nChars, 0, ni))
            var value2 = _composer.currentValue()
            // Composer.Empty marks an unfilled slot. The factory runs only then, updateValue
            // stores the instance, and later recompositions reuse it.
            if (value2 === Composer.Empty) {
                value2 = DefaultFactory.create()
                _composer.updateValue(value2)
            }
            chunk = value2 as ChunkSource?
            Tracer.finish(_composer)
            _composer.endReplaceableGroup()
        }
        val result2 = MeasureNodes.measure(
            Modifier3,
            forceRemeasure,
            chunk,
            result,
            isRoot,
            kind,
            producer,
        )
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEnd()
        }
        // Closes a group this method never opens, since both branches above already balance their
        // own groups.
        _composer.endReplaceableGroup()
        return result2
    }

    override fun invoke(p1: Modifier3, p2: Composer, p3: Int): Modifier3 {
        return measure(p1, p2, p3)
    }
}
