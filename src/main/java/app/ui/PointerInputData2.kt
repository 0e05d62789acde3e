/*
 * Keyed holder data for a PredicatedTransform. create builds a new node from the three stored
 * functions, fillHolder copies them onto an existing node, and describe records a name and the
 * three functions as inspector properties. As a data class, two instances are equal when all three
 * functions are equal, and eventFilter defaults to CodecDefaults.getDefaultPredicate().
 */
package app.ui

public data class PointerInputData2(
    public val pointerInput: Function3<Scope4, IconSource, StringParser2, LayoutResult>,
    public val keyPredicate: Function1<FocusRequesterValue, Boolean>,
    public val eventFilter: Function2<Canvas2, Context3, Boolean> = CodecDefaults.getDefaultPredicate(),
) : AbstractKeyedHolder<PredicatedTransform>() {
    public override fun create(): PredicatedTransform = PredicatedTransform(
        pointerInput = pointerInput,
        keyPredicate = keyPredicate,
        eventFilter = eventFilter,
    )

    /**
     * Overwrites all three fields so that a reused holder ends up matching this data exactly.
     */
    public override fun fillHolder(holder: PredicatedTransform): Unit {
        holder.pointerInput = pointerInput
        holder.keyPredicate = keyPredicate
        holder.eventFilter = eventFilter
    }

    // The name and the property keys are stored encoded and decoded here.
    public override fun describe(info: InspectorData): Unit {
        info.setName(
            StringDecoder.decode(
                "",
                (SeedSource.current() xor 0x6a12).toShort(),
                (SeedSource.current() xor 0x4f5e).toShort()
            )
        )
        val properties = info.getProperties()
        // Both values come from SaltSource.current() xored with a constant and cut to 16 bits, so
        // they change whenever that source does.
        val key = (SaltSource.current() xor 0xffffe373.toInt()).toShort()
        val offset = (SaltSource.current() xor 0xffff8c11.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val shift = GlyphShift.forCode(code)
            // Each code point is moved back within its GlyphShift range by key plus its position
            // plus offset, so equal characters at different positions map to different results.
            codes[index] = shift.fromIndex(shift.toIndex(code) - (key + index) - offset)
            index++
        }
        // Only the first index entries are used, which is the number of code points read.
        properties.set(String(codes, 0, index), pointerInput)
        info.getProperties()
            .set(TextDecoder.decode("", (MaskSource.current() xor 0x3e9b).toShort()), keyPredicate)
        val filterProperties = info.getProperties()
        val base = (SaltSource.current() xor 0xffffd40f.toInt()).toShort()
        val filterCodes = IntArray("".length)
        val filterReader = CodePointReader("")
        var filterIndex = 0
        while (filterReader.hasNext()) {
            val code = filterReader.next()
            val shift = GlyphShift.forCode(code)
            // Here the shift is three times base plus the position, with no separate offset.
            filterCodes[filterIndex] = shift.fromIndex(shift.toIndex(code) - (base + base + base + filterIndex))
            filterIndex++
        }
        filterProperties.set(String(filterCodes, 0, filterIndex), eventFilter)
    }
}
