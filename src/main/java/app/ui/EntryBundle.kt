/*
 * Produces an array with one null slot per held flow. Before returning, it rebuilds a string from
 * a code-point stream, using CipherTable keys and two salt-derived shorts, and passes it with 0 to
 * Objects2.check.
 */
package app.ui

internal class EntryBundle(val flows: Array<CollectableFlow>) : ValueProducer {
    override fun invoke(): Any = this.createValues()

    fun createValues(): Array<Any?> {
        val items = arrayOfNulls<Any>(this.flows.size)
        // Decodes the marker text code point by code point.
        val s = (CipherSalt.value() xor 0xffffb084.toInt()).toShort()
        val salt = CipherSalt.value()
        val s1 = ((salt or 0xffff8fc9.toInt()) and (salt.inv() or (-28727).inv())).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val cp = reader.nextCodePoint()
            val codec = CharCodec.of(cp)
            val value = codec.toValue(cp)
            // Keys repeat cyclically, so position i uses key i modulo the table size.
            val key = CipherTable.keys[i % CipherTable.keys.size]
            val mix = i * s1 + s
            // The inv/and/or expression is mix xor key, and it is subtracted from each code
            // point's value; mix grows with the index, so i=2 gives 2*s1+s.
            codePoints[i] = codec.fromValue(value - ((mix.inv() and key.toInt()) or (key.toInt().inv() and mix)))
            i++
        }
        Objects2.check(0, String(codePoints, 0, i))
        return items
    }
}
