/*
 * Sets the store's text to prefix, then a middle part decoded character by character with a
 * runtime seed, then suffix.
 */
package app.ui

internal class TextLambda(
    private val prefix: String,
    private val suffix: String,
) : LambdaBase<Unit>(1), SingleArgFunction<ValueStore, Unit> {
    override fun invoke(store: ValueStore) {
        val builder = StringBuilder().append(prefix)
        val seed = (SeededRandom.nextValue() xor 0xffff8d7d.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val entry = CharDecoder.entryFor(codePoint)
            // Each code point is shifted down by the seed xor its index and then re-encoded; i
            // counts the characters written.
            codes[i] = entry.encode(entry.decode(codePoint) - (seed.toInt() xor i))
            i++
        }
        ComposeDsl.setText(store, builder.append(String(codes, 0, i)).append(suffix).toString())
    }
}
