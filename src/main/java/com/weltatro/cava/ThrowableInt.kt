/*
 * Wraps an Int in a Throwable so it can be thrown and caught. Equality, hashing, text, copying and
 * both code getters are all routed through one selector dispatch. Each member passes a fixed
 * number, which dispatch reduces modulo a divisor derived from SlotStore.key(), so the branch
 * taken depends on that key.
 */
package com.weltatro.cava

import app.ui.DigestHelper
import shared.IntFormat
import app.ui.SlotStore
import app.ui.StringDecoder4

class ThrowableInt(@JvmField val value: Int) : Throwable() {
	override fun equals(other: Any?): Boolean = dispatch(518796, other) as Boolean

	override fun hashCode(): Int = dispatch(300110) as Int

	override fun toString(): String = dispatch(8996) as String
	val firstCode: Int
		get() = dispatch(265723) as Int
	val secondCode: Int
		get() = dispatch(338794) as Int

	fun copy(value: Int): ThrowableInt = dispatch(19931, value) as ThrowableInt

	operator fun invoke(i: Int, vararg args: Any?): Any? = dispatch(i, *args)

	// Resolves a member selector to the matching result.
	private fun dispatch(i: Int, vararg args: Any?): Any? {
		// A remainder that matches no case returns null, and the non-null casts in the public
		// members then throw.
		return when (i % (2254836685L.toInt() xor SlotStore.key())) {
			1 -> value
			3 -> value
			// Each copy constructs a new Throwable, which records its own stack trace.
			2 -> ThrowableInt(args[0] as Int)
			2353 -> {
				val text = StringDecoder4.decode("", (SlotStore.key() xor 0x14e0).toShort())
				val first = SlotStore.key()
				val second = SlotStore.key()
				IntFormat.format(
					value,
					text,
					DigestHelper.digest(
						"",
						((first or 0x46ce) and (first.inv() or 18126.inv())).toShort(),
						((7022.inv() and second) or (second.inv() and 0x1b6e)).toShort()
					)
				)
			}
			1175 -> value.hashCode()
			642 -> this === args[0] || args[0] is ThrowableInt && value == (args[0] as ThrowableInt).value
			else -> null
		}
	}

	companion object {
		@JvmStatic
		fun copyDefault(target: ThrowableInt, value: Int, mask: Int, marker: Any?): ThrowableInt =
			staticDispatch(46506, target, value, mask, marker) as ThrowableInt

		@JvmStatic
		fun staticDispatch(i: Int, vararg args: Any?): Any? {
			return when (i % (2254836685L.toInt() xor SlotStore.key())) {
				5 -> {
					val target = args[0] as ThrowableInt
					// Since -1 - x equals inv(x), the test reduces to mask and 1: mask 2 copies
					// with value, while mask 3 keeps target.value.
					val value = args[1] as Int
					val mask = args[2] as Int
					// Bit 0 of the mask keeps the target's own value.
					target.copy(if (-1 - ((-1 - mask) or (-1 - 1)) != 0) target.value else value)
				}
				else -> null
			}
		}
	}
}
