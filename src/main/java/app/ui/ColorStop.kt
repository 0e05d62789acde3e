/*
 * Holds a named integer stop that also serves as a NamedValue, evaluating to its number as a Float
 * whatever context it is given. Equality and hashing look only at name and number, so the mutable
 * isValid flag can change without moving an instance within a hash set. toString decodes two
 * embedded texts and joins them around the name and number.
 */
package app.ui

class ColorStop(
    @JvmField val name: String,
    @JvmField val number: Int
) : NamedValue {

    @JvmField
    var isValid: Boolean = false

    override fun name(): String {
        return name
    }

    fun number(): Int {
        return number
    }

    override fun getValid(): Boolean {
        return isValid
    }

    override fun invoke(context: ValueContext): Float {
        return number.toFloat()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorStop) {
            return false
        }
        if (name() != other.name()) {
            return false
        }
        return number == other.number
    }

    override fun hashCode(): Int {
        // Matches equals by mixing the same two fields; for example a name hash of 10 and number 3
        // give 10*31+3 = 313, and larger values wrap silently as Int arithmetic.
        return name().hashCode() * 31 + number
    }

    override fun toString(): String {
        // Decode the embedded prefix text.
        val prefixKey = (LabelSeed.value() xor 0xffffe39c.toInt()).toShort()
        // The array is sized by the text's char count, which is never below its code point count,
        // so every decoded code fits.
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixCount = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            // Each output code is the mapper's char at the input's own index, shifted by the key
            // xored with the position.
            prefixCodes[prefixCount] = mapper.charAt((prefixKey.toInt() xor prefixCount) + mapper.indexOf(codePoint))
            prefixCount++
        }
        val prefix = String(prefixCodes, 0, prefixCount)
        val builder = StringBuilder(prefix).append(name())
        // Decode the embedded separator text.
        val suffixKey = (SuffixSeed.value() xor 0x5af9).toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixCount = 0
        while (suffixReader.hasNext()) {
            val codePoint = suffixReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            // This shift subtracts a table entry, cycling through KeyTable.VALUES by position,
            // xored with the key plus the position.
            suffixCodes[suffixCount] = mapper.charAt(
                mapper.indexOf(codePoint) -
                    (KeyTable.VALUES[suffixCount % KeyTable.VALUES.size].toInt() xor (suffixKey + suffixCount))
            )
            suffixCount++
        }
        // Appends the number and then a closing parenthesis after the prefix, name and separator.
        return BuilderSupport.appendIntAndChar(builder.append(String(suffixCodes, 0, suffixCount)), number, ')')
    }
}
