/*
 * Configures a BoxScope. It first sets the scope's text to a string rebuilt from seeded code
 * points. It then stores the pager state, the callback and the enabled flag as tags under three
 * keys, each also rebuilt at run time. Each tag write goes through its own call to store().
 */
package app.ui

class StyleApplier(
    private val state: PagerState,
    private val callback: Callback,
    private val isEnabled: Boolean
) : LambdaBase<Unit>(1), SingleArgFunction<BoxScope, Unit> {

    override fun invoke(p1: BoxScope) {
        val first = (RandomSource2.seed() xor 0xffff8a34.toInt()).toShort()
        val step = (RandomSource2.seed() xor 0xfffffe6e.toInt()).toShort()
        val name = ""
        val nameCodes = IntArray(name.length)
        var count = 0
        val nameCursor = StringCursor(name)
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            val offset = decoder.offset(codePoint)
            // Each character is the decoder applied to its offset plus a masked key entry. The key
            // table index cycles as count modulo the table size, and the mask is first + first +
            // count * step. With first 5, step 3 and count 2, the mask is 16.
            nameCodes[count] = decoder.decode((KeyTable.key[count % KeyTable.key.size] xor (first + first + count * step)) + offset)
            count++
        }
        p1.setText(String(nameCodes, 0, count))
        val store = p1.store()
        val shift = (SlotStore.seed() xor 0x1d20).toShort()
        val key = ""
        val keyCodes = IntArray(key.length)
        var keyCount = 0
        val keyCursor = StringCursor(key)
        while (keyCursor.hasNext()) {
            val codePoint = keyCursor.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            // Each key character subtracts shift + shift + keyCount from its offset, so the amount
            // grows by one per character.
            keyCodes[keyCount] = decoder.decode(decoder.offset(codePoint) - (shift + shift + keyCount))
            keyCount++
        }
        store.setTag(String(keyCodes, 0, keyCount), state)
        // The callback tag's key is produced by WidgetsKt.decodeString from its own seed-derived
        // value.
        p1.store().setTag(WidgetsKt.decodeString("", (SeedSource.seed() xor 0xfffff13f.toInt()).toShort()), callback)
        val enabledStore = p1.store()
        // The enabled flag is stored as a Boolean tag on a third store() result.
        enabledStore.setTag(StringDecoderC.decode("", (SlotStore.seed() xor 0x187b).toShort()), isEnabled)
    }
}
