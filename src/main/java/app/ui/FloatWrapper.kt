/*
 * Wraps one Float with no separate object at runtime and offers shared constants for 0.5, -0.5 and
 * 0.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
internal value class FloatWrapper(val value: Float) {

	companion object {
		val half: FloatWrapper = FloatWrapper(0.5f)

		val negativeHalf: FloatWrapper = FloatWrapper(-0.5f)

		val zero: FloatWrapper = FloatWrapper(0.0f)
	}

    override fun toString(): String {
        // The text is a decoded prefix, then the value, then a closing parenthesis.
        return StringBuilder(StringDecoderB.decode("", (KeySeed.value() xor 0xffff8fd4.toInt()).toShort(), (KeySeed.value() xor 0xfffff978.toInt()).toShort())).append(value).append(')').toString()
    }
}
