/*
 * Supplies a bound reference whose receiver is the given view, built from two strings that the
 * companion rebuilds character by character. Every call, including get(), goes through handle.
 * handle reduces the integer code modulo a divisor derived from DispatchSeed. It answers one
 * reduced code itself and passes every other code to the superclass dispatch.
 */
package app.ui

internal class ClassSupplier(
    view: Any?
) : BoundPropertyReference(
    view,
    ObjectDescriptions::class.java,
    decodeSecond(),
    decodeFirst(),
    1
) {
    override fun get(): Any? {
        return handle(518858)
    }

    override fun dispatch(i: Int, vararg args: Any?): Any? {
        return handle(i, *args)
    }

    private fun handle(i: Int, vararg args: Any?): Any? {
        // The reduced value, not the raw code, is what reaches the superclass. This means both the
        // local case and the inherited cases are matched against codes after reduction.
        val reduced = i % (DispatchSeed.value() xor 0x866613cd.toInt())
        return when (reduced) {
            // The receiver passed into the constructor is what gets rendered here.
            704 -> ObjectDescriptions.toDisplayString(receiver)
            else -> super.dispatch(reduced, *args)
        }
    }

    companion object {
        private fun decodeFirst(): String {
            val i = Seeds.value()
            // Bitwise, k is the complement of the seed XOR 0x2c77, truncated to 16 bits. It is
            // fixed for the whole loop.
            val k = (((-11384).inv() and i) or (i.inv() and 0x2c77.inv())).toShort()
            val sb = StringBuilder()
            val it = StringCursor("")
            var index = 0
            while (it.hasNext()) {
                var nextIndex = it.nextChar()
                val charCodeProvider = CharCodec.forChar(nextIndex)
                nextIndex = charCodeProvider.toValue(nextIndex)
                val keys = KeyTable.keys
                val keyShort = keys[index % keys.size]
                // (k and index) + (k or index) equals k + index. Each character value then loses
                // keyShort XOR that sum, so with k=5, index=2 and keyShort=3 a value of 100
                // becomes 100 - (3 xor 7) = 96.
                val sum = (k.toInt() and index) + (k.toInt() or index)
                sb.appendCodePoint(
                    charCodeProvider.toChar(
                        nextIndex - ((keyShort.toInt() or sum) and (keyShort.toInt().inv() or sum.inv()))
                    )
                )
                index++
            }
            return sb.toString()
        }

        private fun decodeSecond(): String {
            val i2 = RandomSource2.value()
            // This is i2 XOR 0x4b5 written in and/or/inv form. k2 below is likewise i3 XOR 0x25a6.
            val k = ((1205.inv() and i2) or (i2.inv() and 0x4b5)).toShort()
            val i3 = RandomSource2.value()
            val k2 = ((i3 or 0x25a6) and (i3.inv() or 9638.inv())).toShort()
            val sb = StringBuilder()
            val it = StringCursor("")
            var index = 0
            while (it.hasNext()) {
                var nextIndex = it.nextChar()
                val charCodeProvider = CharCodec.forChar(nextIndex)
                nextIndex = charCodeProvider.toValue(nextIndex)
                // Both carry loops add without using '+', so keyIndex ends as k + index +
                // nextIndex. With k=10, index=3, value=50 and k2=20, the appended code is 63 - 20
                // = 43.
                var keyIndex = k.toInt()
                var j = index
                while (j != 0) {
                    val t = keyIndex and j
                    keyIndex = keyIndex xor j
                    j = t shl 1
                }
                var l = nextIndex
                while (l != 0) {
                    val t = keyIndex and l
                    keyIndex = keyIndex xor l
                    l = t shl 1
                }
                sb.appendCodePoint(charCodeProvider.toChar(keyIndex - k2))
                // (index and 1) + (index or 1) equals index + 1.
                index = (index and 1) + (index or 1)
            }
            return sb.toString()
        }
    }
}
