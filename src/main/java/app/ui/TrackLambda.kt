/*
 * Composable lambda with no visible content. It records source information, then either opens and
 * closes a trace event or skips to the end of its group.
 */
package app.ui

object TrackLambda : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = showControl(composer, flags)
    fun showControl(composer: Composer, flags: Int) {
        // The source information is decoded at runtime against the key table.
        val offset = (SeedSource3.seed() xor 0xffffb47d.toInt()).toShort()
        val step = (SeedSource3.seed() xor 0xfffff02a.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = GlyphCodec.of(c)
            // Each code point is shifted back by a key-table entry, xored with the index times
            // step plus offset. The table index wraps around by modulo.
            codes[length] = codec.encode(codec.decode(c) -
                (KeyTable.keys[length % KeyTable.keys.size] xor (length * step + offset)))
            length++
        }
        Tracer.record(composer, String(codes, 0, length))
        // The composer uses the low flag bits to decide whether this group must run, and skips it
        // when it need not.
        if (composer.changed((flags and 3) != 2, flags and 1)) {
            if (Tracer.isTraceInProgress())
                Tracer.traceEventStart(-1131826196, flags, -1,
                    CryptoUtils.decode("", (SeedSource3.seed() xor 0xffff9320.toInt()).toShort()))
            if (Tracer.isTraceInProgress()) Tracer.traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
