/*
 * Wraps an Int, with value-based equality and text output.
 */
package app.ui

public class ValueHolder5(
    public val value: Int
) : Defaults25 {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // Requires the exact same class, so an instance of a subclass is never equal to this
            // one.
            other == null || ValueHolder5::class.java != other.javaClass -> return false
        }
        other as ValueHolder5

        return value == other.value
    }

    override fun hashCode(): Int {
        // Uses the value itself as the hash, which stays consistent with equals.
        return value
    }

    override fun toString(): String {
        // The text is a decoded prefix, then the value, then a closing parenthesis.
        return StringBuilder(app.ui.StringDecoder.decode("",
                (app.ui.DecodeKeys.seed() xor 0x5937).toShort(),
                (app.ui.DecodeKeys.seed() xor 0x68e).toShort()))
                .append(value)
                .append(')')
                .toString()
    }
}
