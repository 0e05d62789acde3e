/*
 * Builds a step modifier from a Modifier3 and a GroupRecorder. It reads a cache value from the
 * recorder and, when that cache is not a RecordResolver, gets a remembered ScopeHandle.
 * StepModifiers.build then joins these with the service, enabled flag, controller and onDone
 * callback. Recorder calls come in matched pairs, markStart/markEnd and
 * startReplaceGroup/endReplaceGroup, so the recorded group layout stays the same from run to run.
 * Optional trace calls bracket the whole body.
 */
package app.ui

class StepRunner2(
    private val service: StepService,
    private val enabled: Boolean,
    private val controller: ValueKind2,
    private val onDone: () -> Unit,
) : Function3<Modifier3, GroupRecorder, Int, Modifier3> {
    override fun invoke(modifier: Modifier3, composer: GroupRecorder, changed: Int): Modifier3 {
        // Tracing starts only when BitMath.check accepts the group key; the matching traceEnd is
        // guarded separately by Logger2.isTracing().
        if (BitMath.check(-1808118329, composer, composer, StringDecoder4.decode("", (ByteCodec.next() xor 0xFFFF9E9B.toInt()).toShort()))) {
            Logger2.traceStart(-1808118329, changed, -1, TraceDecoder.decode("", (ByteCodec.next() xor 0xFFFFE985.toInt()).toShort(), (ByteCodec.next() xor 0xFFFFF2B0.toInt()).toShort()))
        }
        val cacheKey = IconConstants.cache()
        val key = (ShiftSource.next() xor 0xFFFFC064.toInt()).toShort()
        val keyChars = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasNext()) {
            val code = keyReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            val value = codec.toValue(code)
            // Each marker character is its codec value plus a KeyTable entry, chosen by index
            // modulo the table size and xored with twice the key plus the index.
            keyChars[keyLength] = codec.fromValue((KeyTable.values[keyLength % KeyTable.values.size].toInt() xor (key + key + keyLength)) + value)
            keyLength++
        }
        Logger2.markStart(composer, 2023513938, String(keyChars, 0, keyLength))
        // The cast below assumes the remembered value is a ResultKt2; any other type throws
        // ClassCastException.
        val consumed = composer.rememberValue(cacheKey)
        Logger2.markEnd(composer)
        val cache = consumed as ResultKt2
        val scope: ScopeHandle?
        if (cache is RecordResolver) {
            composer.startReplaceGroup(-1060119816)
            composer.endReplaceGroup()
            scope = null
        } else {
            composer.startReplaceGroup(-1059987198)
            val s1 = (ShiftSource.next() xor 0xFFFFE9FF.toInt()).toShort()
            val s2 = (ShiftSource.next() xor 0xFFFFEBCE.toInt()).toShort()
            val infoChars = IntArray("".length)
            val infoReader = CodePointReader("")
            var infoLength = 0
            while (infoReader.hasNext()) {
                val code = infoReader.nextCode()
                val codec = GlyphCodec.forCode(code)
                infoChars[infoLength] = codec.fromValue(codec.toValue(code)
                    - (KeyTable.values[infoLength % KeyTable.values.size].toInt() xor (infoLength * s2 + s1)))
                infoLength++
            }
            Logger2.log(composer, String(infoChars, 0, infoLength))
            val s3 = (MaskSource.next() xor 0x27A4).toShort()
            val markerChars = IntArray("".length)
            val markerReader = CodePointReader("")
            var markerLength = 0
            while (markerReader.hasNext()) {
                val code = markerReader.nextCode()
                val codec = GlyphCodec.forCode(code)
                markerChars[markerLength] = codec.fromValue(s3 + s3 + s3 + markerLength + codec.toValue(code))
                markerLength++
            }
            Logger2.markStart(composer, -588375658, String(markerChars, 0, markerLength))
            // Creates the ScopeHandle lazily: the first run finds the empty marker and stores a
            // new ChunkSource result, and later runs reuse the stored slot.
            var existing = composer.rememberedSlot()
            if (existing === GroupRecorder.Companion.emptyMarker()) {
                existing = ChunkSource.create()
                composer.updateValue(existing)
            }
            scope = existing as ScopeHandle
            Logger2.markEnd(composer)
            composer.endReplaceGroup()
        }
        val result = StepModifiers.build(Modifier3.Companion, service, scope, cache, enabled, controller, onDone)
        if (Logger2.isTracing()) {
            Logger2.traceEnd()
        }
        composer.endReplaceGroup()
        return result
    }
}
