/*
 * Function-reference object of arity 3 that passes its three arguments unchanged to
 * KeyValueStore.bind; the name and signature given to FunctionReferenceImpl are computed from seed
 * values when the object initializes.
 */
package app.ui

internal object ArgsHandler : FunctionReferenceImpl(
    3,
    KeyValueStore::class.java,
    run {
        val key = (DispatchSeed.seedValue() xor 0x59d5).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.nextCodePoint()
            val decoder = CharDecoder.of(ch)
            // Shifts each code point up by three times the key plus its index.
            codePoints[index] = decoder.encode(key + key + key + index + decoder.decode(ch))
            index++
        }
        String(codePoints, 0, index)
    },
    StringDecoder.decode(
        "",
        (ContentStates.seedValue() xor 0x2eb4).toShort(),
        (ContentStates.seedValue() xor 0x1d0f).toShort()
    ),
    0
), Function3<KeyValueStore<*>, Any?, Any?, Any?> {

    override fun invoke(p1: KeyValueStore<*>, p2: Any?, p3: Any?): Any? = KeyValueStore.bind(p1, p2, p3)
}
