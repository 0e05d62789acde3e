/*
 * Returns a remembered HostObserver for the given host as a MeasureSource, logging two rebuilt tag
 * strings to the composer first. The observer is recreated when either host or flag is judged
 * changed, or on first composition when the slot is still Composer.Empty; otherwise the stored
 * instance is reused. flag never reaches HostObserver, yet a change in it still forces a new one.
 */
package app.ui

object StateFactory3 {
    fun create(host: PageHost, flag: Boolean, composer: Composer, changed: Int): MeasureSource {
        // Decode the first tag string.
        val seed0 = (SourceInfoSeed.value() xor 0xffffaab5.toInt()).toShort()
        val seed1 = (SourceInfoSeed.value() xor 0xffffceae.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // Each code point is shifted back by a DecodeKey.table entry, cycled with count modulo
            // the table size, xored with count * seed1 + seed0.
            codes[count] = codec.fromCode(
                codec.toCode(code) - (DecodeKey.table[count % DecodeKey.table.size].toInt() xor (count * seed1 + seed0))
            )
            count++
        }
        val tag = String(codes, 0, count)
        // Logged under the same key as the trace call below.
        Logger2.log(composer, -1247008005, tag)
        if (Logger2.isTraceInProgress()) {
            Logger2.trace(
                -1247008005, changed, -1,
                StringCrypt.decodeLegacy("", (TraceNameSeed.value() xor 0x7ca5).toShort())
            )
        }
        // Decode the second tag string.
        val seed2 = (RememberInfoSeed.value() xor 0xffffaf1a.toInt()).toShort()
        val seed3 = (RememberInfoSeed.value() xor 0xfffff149.toInt()).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val code = reader2.next()
            val codec = CharCodec.of(code)
            // Unlike the first loop, this one adds the (count2 * seed3) xor seed2 term instead of
            // subtracting it.
            codes2[count2] = codec.fromCode(((count2 * seed3) xor seed2.toInt()) + codec.toCode(code))
            count2++
        }
        val tag2 = String(codes2, 0, count2)
        Logger2.log(composer, 488754025, tag2)
        // Both changed() checks run so the composer records each argument.
        var dirty = ((changed and 14) xor 6) > 4 && composer.changed(host) || (changed and 6) == 4
        dirty = dirty or (((changed and 112) xor 48) > 32 && composer.changed(flag) || (changed and 48) == 32)
        // The remembered slot is read before the check so an unchanged observer survives
        // recomposition.
        var value = composer.rememberedValue()
        if (dirty || value === Composer.Empty) {
            value = HostObserver(host)
            composer.updateRememberedValue(value)
        }
        // The cast relies on this slot only ever holding a HostObserver stored by the branch
        // above.
        val observerSource = value as HostObserver
        Logger2.startReplaceGroup(composer)
        if (Logger2.isTraceInProgress()) {
            Logger2.endReplaceGroup()
        }
        Logger2.startReplaceGroup(composer)
        return observerSource
    }
}
