/*
 * Exposes the value of a ValueProvider3 receiver through PropertyHelper. Its two string arguments
 * are built when it is constructed: one by CryptoUtils.decodeString, the other by the inline loop.
 */
package app.ui

internal class ReceiverValueProperty (receiver: Any?) :
    PropertyHelper<ValueProvider3<*>, Any>(receiver,
        ValueProvider3::class.java,
        CryptoUtils.decodeString("",
            (SeedGenerator2.nextState() xor 0x33cb).toShort(),
            (SeedGenerator2.nextState() xor 0x4be2).toShort()),
        run {
            val seed = (SeedGenerator3.seeded() xor 0xffffbf85.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var i = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                val value = mapper.toValue(code)
                // Adds to each code's value a key entry, chosen by i modulo the key length and
                // XORed with twice the seed plus i.
                codes[i] = mapper.fromValue((KeyTable.KEY[i % KeyTable.KEY.size] xor (seed + seed + i)) + value)
                i++
            }
            String(codes, 0, i)
        },
        0) {
    override fun get(): Any? {
        // The cast fails with an exception unless receiver is a ValueProvider3.
        return (this.receiver as ValueProvider3<*>).value
    }
}
