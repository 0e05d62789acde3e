/*
 * Wraps one Float as a keyed holder of Dimension values, comparing by exact float ordering. Its
 * value can be read out as a new Dimension, written into an existing one, or applied to an
 * animation target as a float style. The selector used for that style and the toString prefix are
 * both rebuilt from stored strings on every call.
 */
package app.ui

data class FloatValue2(val value: Float) : AbstractKeyedHolder<Dimension>() {

    /**
     * Equality uses Float.compareTo, so NaN equals NaN, while 0.0f and -0.0f are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FloatValue2) {
            return false
        }
        return this.value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int {
        // Float.hashCode follows the same bit-level distinction as compareTo, so the hash stays
        // consistent with equals.
        return value.hashCode()
    }

    override fun toString(): String {
        val seed = (CipherSeed.value() xor 0x3572).toShort()
        val mask = (CipherSeed.value() xor 0x6364).toShort()
        val encoded = "`NrggyEkcjain!r@dYYk/"
        val codes = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var i = 0
        // Decode the obfuscated prefix one code point at a time
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            // Each output code point depends on its index i, the codec's offset for the input
            // code, and both keys.
            codes[i] = codec.charAt(seed + i + codec.offsetOf(code) + mask)
            i++
        }
        val prefix = String(codes, 0, i)
        // The prefix, the value and a closing parenthesis are handed to StringHelper.format to
        // build the final text.
        return StringHelper.format(StringBuilder(prefix), this.value, ')')
    }

    override fun applyTo(target: AnimationTarget) {
        val key = (CipherMask.value() xor 0xffffde2f.toInt()).toShort()
        val encoded = "]+ODDV"
        val codes = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var i = 0
        // Decode the obfuscated selector one code point at a time
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            // Here the key is added twice, with no second mask as in toString.
            codes[i] = codec.charAt(key + key + i + codec.offsetOf(code))
            i++
        }
        val selector: String = String(codes, 0, i)
        // The selector is passed to select before the float is stored under that same selector
        // name.
        target.select(selector)
        target.styles().setFloat(selector, this.value)
    }

    override fun createValue(): Dimension {
        // Builds a new Dimension, whereas applyValue overwrites a Dimension the caller already
        // holds.
        return Dimension(this.value)
    }

    override fun applyValue(value: Dimension) {
        value.setValue(this.value)
    }

}
