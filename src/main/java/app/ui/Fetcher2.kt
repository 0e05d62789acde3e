/*
 * Supplies DrawParams and an integer value to composable callers, wrapping each lookup in Compose
 * source-information markers and, only while a trace is in progress, a trace event. fetch and
 * fetchWithDefaults both get a RecordSource from the composer and pass it to fetchFromRecord.
 * fetchFromRecord builds DrawParams from fourteen color slots and caches it on the record.
 * fetchWithDefaults then copies that value with caller-supplied colors, and defaultMask marks
 * which of them fall back to the unspecified color.
 */
package app.ui

object Fetcher2 {
    /**
     * The composer supplies the record, and changed goes only to traceEventStart; the end marker
     * runs after the lookup so the start and end calls stay balanced.
     */
    fun fetch(composer: Composer, changed: Int): DrawParams {
        ComposeTracing.sourceInformationMarkerStart(composer, -2085808058, DigestHelper.decode("", (PcgRandom.nextKey() xor 36522).toShort(), (PcgRandom.nextKey() xor 34813).toShort()))
        if (ComposeTracing.isTraceInProgress()) {
            // Decode the trace label one code point at a time
            val key = (SeedSource.nextKey() xor 54935).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                decoded[index] = codec.fromValue(codec.toValue(codePoint) - (key + index))
                index++
            }
            ComposeTracing.traceEventStart(-2085808058, changed, -1, String(decoded, 0, index))
        }
        val params = fetchFromRecord(RecordProvider.current(composer, 6))
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        ComposeTracing.sourceInformationMarkerEnd(composer)
        return params
    }

    /**
     * Uses the same marker and trace bracketing as fetch, but returns the Int from IntProvider
     * instead of building DrawParams, so no caching applies here.
     */
    fun fetchInt(composer: Composer, changed: Int): Int {
        ComposeTracing.sourceInformationMarkerStart(composer, 517161502, CacheUtils.decodeWithOffset("", (SeededRandom.nextKey() xor 57176).toShort(), (SeededRandom.nextKey() xor 35704).toShort()))
        if (ComposeTracing.isTraceInProgress()) {
            // Decode the trace label one code point at a time
            val key = (SlotStore.nextKey() xor 12676).toShort()
            val step = (SlotStore.nextKey() xor 12091).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                val codeValue = codec.toValue(codePoint)
                decoded[index] = codec.fromValue((KeyTable.values[index % KeyTable.values.size].toInt() xor (key + key + index * step)) + codeValue)
                index++
            }
            ComposeTracing.traceEventStart(517161502, changed, -1, String(decoded, 0, index))
        }
        val result = IntProvider.current(composer, 0)
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        ComposeTracing.sourceInformationMarkerEnd(composer)
        return result
    }

    /**
     * changed and changed1 go only to the trace event, and defaultMask selects defaults for the
     * fourteen colors, bit 0 for color1 up to bit 13 for color14.
     */
    fun fetchWithDefaults(
        color1: Long,
        color2: Long,
        color3: Long,
        color4: Long,
        color5: Long,
        color6: Long,
        color7: Long,
        color8: Long,
        color9: Long,
        color10: Long,
        color11: Long,
        color12: Long,
        color13: Long,
        color14: Long,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaultMask: Int,
    ): DrawParams {
        // Decode the source information one code point at a time
        val key = (PcgRandom.nextKey() xor 53382).toShort()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            decoded[index] = codec.fromValue((key.toInt() xor index) + codec.toValue(codePoint))
            index++
        }
        ComposeTracing.sourceInformationMarkerStart(composer, -646352288, String(decoded, 0, index))
        // Each set bit of defaultMask replaces the matching argument with the unspecified value
        val resolved1 = if ((defaultMask and 1) != 0) Color2.unspecified() else color1
        val resolved2 = if ((defaultMask and 2) != 0) Color2.unspecified() else color2
        val resolved3 = if ((defaultMask and 4) != 0) Color2.unspecified() else color3
        val resolved4 = if ((defaultMask and 8) != 0) Color2.unspecified() else color4
        val resolved5 = if ((defaultMask and 16) != 0) Color2.unspecified() else color5
        val resolved6 = if ((defaultMask and 32) != 0) Color2.unspecified() else color6
        val resolved7 = if ((defaultMask and 64) != 0) Color2.unspecified() else color7
        val resolved8 = if ((defaultMask and 128) != 0) Color2.unspecified() else color8
        val resolved9 = if ((defaultMask and 256) != 0) Color2.unspecified() else color9
        val resolved10 = if ((defaultMask and 512) != 0) Color2.unspecified() else color10
        val resolved11 = if ((defaultMask and 1024) != 0) Color2.unspecified() else color11
        val resolved12 = if ((defaultMask and 2048) != 0) Color2.unspecified() else color12
        val resolved13 = if ((defaultMask and 4096) != 0) Color2.unspecified() else color13
        val resolved14 = if ((defaultMask and 8192) != 0) Color2.unspecified() else color14
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(-646352288, changed, changed1, CryptoUtils.decode("", (SlotStore.nextKey() xor 1727).toShort()))
        }
        // copyWith receives the colors in the order 1, 4, 5, 6, 2, 3, then 7 to 14, the same
        // argument order that fetchFromRecord uses for the DrawParams constructor.
        val copied = fetchFromRecord(RecordProvider.current(composer, 6)).copyWith(resolved1, resolved4, resolved5, resolved6, resolved2, resolved3, resolved7, resolved8, resolved9, resolved10, resolved11, resolved12, resolved13, resolved14)
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        ComposeTracing.sourceInformationMarkerEnd(composer)
        return copied
    }

    /**
     * Returns the record's snapshot when one is set; otherwise it reads the colors, builds
     * DrawParams, stores it with setSnapshot and returns it, so the reads happen only while no
     * snapshot is set.
     */
    fun fetchFromRecord(record: RecordSource): DrawParams {
        val cached = record.snapshot()
        if (cached != null) {
            return cached
        }
        // PaintKeys supplies the key for each slot, and each read goes through FieldReader against
        // the same record.
        val paintKeysSnapshot = PaintKeys
        val color1 = FieldReader.read(record, paintKeysSnapshot.key1())
        val color2 = FieldReader.read(record, paintKeysSnapshot.key2())
        val color3 = FieldReader.read(record, paintKeysSnapshot.key3())
        val color4 = FieldReader.read(record, paintKeysSnapshot.key4())
        val color5 = FieldReader.read(record, paintKeysSnapshot.key5())
        val color6 = FieldReader.read(record, paintKeysSnapshot.key6())
        val color7 = FieldReader.read(record, paintKeysSnapshot.key7())
        // The eighth slot is not read from the record and always takes Color2.defaultColor().
        val color8 = Color2.defaultColor()
        val color9 = FieldReader.read(record, paintKeysSnapshot.key9())
        val color10 = FieldReader.read(record, paintKeysSnapshot.key10())
        val color11 = FieldReader.read(record, paintKeysSnapshot.key11())
        val color12 = FieldReader.read(record, paintKeysSnapshot.key12())
        val color13 = FieldReader.read(record, paintKeysSnapshot.key13())
        val color14 = FieldReader.read(record, paintKeysSnapshot.key14())
        // The constructor takes the colors as 1, 4, 5, 6, 2, 3, then 7 to 14, followed by null,
        // the same order fetchWithDefaults passes to copyWith.
        val created = DrawParams(color1, color4, color5, color6, color2, color3, color7, color8, color9, color10, color11, color12, color13, color14, null)
        // Storing the result before returning lets the next fetch or fetchWithDefaults on this
        // record return it without repeating the field reads.
        record.setSnapshot(created)
        return created
    }
}
