/*
 * Supplies a one-element source whose string wraps a computed text with a sequence of at most
 * index generated items. The no-argument constructor uses an index of 500.
 */
package app.ui

class StringLoader(
    @JvmField val index: Int
) : ValueSource<String> {
    constructor() : this(500)

    private fun loadValue(index: Int): String {
        val state = StateHolder()
        val allART = Registry.all()
        // The supplier shares state and is sized by the registry's entry count, and limitTo caps
        // the sequence at index items.
        val items = Sequences2.generateWith(
            RotatingStringSupplier(state, allART.size)
        ).limitTo(index)
        // Decodes an obfuscated string against the shared key table
        val first = (Constants.next() xor 0x694c).toShort()
        val step = (Constants.next() xor 0x8d2).toShort()
        val output = IntArray("+".length)
        val cursor = StringCursor("+")
        var position = 0
        while (cursor.hasNext()) {
            val currentChar = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(currentChar)
            val offset = decoder.offsetOf(currentChar)
            // Each result is the input offset plus a key-table entry, taken by position modulo the
            // table size, xor'd with twice first plus position times step.
            output[position] = decoder.encode(
                (KeyTable.keys[position % KeyTable.keys.size].toInt() xor (first + first + position * step)) + offset
            )
            position++
        }
        // The generated items and the computed text are combined here.
        return items.wrap(String(output, 0, position))
    }

    override fun get(): IterableSource<String> = Sequences2.of(
        loadValue(index)
    )
}
