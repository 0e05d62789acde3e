/*
 * Builds composition-scoped UI values for a UiComposer: textures remembered per pixel size,
 * spacing values cached on a record source, arrangement specs, and long values read from table
 * entries. Each function that takes a composer follows the same frame. It opens a source marker
 * group with a fixed integer, starts a trace event with that same integer only while tracing is
 * active, does its work, and then ends the trace event and closes the group. The two texture
 * builders convert a size through the PixelDensity returned by Modifier2.measure and keep the
 * result in the composer's remembered slot. The spacing builders share getOrCreateEntry, which
 * caches its result on the RecordSource2.
 */
package app.ui

object ObjectFactory2 {
    @JvmField
    val DEFAULT_MASK = Bits.combine(FloatDp.Infinity(16), FloatDp.Infinity(8))

    /**
     * Returns the precomputed mask; nothing is recombined per call.
     */
    fun getDefaultMask(): Long {
        return DEFAULT_MASK
    }

    /**
     * Returns the OffsetCalculator2 held in the composer's remembered slot for the pixel size, so
     * callers get the same instance across passes until that pixel value changes. The value i only
     * feeds the trace event, and bit 0 of i2 selects the unspecified size.
     */
    fun createTexture(size: Float, composer: UiComposer, i: Int, i2: Int): Texture {
        var size = size
        // Decodes the source marker label.
        val seed = (GroupSeed.next() xor 0xffffcf08.toInt()).toShort()
        val markerChars = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            markerChars[markerLength] = mapper.toCodePoint(seed + seed + markerLength + mapper.toValue(codePoint))
            markerLength++
        }
        CompositionTrace.markerStart(composer, -1538806795, String(markerChars, 0, markerLength))
        // When bit 0 of i2 is set, the passed size is discarded for ObjectAccess2.Unspecified();
        // for example, i2 = 1 or 3 replaces it, while i2 = 2 keeps it.
        if ((i2 and 1) != 0) {
            size = ObjectAccess2.Unspecified()
        }
        // The trace label is built only while tracing is on, and the event uses the same integer
        // as the marker so the two pair up.
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventStart(
                -1538806795,
                i,
                -1,
                LabelDecoder.decode(
                    "",
                    (TraceSeed.next() xor 0xa34).toShort(),
                    (TraceSeed.next() xor 0x316a).toShort()
                )
            )
        }
        // The result of Modifier2.measure must be a PixelDensity or the cast throws
        // ClassCastException. Its toPx turns size into i3, the value that decides whether the
        // remembered object is rebuilt.
        val i3 = (Modifier2.measure(
            2023513938,
            composer,
            composer,
            CacheUtils.decodeWithOffset(
                "",
                (SeedSource.next() xor 0x2917).toShort()
            )
        ) as PixelDensity).toPx(size)
        // Decodes the remember group label.
        val keySeed = (GroupSeed.next() xor 0xffffe238.toInt()).toShort()
        // Each character is shifted back by a KeyedDecoder.KEY entry XORed with index times
        // keyStep plus keySeed. Taking the index modulo KEY.size keeps the table lookup in range
        // for labels of any length.
        val keyStep = (GroupSeed.next() xor 0xfffff81f.toInt()).toShort()
        val groupChars = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val codePoint = groupReader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            groupChars[groupLength] = mapper.toCodePoint(
                mapper.toValue(codePoint)
                        - (KeyedDecoder.KEY[groupLength % KeyedDecoder.KEY.size] xor (groupLength * keyStep + keySeed))
            )
            groupLength++
        }
        // An inner group nested inside the outer marker; it must be closed by the first markerEnd
        // below, before the trace event ends and the outer marker closes.
        CompositionTrace.markerStart(composer, -1778011319, String(groupChars, 0, groupLength))
        // changed is evaluated first and unconditionally, so i3 is compared against the previous
        // pass on every call, even when the slot is still empty.
        val z = composer.changed(i3)
        var obj2 = composer.rememberedValue()
        // Rebuilds when i3 differs from the last pass or the slot is still empty on the first
        // pass. For example, i3 going from 24 to 24 reuses the stored object, while 24 to 32
        // creates and stores a new one.
        if (z || obj2 === UiComposer.Empty) {
            obj2 = OffsetCalculator2(i3)
            composer.updateRememberedValue(obj2)
        }
        // The slot is returned as the concrete type; any other stored type would make this cast
        // throw.
        val offsetCalculator = obj2 as OffsetCalculator2
        CompositionTrace.markerEnd(composer)
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        // The outer marker closes last, mirroring the open order; every markerStart in this
        // function has exactly one matching markerEnd.
        CompositionTrace.markerEnd(composer)
        return offsetCalculator
    }

    /**
     * Follows the same flow as createTexture but remembers a PixelTexture under its own marker
     * integers, with its labels built by different decoder helpers.
     */
    fun createPixelTexture(size: Float, composer: UiComposer, i: Int, i2: Int): Texture {
        var size = size
        CompositionTrace.markerStart(
            composer,
            1047866909,
            CacheUtils.decodeWithKeys(
                "",
                (OffsetSeed.next() xor 0xffff9707.toInt()).toShort(),
                (OffsetSeed.next() xor 0xffff8397.toInt()).toShort()
            )
        )
        if ((i2 and 1) != 0) {
            size = ObjectAccess2.Unspecified()
        }
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventStart(
                1047866909,
                i,
                -1,
                StringDecoderC.decodePair(
                    "",
                    (LabelSeed.next() xor 0xffffef00.toInt()).toShort(),
                    (LabelSeed.next() xor 0xffff8441.toInt()).toShort()
                )
            )
        }
        val i3 = (Modifier2.measure(
            2023513938,
            composer,
            composer,
            KeyedDecoder.decode(
                "",
                (GroupSeed.next() xor 0xfffff5ee.toInt()).toShort()
            )
        ) as PixelDensity).toPx(size)
        // Decodes the remember group label.
        val seed = (GroupSeed.next() xor 0xffff833f.toInt()).toShort()
        // Here each character is shifted back by seed XOR its index; at index 3, for instance, it
        // subtracts seed xor 3.
        val groupChars = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val codePoint = groupReader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            groupChars[groupLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (seed.toInt() xor groupLength))
            groupLength++
        }
        CompositionTrace.markerStart(composer, 1994502237, String(groupChars, 0, groupLength))
        val z = composer.changed(i3)
        var obj2 = composer.rememberedValue()
        // A new PixelTexture is built only when i3 changed or nothing has been stored yet;
        // otherwise the earlier instance is returned.
        if (z || obj2 === UiComposer.Empty) {
            obj2 = PixelTexture(i3)
            composer.updateRememberedValue(obj2)
        }
        val pixelTexture = obj2 as PixelTexture
        CompositionTrace.markerEnd(composer)
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.markerEnd(composer)
        return pixelTexture
    }

    /**
     * Returns the spacing cached on the record source that TraceTools.source gives for this
     * composer. No remembered slot is used here, because the caching lives in getOrCreateEntry.
     */
    fun createSpacing(composer: UiComposer, i: Int): SpacingValues2 {
        // Decodes the source marker label.
        val seed = (MarkerSeed.next() xor 0xffffcece.toInt()).toShort()
        val markerChars = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            // The shift is three times the seed plus the index, added to the mapped value.
            markerChars[markerLength] = mapper.toCodePoint(seed + seed + seed + markerLength + mapper.toValue(codePoint))
            markerLength++
        }
        CompositionTrace.markerStart(composer, -1622312141, String(markerChars, 0, markerLength))
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventStart(
                -1622312141,
                i,
                -1,
                TraceDecoder.decode(
                    "",
                    (LabelSeed.next() xor 0xffffda89.toInt()).toShort(),
                    (LabelSeed.next() xor 0xffffdfff.toInt()).toShort()
                )
            )
        }
        // Repeated calls against the same RecordSource2 reach the instance that getOrCreateEntry
        // stored.
        val spacing = getOrCreateEntry(TraceTools.source(composer, 6))
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.markerEnd(composer)
        return spacing
    }

    /**
     * Starts from the cached spacing and returns its copy with four Long values. Bits 0 to 3 of i1
     * replace l, l1, l2 and l3 with Unset.value. For example, i1 = 5 (binary 0101) resets l and l2
     * while l1 and l3 pass through unchanged.
     */
    fun copySpacing(
        l: Long,
        l1: Long,
        l2: Long,
        l3: Long,
        composer: UiComposer,
        i: Int,
        i1: Int
    ): SpacingValues2 {
        // The parameters are shadowed as vars so the bit checks below can overwrite them before
        // copy is called.
        var l = l
        var l1 = l1
        var l2 = l2
        var l3 = l3
        CompositionTrace.markerStart(
            composer,
            1498555081,
            StringDecoder.decodeString(
                "",
                (SeedSource.next() xor 0x6815).toShort(),
                (SeedSource.next() xor 0x307).toShort()
            )
        )
        if ((i1 and 1) != 0) {
            l = Unset.value
        }
        if ((i1 and 2) != 0) {
            l1 = Unset.value
        }
        if ((i1 and 4) != 0) {
            l2 = Unset.value
        }
        if ((i1 and 8) != 0) {
            l3 = Unset.value
        }
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventStart(
                1498555081,
                i,
                -1,
                StringDecoderC.decode(
                    "",
                    (SeedSource.next() xor 0x5fdd).toShort()
                )
            )
        }
        // copy runs only after all four bit checks, so every flagged slot reaches it as
        // Unset.value.
        val spacing = getOrCreateEntry(TraceTools.source(composer, 6))
            .copy(l, l1, l2, l3)
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.markerEnd(composer)
        return spacing
    }

    /**
     * Lazily builds a SpacingValues2 from four FieldReader reads of recordSource, in ItemCache,
     * SecondaryItem, TertiaryItem, QuaternaryItem order. While cachedSpacing stays non-null, later
     * calls return it without reading the fields again.
     */
    fun getOrCreateEntry(recordSource: RecordSource2): SpacingValues2 {
        var cachedSpacing = recordSource.cachedSpacing
        if (cachedSpacing == null) {
            cachedSpacing = SpacingValues2(
                FieldReader.fromSource(recordSource, StringDecoderB.ItemCache),
                FieldReader.fromSource(recordSource, StringDecoderB.SecondaryItem),
                FieldReader.fromSource(recordSource, StringDecoderB.TertiaryItem),
                FieldReader.fromSource(recordSource, StringDecoderB.QuaternaryItem)
            )
            // The value is stored before it is returned, so the next caller on this source takes
            // the cached branch.
            recordSource.storeSpacing(cachedSpacing)
        }
        return cachedSpacing
    }

    /**
     * Returns the ArrangementSpec that ItemIndexer creates for StringDecoderB.Black. Unlike the
     * other builders, it decodes its trace label inside the trace branch, so that work is skipped
     * when tracing is off.
     */
    fun createArrangement(composer: UiComposer, i: Int): ArrangementSpec {
        CompositionTrace.markerStart(
            composer,
            1138709783,
            ProcessUtils.run(
                "",
                (GroupSeed.next() xor 0xffffebd6.toInt()).toShort()
            )
        )
        if (CompositionTrace.isTraceInProgress()) {
            // Decodes the trace label.
            val seed = (GroupSeed.next() xor 0xffff8fbb.toInt()).toShort()
            val traceChars = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.nextCodePoint()
                val mapper = GlyphMapper.of(codePoint)
                // The shift is a KEY entry chosen by index modulo the table size, XORed with seed
                // plus index, and subtracted from the mapped value.
                traceChars[traceLength] = mapper.toCodePoint(
                    mapper.toValue(codePoint)
                            - (KeyedDecoder.KEY[traceLength % KeyedDecoder.KEY.size] xor (seed + traceLength))
                )
                traceLength++
            }
            CompositionTrace.traceEventStart(1138709783, i, -1, String(traceChars, 0, traceLength))
        }
        val raw = ItemIndexer.create(StringDecoderB.Black, composer, 6)
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.markerEnd(composer)
        return raw
    }

    /**
     * Same frame as createArrangement, but ItemIndexer is called with KeyTable.ItemShape.
     */
    fun createTableArrangement(composer: UiComposer, i: Int): ArrangementSpec {
        CompositionTrace.markerStart(
            composer,
            49570325,
            KeyedDecoder.decodeLabel("", (MarkerSeed.next() xor 0xffffbc91.toInt()).toShort())
        )
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventStart(
                49570325,
                i,
                -1,
                ShapeLabelDecoder.decode(
                    "",
                    (TraceSeed.next() xor 0x187e).toShort(),
                    (TraceSeed.next() xor 0xfc5).toShort()
                )
            )
        }
        val raw = ItemIndexer.create(KeyTable.ItemShape, composer, 6)
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.markerEnd(composer)
        return raw
    }

    /**
     * Returns the Long that FieldReader reads for KeyTable.ItemSpacing inside its own marker
     * group.
     */
    fun createBounds(composer: UiComposer, i: Int): Long {
        // Decodes the source marker label.
        val seed = (LabelSeed.next() xor 0xfffff918.toInt()).toShort()
        val offset = (LabelSeed.next() xor 0xffff96fe.toInt()).toShort()
        val markerChars = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            // Subtracts seed plus index and adds offset. For example, with seed 5, offset 2 and
            // index 1, the character becomes value minus 6 plus 2, which is value minus 4.
            markerChars[markerLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (seed + markerLength) + offset)
            markerLength++
        }
        CompositionTrace.markerStart(composer, -1982928937, String(markerChars, 0, markerLength))
        if (CompositionTrace.isTraceInProgress()) {
            // Decodes the trace label.
            val traceSeed = (OffsetSeed.next() xor 0xffff8280.toInt()).toShort()
            val traceChars = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.nextCodePoint()
                val mapper = GlyphMapper.of(codePoint)
                // The trace label shifts each character back by traceSeed plus its index, with no
                // added offset.
                traceChars[traceLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (traceSeed + traceLength))
                traceLength++
            }
            CompositionTrace.traceEventStart(-1982928937, i, -1, String(traceChars, 0, traceLength))
        }
        val read = FieldReader.read(KeyTable.ItemSpacing, composer, 6)
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.markerEnd(composer)
        return read
    }

    /**
     * Same read as createBounds but for KeyTable.ItemValue, under a different marker integer.
     */
    fun readLong(composer: UiComposer, i: Int): Long {
        CompositionTrace.markerStart(
            composer,
            102696215,
            StringDecoder.decodeString(
                "",
                (SeedSource.next() xor 0x6cf1).toShort(),
                (SeedSource.next() xor 0x440f).toShort()
            )
        )
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventStart(
                102696215,
                i,
                -1,
                StringDecoderC.decode(
                    "",
                    (SeedSource2.next() xor 0xffffbe82.toInt()).toShort()
                )
            )
        }
        // The value is read after the trace event starts and before it ends, so the read falls
        // inside the traced span.
        val long = FieldReader.read(KeyTable.ItemValue, composer, 6)
        if (CompositionTrace.isTraceInProgress()) {
            CompositionTrace.traceEventEnd()
        }
        CompositionTrace.markerEnd(composer)
        return long
    }
}
