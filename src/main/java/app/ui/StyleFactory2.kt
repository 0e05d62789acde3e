/*
 * Builds a four-color RecordSource from the ColorScheme2 that RequestFactory2 returns for the
 * composer. The record is cached on the scheme, so repeated calls reuse one instance. createStyle
 * and createSized open a named trace group and, only when tracing is active, a detailed trace.
 * After fetching the record they end the detailed trace and then stop the group. createSized also
 * lets bits of lastMasked2 swap its four color arguments for Color2's default before it sizes the
 * record.
 */
package app.ui

object StyleFactory2 {

    fun createStyle(
        composer: UiComposer,
        lastMasked: Int
    ): RecordSource {
        // rebuilds the masked trace name
        val low = (TraceKeySeed.seed() xor 0xffffe3c1.toInt()).toShort()
        val high = (TraceKeySeed.seed() xor 0xffff830d.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = GlyphCodec.forCode(code)
            // Each output value is low plus count plus the input digit plus high.
            chars[count] = codec.fromValue(low + count + codec.toValue(code) + high)
            count++
        }
        Tracer.trace(composer, -1191566130, String(chars, 0, count))
        // The label is built and the detailed trace started only while tracing is active. It must
        // be paired with the endTrace check further down.
        if (Tracer.isTraced()) {
            val key = (GroupKeySeed.seed() xor 0xffffab6f.toInt()).toShort()
            val labelChars = IntArray("".length)
            val labelReader = CodePointReader("")
            var labelCount = 0
            while (labelReader.hasNext()) {
                val code = labelReader.next()
                val codec = GlyphCodec.forCode(code)
                val digit = codec.toValue(code)
                labelChars[labelCount] = codec.fromValue(
                    (KeyTable.keys[labelCount % KeyTable.keys.size] xor (key + key + labelCount)) + digit
                )
                labelCount++
            }
            Tracer.startTrace(-1191566130, lastMasked, -1, String(labelChars, 0, labelCount))
        }
        val createStyle = createRecord(RequestFactory2.INSTANCE.get(composer, 6))
        if (Tracer.isTraced()) {
            Tracer.endTrace()
        }
        // This closes the group that Tracer.trace opened, and every path to the return passes
        // through it.
        Tracer.stop(composer)
        return createStyle
    }

    /**
     * Returns the scheme's cached record if it has one. Otherwise it builds a record from four
     * tokens, with the two disabled colors copied from their token colors using 0.38f as the first
     * copy value, and stores it.
     */
    fun createRecord(source: ColorScheme2): RecordSource {
        val cached = source.cachedRecord()
        if (cached == null) {
            val tokens = Tokens2.INSTANCE
            val created = RecordSource(
                SchemeColors.fromToken(source, tokens.containerToken()),
                SchemeColors.fromToken(source, tokens.onContainerToken()),
                Color2.copy(
                    SchemeColors.fromToken(source, tokens.disabledContainerToken()),
                    0.38f, 0.0f, 0.0f, 0.0f, 14, null
                ),
                Color2.copy(
                    SchemeColors.fromToken(source, tokens.disabledOnContainerToken()),
                    0.38f, 0.0f, 0.0f, 0.0f, 14, null
                ),
                null
            )
            // The record is stored before it is returned, so the next call for this scheme takes
            // the cached branch.
            source.setCachedRecord(created)
            return created
        }
        return cached
    }

    /**
     * Bits 1, 2, 4 and 8 of lastMasked2 each replace the matching color argument with Color2's
     * default. For example, lastMasked2 = 5 replaces the first and third arguments and keeps the
     * other two.
     */
    fun createSized(
        fallibility: Long,
        fallibility2: Long,
        bits2: Long,
        bits3: Long,
        composer: UiComposer,
        lastMasked: Int,
        lastMasked2: Int
    ): RecordSource {
        // rebuilds the masked trace name
        val low = (SharedKeySeed.seed() xor 0xffffb81b.toInt()).toShort()
        val step = (SharedKeySeed.seed() xor 0xffffb293.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = GlyphCodec.forCode(code)
            chars[count] = codec.fromValue(
                codec.toValue(code) - (KeyTable.keys[count % KeyTable.keys.size] xor (count * step + low))
            )
            count++
        }
        Tracer.trace(composer, -351083046, String(chars, 0, count))
        var a = fallibility
        var b = fallibility2
        var c = bits2
        var d = bits3
        if ((lastMasked2 and 1) != 0) {
            a = Color2.Companion.defaultValue()
        }
        if ((lastMasked2 and 2) != 0) {
            b = Color2.Companion.defaultValue()
        }
        if ((lastMasked2 and 4) != 0) {
            c = Color2.Companion.defaultValue()
        }
        if ((lastMasked2 and 8) != 0) {
            d = Color2.Companion.defaultValue()
        }
        // The label is decoded only when tracing is active, which saves that work otherwise.
        if (Tracer.isTraced()) {
            Tracer.startTrace(
                -351083046,
                lastMasked,
                -1,
                StringFinder.decode("", (LabelKeySeed.seed() xor 0x1d6f).toShort())
            )
        }
        // The base record is fetched or created once, as in createStyle, and then sized with the
        // four resolved colors.
        val createStyle = createRecord(RequestFactory2.INSTANCE.get(composer, 6)).sized(a, b, c, d)
        if (Tracer.isTraced()) {
            Tracer.endTrace()
        }
        Tracer.stop(composer)
        return createStyle
    }
}
