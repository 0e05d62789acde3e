/*
 * Holds a private lambda that never returns normally, calling DispatcherProvider.fail with a
 * message StringDecoder2 decodes using two seed-derived keys.
 */
package app.ui

private val FailingSupplierTwo: () -> Nothing = {
    DispatcherProvider.fail(
        StringDecoder2.decode(
            "",
            (SeedGenerator.seedWordsValue() xor 0xffff9449.toInt()).toShort(),
            (SeedGenerator.seedWordsValue() xor 0xffffe815.toInt()).toShort()
        )
    )
}
