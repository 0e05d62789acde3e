/*
 * Holds an elevation, a background style and an outline as immutable data and applies them to a
 * GraphicsNode. create builds a fresh node from all three, while update pushes each value onto an
 * existing node through its setters. inspectProperties reports the same three values under decoded
 * keys, and toString joins decoded label text with the values and closes with ')'. Each inline
 * decoding loop maps every code point through CodePointMapper, shifting its offset by an amount
 * derived from a key and the loop index.
 */
package app.ui

internal data class Alpha(val elevation: Length, val backgroundColor: BaseStyle, val outline: ArrangementSpec) :
    AbstractKeyedHolder<GraphicsNode>() {
    override fun toString(): String {
        // Decode the leading text.
        val prefixKey = (SeedTable.nextKey() xor 0xffffeae4.toInt()).toShort()
        // The array is sized by the source's char count, which bounds the number of code points,
        // and the String call reads only the first index entries.
        val prefixCodePoints = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixIndex = 0
        while (prefixReader.hasNextCodePoint()) {
            val codePoint = prefixReader.nextCodePoint()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            // With key 5 and index 2, 5 xor 2 = 7 is added to the mapper offset before it is
            // mapped back to a code point.
            prefixCodePoints[prefixIndex] = mapper.fromOffset((prefixKey.toInt() xor prefixIndex) + mapper.toOffset(codePoint))
            prefixIndex++
        }
        val builder = StringBuilder(String(prefixCodePoints, 0, prefixIndex))

        // Decode the text written together with the elevation.
        val elevationKey = (SeedCounter.nextKey() xor 0x42d4).toShort()
        val elevationCodePoints = IntArray("".length)
        val elevationReader = CodePointReader("")
        var elevationIndex = 0
        while (elevationReader.hasNextCodePoint()) {
            val codePoint = elevationReader.nextCodePoint()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            elevationCodePoints[elevationIndex] = mapper.fromOffset(mapper.toOffset(codePoint) -
                (StringKeys.table[elevationIndex % StringKeys.table.size].toInt() xor (elevationKey + elevationIndex)))
            elevationIndex++
        }
        TextAppender.appendValue(builder, String(elevationCodePoints, 0, elevationIndex), elevation.value)
        // backgroundColor is appended as an object, so its own toString supplies the text.
        val withColor = builder.append(backgroundColor)

        // Decode the text placed before the outline.
        val outlineFirstKey = (Math2.nextKey() xor 0xffff99ee.toInt()).toShort()
        val outlineSecondKey = (Math2.nextKey() xor 0xffffff61.toInt()).toShort()
        val outlineCodePoints = IntArray("".length)
        val outlineReader = CodePointReader("")
        var outlineIndex = 0
        while (outlineReader.hasNextCodePoint()) {
            val codePoint = outlineReader.nextCodePoint()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            outlineCodePoints[outlineIndex] =
                mapper.fromOffset(outlineFirstKey + outlineIndex + mapper.toOffset(codePoint) - outlineSecondKey)
            outlineIndex++
        }
        return withColor.append(String(outlineCodePoints, 0, outlineIndex)).append(outline).append(')').toString()
    }

    override fun create(): GraphicsNode =
        GraphicsNode(elevation, backgroundColor, outline)

    override fun update(node: GraphicsNode) {
        // Refreshes an existing node in place instead of replacing it; the three setters take the
        // same values that create passes to the constructor.
        node.setElevation(elevation)
        node.setStyle(backgroundColor)
        node.setStroke(outline)
    }

    override fun KeyedDelegate.inspectProperties() {
        // Decode the inspector name.
        val nameKey = (Math2.nextKey() xor 0xfffff505.toInt()).toShort()
        val nameCodePoints = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasNextCodePoint()) {
            val codePoint = nameReader.nextCodePoint()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            nameCodePoints[nameIndex] = mapper.fromOffset(nameKey + nameIndex + mapper.toOffset(codePoint))
            nameIndex++
        }
        name = String(nameCodePoints, 0, nameIndex)

        properties.set(StringKeys.decode("", (SeedRegister.nextKey() xor 0xffff9b49.toInt()).toShort()), elevation)

        // The smart cast is allowed because backgroundColor is a val. Only a SolidStyle also sets
        // value to its color, and any other style is listed as a whole.
        if (backgroundColor is SolidStyle) {
            properties.set(AppInitializer.decodeString("", (SeedTable.nextKey() xor 0xffffe4df.toInt()).toShort(),
                (SeedTable.nextKey() xor 0xffffbe23.toInt()).toShort()), backgroundColor.color)
            value = backgroundColor.color
        } else {
            properties.set(DigestHelper.decodeString("", (SeedSource.nextKey() xor 0xffffa23c.toInt()).toShort(),
                (SeedSource.nextKey() xor 0xffffba63.toInt()).toShort()), backgroundColor)
        }

        // Decode the outline key.
        val outlineKey = (SeedRegister.nextKey() xor 0xffffb74b.toInt()).toShort()
        val outlineCodePoints = IntArray("".length)
        val outlineReader = CodePointReader("")
        var outlineIndex = 0
        while (outlineReader.hasNextCodePoint()) {
            val codePoint = outlineReader.nextCodePoint()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            // Subtracts key + index, so each later code point is shifted by one more than the one
            // before it.
            outlineCodePoints[outlineIndex] = mapper.fromOffset(mapper.toOffset(codePoint) - (outlineKey + outlineIndex))
            outlineIndex++
        }
        properties.set(String(outlineCodePoints, 0, outlineIndex), outline)
    }
}
