/*
 * Holds a Frame2 value and drives an OverlayLayer keyed on it. create() builds a new layer from
 * the value, update() hands the value to an existing layer as its controller, and applyTo() labels
 * the holder and draws the value on its canvas. The strings for the label, the draw call and
 * toString are decoded from seeds at call time, so every call repeats the decoding.
 */
package app.ui

data class ValueWrapper2(val value: Frame2) : AbstractKeyedHolder<OverlayLayer>() {

    override fun applyTo(holder: TransitionHolder2) {
        holder.setLabel(run { val s = (SeedGenerator.next() xor -13852).toShort(); val d = (SeedGenerator.next() xor -20451).toShort(); val c = IntArray("".length); val sc = StringCursor(""); var n = 0; while (sc.hasNext()) { val cp = sc.nextCodePoint(); val dd = CharDecoder.forCodePoint(cp); c[n] = dd.toChar((n * d xor s.toInt()) + dd.keyOf(cp)); n++ }; String(c, 0, n) })
        holder.getCanvas().draw(run { val s = (SeedSource.next() xor -9158).toShort(); val d = (SeedSource.next() xor -32271).toShort(); val c = IntArray("".length); val sc = StringCursor(""); var n = 0; while (sc.hasNext()) { val cp = sc.nextCodePoint(); val dd = CharDecoder.forCodePoint(cp); c[n] = dd.toChar(dd.keyOf(cp) - (s + n) - d); n++ }; String(c, 0, n) }, value)
    }

    override fun update(layer: OverlayLayer) {
        layer.setController(value)
    }

    override fun create(): OverlayLayer {
        return OverlayLayer(value)
    }

    override fun toString(): String {
        val key = (SeedGenerator2.next() xor 6032).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextCodePoint()
            val dec = CharDecoder.forCodePoint(cp)
            chars[index] = dec.toChar(key + index + dec.keyOf(cp)); index++
        }
        val s = String(chars, 0, index)
        // The decoded prefix is followed by the value and a closing parenthesis.
        return s + value + ')'
    }
}
