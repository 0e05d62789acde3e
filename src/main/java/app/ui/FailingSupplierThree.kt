/*
 * Holds a private lambda that never returns normally: it builds a message one code at a time, then
 * passes it to DispatcherProvider.fail.
 */
package app.ui

private val FailingSupplierThree: () -> Nothing = {
    val shift = (SeedSource.next() xor 0xffffcf8e.toInt()).toShort()
    val offset = (SeedSource.next() xor 0xffff9dc2.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodeReader("")
    var i = 0
    while (reader.hasNext()) {
        val code = reader.nextCode()
        val mapper = CharMapper.forCode(code)
        // Subtracts a shift that grows with the position (shift + i) and a fixed offset from each
        // code's value.
        codes[i] = mapper.fromValue(mapper.toValue(code) - (shift + i) - offset)
        i++
    }
    DispatcherProvider.fail(String(codes, 0, i))
}
