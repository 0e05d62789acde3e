/*
 * Builds size modifiers by chaining DimensionData or SizeIn onto the given modifier. width and
 * fillMaxWidth use widthRef, and height and fillMaxWidth use heightRef, so setIndexes writes into
 * the counters those modifiers were given. Each label is derived from a seeded key at call time.
 */
package app.ui

internal class SizeModifiers : ActionContext {
    /**
     * Both counters start at Int.MAX_VALUE; being vars, a later reassignment does not reach
     * modifiers already built with the earlier counter object.
     */
    var widthRef: NativeCounter = create(Int.MAX_VALUE)
    var heightRef: NativeCounter = create(Int.MAX_VALUE)

    override fun width(modifier: Modifier, width: Float): Modifier = modifier.then(
        DimensionData(
            width,
            widthRef,
            label = StringDecoder.decode(
                "",
                (BaseSeed.value() xor 0xffff8953.toInt()).toShort(),
                (BaseSeed.value() xor 0xffffb71f.toInt()).toShort()
            )
        )
    )

    override fun height(modifier: Modifier, height: Float): Modifier {
        // The label is decoded one code point at a time.
        val key = (MaskSeed.value() xor 0xffff9c5e.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            // Unlike the other labels, each code point is shifted up by the key plus its index, so
            // key 5 at index 2 adds 7.
            codes[index] = decoder.fromCode(key + index + decoder.toCode(codePoint))
            index++
        }
        return modifier.then(
            DimensionData(height, heightRef = heightRef, label = String(codes, 0, index))
        )
    }

    /**
     * The fraction takes the place of the size, and both counters are attached to the one
     * DimensionData.
     */
    override fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier =
        modifier.then(
            DimensionData(
                fraction,
                widthRef,
                heightRef,
                label = KeyTable.decode("", (MixSeed.value() xor 0x39b0).toShort())
            )
        )

    /**
     * Updates the counter objects in place, so modifiers built with these same counters see the
     * new values.
     */
    fun setIndexes(width: Int, height: Int) {
        widthRef.setValue(width)
        heightRef.setValue(height)
    }

    override fun sizeIn(
        modifier: Modifier,
        minWidth: Deferred<Float>?,
        maxWidth: Deferred<ItemOffset>?,
        minHeight: Deferred<Float>?,
    ): Modifier {
        // With all three bounds null the input modifier is returned as is and no SizeIn is
        // chained.
        if (minWidth == null && maxWidth == null && minHeight == null) {
            return modifier
        }

        return modifier.then(SizeIn(minWidth, maxWidth, minHeight))
    }
}
