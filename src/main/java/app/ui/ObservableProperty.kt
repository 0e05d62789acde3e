/*
 * A delegate base class that holds one value. Reads return the value directly. A write first asks
 * beforeChange, stores the new value only if that hook returns true, and then calls afterChange.
 * By default every write is accepted and nothing happens afterwards.
 */
package app.ui

abstract class ObservableProperty<V>(
    var value: V,
) : ValueHolder15<Any?, V> {
    override fun toString(): String {
        // Decode the encoded prefix
        val offset = (Seeds.nextSeed() xor 0xffffe8ca.toInt()).toShort()
        val step = (Seeds.nextSeed() xor 0xffff9336.toInt()).toShort()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val source = CharSource(encoded)
        var index = 0
        while (source.hasNext()) {
            val codePoint = source.nextChar()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            // The mask cycles through KeyTable.keys by index and is xored with index * step +
            // offset before being subtracted from each code.
            val mask = KeyTable.keys[index % KeyTable.keys.size].toInt()
            codes[index] = codec.fromCode(code - (mask xor (index * step + offset)))
            index++
        }
        return "${String(codes, 0, index)}$value)"
    }

    override fun getValue(
        thisRef: Any?,
        property: InvokeRequest<*>,
    ): V = value

    override fun setValue(
        thisRef: Any?,
        property: InvokeRequest<*>,
        newValue: V,
    ) {
        val oldValue = value
        // A false result leaves the old value in place and also skips afterChange.
        if (!beforeChange(property, oldValue, newValue)) return
        value = newValue
        afterChange(property, oldValue, newValue)
    }

    open fun beforeChange(
        property: InvokeRequest<*>,
        oldValue: V,
        newValue: V,
    ): Boolean = true

    open fun afterChange(
        property: InvokeRequest<*>,
        oldValue: V,
        newValue: V,
    ) {
    }
}
