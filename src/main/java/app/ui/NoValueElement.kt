/*
 * Empty element of a ContextElement5 chain. get always returns null, and setValue starts a chain
 * by wrapping a non-null value in SingleValueElement with this object as its tail. toString builds
 * its text at runtime from shift and step values derived from LabelKey.
 */
package app.ui

internal object NoValueElement : ContextElement5() {
    override fun toString(): String {
        val keySeed = LabelKey.value()
        val shift = (30415.inv() and keySeed or (keySeed.inv() and 0x76cf)).toShort()
        val step = (LabelKey.value() xor 0x6d5e).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        // The text is decoded at runtime, one code point at a time
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val table = CharTable.of(codePoint)
            var addend = table.indexOf(codePoint)
            // The offset for each code point is its position times step, XORed with shift.
            var sum = index * step xor shift.toInt()
            // Adds addend to sum with bitwise carries
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            // The sum is mapped back into the same table the source code point came from.
            codePoints[index] = table.charAt(sum)
            var carry = 1
            // Increments index with bitwise carries
            while (carry != 0) {
                val next = index xor carry
                carry = (index and carry) shl 1
                index = next
            }
        }
        return String(codePoints, 0, index)
    }

    override fun <T> get(key: KeyedContext<T>): T? = null

    /**
     * A null value returns this element unchanged, so storing null never adds a link.
     */
    override fun <T> setValue(key: KeyedContext<T>, value: T): ContextElement5 =
        if (value != null) SingleValueElement(key, value, this) else this
}
