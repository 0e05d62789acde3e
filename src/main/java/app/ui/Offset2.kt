/*
 * A two-dimensional float offset stored in one Long, with the raw IEEE bits of x in the upper 32
 * bits and those of y in the lower 32. Every arithmetic operator unpacks both components, works on
 * each separately and repacks them in the same layout. toString renders x and y between three
 * computed text pieces.
 */
package app.ui

import kotlin.jvm.JvmInline

/**
 * Example: x = 1f (bits 0x3F800000) and y = 2f (bits 0x40000000) pack to 0x3F80000040000000.
 */
@JvmInline
value class Offset2 internal constructor(
	@PublishedApi
	internal val packedValue: Long
) {
	/**
	 * Shifts the upper half down and reinterprets those 32 bits as a float.
	 */
	val x: Float
		get() = Float.fromBits((packedValue shr 32).toInt())

	/**
	 * Masks off the upper half, keeping only the bits of y.
	 */
	val y: Float
		get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

	operator fun component1(): Float = x

	operator fun component2(): Float = y

	/**
	 * Each omitted argument keeps the current component. The mask on y is required because toLong
	 * sign-extends. Without it, a negative y such as -1f (bits 0xBF800000) would fill the upper
	 * half with ones and overwrite x.
	 */
	fun copy(x: Float = this.x, y: Float = this.y): Offset2 =
		Offset2(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL))

	operator fun plus(other: Offset2): Offset2 {
		val sumX = other.x + x
		val sumY = other.y + y
		// Uses the same layout as copy. The order of the OR operands does not matter because the
		// two halves never overlap.
		return Offset2(sumY.toRawBits().toLong() and 0xffffffffL or (sumX.toRawBits().toLong() shl 32))
	}

	operator fun minus(other: Offset2): Offset2 {
		val diffX = x - other.x
		val diffY = y - other.y
		return Offset2(diffX.toRawBits().toLong() shl 32 or (diffY.toRawBits().toLong() and 0xffffffffL))
	}

	// flips the sign bit of both packed components
	operator fun unaryMinus(): Offset2 {
		return Offset2(packedValue xor -0x7fffffff80000000L)
	}

	operator fun times(operand: Float): Offset2 {
		val newX = x * operand
		val newY = y * operand
		return Offset2(newX.toRawBits().toLong() shl 32 or (newY.toRawBits().toLong() and 0xffffffffL))
	}

	/**
	 * Float division does not throw. Dividing by 0f gives Infinity for a nonzero component and NaN
	 * for a zero one.
	 */
	operator fun div(operand: Float): Offset2 {
		val newX = x / operand
		val newY = y / operand
		return Offset2(newX.toRawBits().toLong() shl 32 or (newY.toRawBits().toLong() and 0xffffffffL))
	}

	/**
	 * Float % keeps the sign of the dividend, so x = -5.5f with operand 2f gives -1.5f.
	 */
	operator fun rem(operand: Float): Offset2 {
		val newX = x % operand
		val newY = y % operand
		return Offset2(newX.toRawBits().toLong() shl 32 or (newY.toRawBits().toLong() and 0xffffffffL))
	}

	/**
	 * Builds the text as prefix, x, separator, y, suffix. Each piece is produced character by
	 * character from a StringCursor. Every code is mixed with a StringKeys.table entry, chosen by
	 * index modulo the table size, and with a key derived from a seed.
	 */
	override fun toString(): String {
		// decode the label prefix
		val key = (SeedPool.seed() xor 0xffffa62a.toInt()).toShort()
		val codes = IntArray("".length)
		val cursor = StringCursor("")
		var i = 0
		while (cursor.hasMore()) {
			val code = cursor.nextCode()
			val shift = CharShift.of(code)
			val decoded = shift.decode(code)
			codes[i] = shift.encode((StringKeys.table[i % StringKeys.table.size] xor (key + key + i)) + decoded)
			i++
		}
		val prefix = String(codes, 0, i)
		val builder = StringBuilder(prefix).append(x)
		// decode the separator
		val midBase = (SeedSource.seed() xor 0xffffe7a4.toInt()).toShort()
		val midStep = (SeedSource.seed() xor 0xffffd8a6.toInt()).toShort()
		val midCodes = IntArray("".length)
		val midCursor = StringCursor("")
		var j = 0
		while (midCursor.hasMore()) {
			val code = midCursor.nextCode()
			val shift = CharShift.of(code)
			midCodes[j] = shift.encode(shift.decode(code)
					- (StringKeys.table[j % StringKeys.table.size] xor (j * midStep + midBase)))
			j++
		}
		val withY = builder.append(String(midCodes, 0, j)).append(y)
		// decode the suffix
		val endKey = (SeedSource.seed() xor 0xffff8f69.toInt()).toShort()
		val endCodes = IntArray("".length)
		val endCursor = StringCursor("")
		var k = 0
		while (endCursor.hasMore()) {
			val code = endCursor.nextCode()
			val shift = CharShift.of(code)
			endCodes[k] = shift.encode(endKey + endKey + endKey + k + shift.decode(code))
			k++
		}
		return withY.append(String(endCodes, 0, k)).toString()
	}

	companion object {
		/**
		 * A packed value of 0L gives positive zero for both components.
		 */
		val Zero: Offset2 = Offset2(0L)
	}
}
