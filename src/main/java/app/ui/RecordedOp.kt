/*
 * Records point-drawing calls in a ColorData target instead of drawing them: each call builds an
 * array node of two text values followed by x and y, and puts it under a name resolved from the
 * constructor's kind.
 */
package app.ui

internal abstract class RecordedOp(
    val target: ColorData,
    kind: Int
) : PointDrawing {
    /**
     * Resolved once, so every entry this instance writes goes under the same name.
     */
    val name: String = TextSelector.table.lookup(kind)
    final override fun drawPointsAt(typed: TypedValue4, x: Float, y: Float) {
        // The typed value's own kind goes through the same table.
        val kindName = TextSelector.table.lookup(typed.value)
        val entry: JsonContainer = JsonArrayNode(CharArray(0))
        entry.append(TextNode2.create(typed.component1().toString()))
        entry.append(TextNode2.create(kindName))
        entry.append(FloatValue(x))
        entry.append(FloatValue(y))
        target.put(name, entry)
    }
    final override fun drawPointAt(tagged: TaggedValue2, x: Float, y: Float) {
        val entry: JsonContainer = JsonArrayNode(CharArray(0))
        entry.append(TextNode2.create(tagged.tag().toString()))
        val seed = (StringSeed.seed() xor 0x3E49).toShort()
        val key = ""
        val codes = IntArray(key.length)
        val cursor = StringCursor(key)
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.entryFor(codePoint)
            val ch = decoder.offset(codePoint)
            val dec = seed + seed + seed + count + ch
            codes[count++] = decoder.transform(dec)
        }
        entry.append(TextNode2.create(String(codes, 0, count)))
        entry.append(FloatValue(x))
        entry.append(FloatValue(y))
        target.put(name, entry)
    }
}
