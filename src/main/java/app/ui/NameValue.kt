/*
 * Wraps a string that must not be empty. Constructing it with an empty value calls
 * ArgumentChecks.fail with a decoded message. toString prints a decoded prefix, the value and a
 * closing parenthesis.
 */
package app.ui

/**
 * Inline value class wrapping a non-empty string.
 */
@JvmInline
value class NameValue(val value: String){
    init {
        if (value.isEmpty()) {
            ArgumentChecks.fail(StringCrypt.decodeKeyed("", (KeySource2.value() xor 0xffffab66.toInt()).toShort()))
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(
            StringDecoder3.decode(
                "",
                (KeySource1.value() xor 0xffff8993.toInt()).toShort(),
                (KeySource1.value() xor 0xffffe0ba.toInt()).toShort()
            )
        )
        sb.append(value)
        sb.append(')')
        return sb.toString()
    }
}
