/*
 * Draws one segment as a composable lambda that takes a Boolean flag, the Composer and a change
 * mask; invoke forwards all three to render. When the flag is set it draws a ProgressSegment using
 * the initial progress and the stored duration. Otherwise it remembers a ThresholdProvider built
 * from store and passes it, with duration, to SegmentViews.thresholdSegment. Each branch runs in
 * its own replace group, and the whole body is skipped when the flag is unchanged and the composer
 * is skipping.
 */
package app.ui

class SegmentLambda(
        @JvmField val duration: Long,
        @JvmField val store: SuspendStore,
) : Lambda(3), Function3<Boolean, Composer, Int, Unit> {
    /**
     * Compiled composable body: shows the animated segment when [isPreviousIndex] is set,
     * otherwise the segment driven by a remembered threshold provider.
     */
    fun render(
            isPreviousIndex: Boolean,
            composer: Composer,
            changed: Int,
    ) {
        val infoBase = (ComposeKey.value() xor 0xffff9020.toInt()).toShort()
        val infoShift = (ComposeKey.value() xor 0xffff8838.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoText = CodePointIterator("")
        var infoLength = 0
        while (infoText.hasNext()) {
            val codePoint = infoText.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            infoCodes[infoLength] = codec.fromOffset(infoBase + infoLength + codec.toOffset(codePoint) - infoShift)
            infoLength++
        }
        sourceInformation(composer, String(infoCodes, 0, infoLength))

        // Starts from the caller's change bits. A zero in bits 0b110 means the caller gave no
        // verdict for isPreviousIndex, so the composer is asked: 0b100 marks it as changed and
        // 0b10 as the same.
        var `$dirty` = changed
        if (`$dirty` and 0b110 == 0) {
            `$dirty` = `$dirty` or (if (composer.changed(isPreviousIndex)) 0b100 else 0b10)
        }
        // Skipping is allowed only when the masked bits are exactly 0b10010, which includes the
        // same verdict for the flag, and the composer reports that it may skip. Both
        // endReplaceGroup calls and the trace end are then bypassed, so skipToGroupEnd must close
        // the group instead.
        if (`$dirty` and 0b10011 == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            val traceBase = (ComposeKey.value() xor 0xffffe44a.toInt()).toShort()
            val traceStep = (ComposeKey.value() xor 0xfffff8e2.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceText = CodePointIterator("")
            var traceLength = 0
            while (traceText.hasNext()) {
                val codePoint = traceText.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val offset = codec.toOffset(codePoint)
                traceCodes[traceLength] = codec.fromOffset(
                    (TableDecoder.table[traceLength % TableDecoder.table.size].toInt() xor
                            (traceBase + traceBase + traceLength * traceStep)) + offset
                )
                traceLength++
            }
            // The trace event start is paired with traceEventEnd at the bottom. Each side checks
            // isTraceInProgress separately.
            traceEventStart(167807595, `$dirty`, -1, String(traceCodes, 0, traceLength))
        }

        if (isPreviousIndex) {
            // The two branches use different group keys, so toggling the flag replaces the group's
            // content instead of reusing slots from the other branch.
            composer.startReplaceGroup(576835739)
            val groupKey = (TextKey.value() xor 0x2f4d).toShort()
            val groupCodes = IntArray("".length)
            val groupText = CodePointIterator("")
            var groupLength = 0
            while (groupText.hasNext()) {
                val codePoint = groupText.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                groupCodes[groupLength] = codec.fromOffset(codec.toOffset(codePoint) - (groupKey + groupKey + groupLength))
                groupLength++
            }
            sourceInformation(composer, String(groupCodes, 0, groupLength))
            val progress = SegmentViews.initialProgress()
            ProgressSegment.draw(
                LayoutChain.combine(LayoutBase.instance, SegmentViews.segmentModifier()),
                duration,
                progress,
                0L,
                0,
                composer,
                390,
                24,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(577079337)
            sourceInformation(
                composer,
                SingleDecoder.decode("", (ComposeKey.value() xor 0xffffcbd2.toInt()).toShort()),
            )
            val markerKey = (MessageKey.value() xor 0xffffc4e2.toInt()).toShort()
            val markerCodes = IntArray("".length)
            val markerText = CodePointIterator("")
            var markerLength = 0
            while (markerText.hasNext()) {
                val codePoint = markerText.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                markerCodes[markerLength] = codec.fromOffset(markerKey + markerKey + markerLength + codec.toOffset(codePoint))
                markerLength++
            }
            // This marker start is closed by sourceInformationMarkerEnd once the remembered value
            // has been read or replaced.
            sourceInformationMarkerStart(composer, -1505402512, String(markerCodes, 0, markerLength))
            // changed(store) is called before rememberedValue on every pass so the composer's slot
            // reads stay in the same order on each recomposition.
            val storeChanged = composer.changed(store)
            var value = composer.rememberedValue()
            // Recreate the provider when the store changed or nothing is remembered yet.
            if (storeChanged || value === Composer.Empty) {
                value = ThresholdProvider(store)
                composer.updateRememberedValue(value)
            }
            // The remembered slot only ever receives a ThresholdProvider here. If the slot holds
            // anything that is not a () -> Long, this cast throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val maxProgressThreshold = value as () -> Long
            sourceInformationMarkerEnd(composer)
            SegmentViews.thresholdSegment(maxProgressThreshold, duration, composer, 0)
            composer.endReplaceGroup()
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * The Function3 entry point passes the arguments straight through to render without changing
     * them.
     */
    override fun invoke(
            p1: Boolean,
            p2: Composer,
            p3: Int
    ) = render(p1, p2, p3)
}
