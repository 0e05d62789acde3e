/*
 * Composable row body that finds where its keyed item now sits in the ItemProvider, then places
 * that item or leaves an empty group. Any cached position that has gone stale is corrected before
 * placement. Afterwards it remembers a callback tied to the cached content and runs it through
 * KeyedEffects.runCached under the item key.
 */
package app.ui

class ListRowLambda(
    val itemAdapter: ScopedCache2,
    val index: CachedContentLambda
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val tagSeed = (SeedSource.value() xor 0xffffb7ff.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagCursor = CodePointCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val code = tagCursor.next()
            val codec = GlyphCodec.of(code)
            tagCodes[tagLength] = codec.fromCode(tagSeed + tagSeed + tagSeed + tagLength + codec.toCode(code))
            tagLength++
        }
        val tag = String(tagCodes, 0, tagLength)
        Tracer.start(composer, tag);
        // Skipping happens only when changed's low two bits are exactly 2, so changed 2 skips and
        // changed 0 or 3 runs the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (Tracer.isTracing()) {
                val eventMask = (MaskSource.value() xor 0x30a1).toShort()
                val eventStep = (MaskSource.value() xor 0x1137).toShort()
                val eventCodes = IntArray("".length)
                val eventCursor = CodePointCursor("")
                var eventLength = 0
                while (eventCursor.hasNext()) {
                    val code = eventCursor.next()
                    val codec = GlyphCodec.of(code)
                    eventCodes[eventLength] = codec.fromCode((eventLength * eventStep xor eventMask.toInt()) + codec.toCode(code))
                    eventLength++
                }
                Tracer.event(1403994769, changed, -1, String(eventCodes, 0, eventLength));
            }
            // The provider is taken again from the adapter's scope on each run, so the count and
            // items are current ones.
            val itemFactory = itemAdapter.scope().invoke() as ItemProvider
            // The cached position from the previous run is tried first.
            var adjustedIndex = index.getFlags()
            // Look the key up again when the cached position is out of range or holds another item.
            if (adjustedIndex >= itemFactory.getItemCount() || itemFactory.getItem(adjustedIndex) != index.getKey()) {
                // For example, cached position 5 with only 3 items leads to this lookup; if
                // findIndex returns -1, the cache is left as it was.
                adjustedIndex = itemFactory.findIndex(index.getKey())
                if (adjustedIndex != -1) {
                    // The found position is recorded for index, so the fast check above can
                    // succeed next time.
                    CachedContentLambda.setContent(index, adjustedIndex)
                }
            }
            if (adjustedIndex != -1) {
                // Found and missing items use different group keys, so switching between the two
                // cases replaces the group instead of reusing its slots.
                composer.startReplaceGroup(-660404355)
                val placeShift = (ShiftSource.value() xor 0xffffe9be.toInt()).toShort()
                val placeOffset = (ShiftSource.value() xor 0xffffb806.toInt()).toShort()
                val placeCodes = IntArray("".length)
                val placeCursor = CodePointCursor("")
                var placeLength = 0
                while (placeCursor.hasNext()) {
                    val code = placeCursor.next()
                    val codec = GlyphCodec.of(code)
                    placeCodes[placeLength] = codec.fromCode(codec.toCode(code) - (placeShift + placeLength) - placeOffset)
                    placeLength++
                }
                Tracer.start(composer, String(placeCodes, 0, placeLength))
                // The adapter's value and the key are both wrapped by ItemKeys before the provider
                // places the item at the resolved position.
                ItemSlot.place(itemFactory, ItemKeys.wrap(ScopedCache2.get(itemAdapter)), adjustedIndex, ItemKeys.wrap(index.getKey()), composer, 0)
                composer.endReplaceGroup()
            } else {
                // An empty group keeps the group structure the same shape when the key is no
                // longer present.
                composer.startReplaceGroup(-660169871)
                composer.endReplaceGroup()
            }
            // The key is read after any position update above.
            val cachedKey = index.getKey()
            Tracer.group(composer, -714030971, StringDecoder.decode("", (ShiftSource.value() xor 0xffff85da.toInt()).toShort()));
            val cachedContent = index
            // A new IndexUpdateLambda is made only on first composition or when index is a
            // different instance.
            val invalid = composer.changedInstance(cachedContent)
            var getInvalid = composer.rememberedValue()
            if (invalid || getInvalid === Composer.Empty) {
                getInvalid = IndexUpdateLambda(cachedContent)
                composer.updateRememberedValue(getInvalid)
            }
            val invoke = getInvalid as Function1<Any?, Unit>
            Tracer.startRestartGroup(composer);
            // The remembered callback is run through KeyedEffects.runCached together with the item
            // key.
            KeyedEffects.runCached(cachedKey, invoke, composer, 0)
            if (Tracer.isTracing()) {
                Tracer.stop()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
