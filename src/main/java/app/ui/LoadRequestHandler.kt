/*
 * Modifier lambda that runs inside a keyed composition group and returns a LayoutSlot built from
 * the text metrics. It remembers the slot in the composer and rebuilds it only when the metrics
 * changed or no slot is stored yet. The group and trace labels are built at runtime from seeded
 * character shifts before the start and trace calls. The ends are called in reverse order of the
 * starts: epilogue first, then the optional trace, then the key.
 */
package app.ui

class LoadRequestHandler(private val textMetrics: TextMetrics) : Lambda<Modifier3>(3),
    Function3<Modifier3, Composer, Int, Modifier3> {
    override fun invoke(modifier: Modifier3, composer: Composer, flags: Int): Modifier3 {
        val metrics = textMetrics
        val groupSeed = (GroupSeed.value() xor 0xffffe631.toInt()).toShort()
        val groupStep = (GroupSeed.value() xor 0xffff93fd.toInt()).toShort()
        val groupCodes = IntArray("".length)
        val groupCursor = StringCursor("")
        var groupIndex = 0
        while (groupCursor.hasMore()) {
            val ch = groupCursor.next()
            val codec = CharCodec.of(ch)
            groupCodes[groupIndex] = codec.fromCode(codec.toCode(ch) - ((groupIndex * groupStep) xor groupSeed.toInt()))
            groupIndex++
        }
        // The trace call runs only when startKey returns true, and it receives the caller's flags
        // together with the same group key.
        if (KeyedGroups.startKey(-1415685722, composer, composer, String(groupCodes, 0, groupIndex))) {
            ComposerTracer.markDirty(
                -1415685722, flags, -1,
                PairKeyDecoder.decode(
                    "",
                    (TraceSeed.value() xor 0xffffe073.toInt()).toShort(),
                    (TraceSeed.value() xor 0xffffafa5.toInt()).toShort()
                )
            )
        }
        val markerSeed = (MarkerSeed.value() xor 0x50f3).toShort()
        val markerCodes = IntArray("".length)
        val markerCursor = StringCursor("")
        var markerIndex = 0
        while (markerCursor.hasMore()) {
            val ch = markerCursor.next()
            val codec = CharCodec.of(ch)
            markerCodes[markerIndex] = codec.fromCode(codec.toCode(ch) - (markerSeed + markerIndex))
            markerIndex++
        }
        // This start must be paired with endEpilogue below before the key is ended, or the
        // composer's group nesting breaks.
        ComposerTracer.startEpilogue(composer, -324905902, String(markerCodes, 0, markerIndex))
        val changed = composer.changed(textMetrics)
        val slot = composer.nextSlot()
        // Remember pattern: a new LayoutSlot is stored when the metrics changed or the slot is
        // empty. Otherwise the stored slot is cast back and reused, so the slot must hold a
        // LayoutSlot.
        val slot1 = if (changed || slot === Composer.empty) {
            val created = LayoutSlot(metrics)
            composer.updateSlot(created)
            created
        } else slot as LayoutSlot
        ComposerTracer.endEpilogue(composer)
        if (ComposerTracer.traceEnabled()) ComposerTracer.endTrace()
        // Closes the group opened by startKey, after the epilogue and trace are closed.
        composer.endKey()
        return slot1
    }
}
