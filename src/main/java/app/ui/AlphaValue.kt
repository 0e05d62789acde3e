/*
 * Wraps a Long color as a Paint2 with no brush, and hands alpha, hashing, equality and the text
 * form to Color2 helpers.
 */
package app.ui

data class AlphaValue(val value: Long) : Paint2 {
    init {
        // Construction with the value 16 goes to Requirements.fail instead of completing normally.
        if (value == 16L) {
            Requirements.fail(TextDecoder.decode("", (SaltSeed.value() xor 0xffff902c.toInt()).toShort()))
        }
    }

    override val alpha: Float get() = Color2.alpha(colorValue())

    override fun colorValue(): Long = value

    override fun brush(): BrushSource? = null

    /**
     * These explicit overrides take the place of the data-class versions, so hashing and equality
     * both go through Color2 and stay paired.
     */
    override fun hashCode(): Int = Color2.hash(value)

    override fun equals(other: Any?): Boolean = when {
        other === null -> false
        other === this -> true
        other !is AlphaValue -> false
        else -> Color2.equalsCore(value, other.value)
    }

    override fun toString(): String = (TextCodec.decode(
        "",
        (XorSeed.value() xor 0x2a82).toShort(),
        (XorSeed.value() xor 0x5447).toShort()
    ) + Color2.describe(value) + ")")
}
