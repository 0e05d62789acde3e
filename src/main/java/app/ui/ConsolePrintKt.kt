/*
 * Console print and read helpers that each forward a fixed selector and their argument to
 * dispatch. Dispatch takes that selector modulo a value built from SlotStore.seedValue() and runs
 * one of three kinds of branch: print, print with a newline, or read from standard input. The
 * selector-to-branch mapping depends on that seed, so a wrapper's name does not by itself fix
 * which branch runs.
 */
package app.ui

import java.nio.charset.Charset

fun printInt(value: Int) {
	dispatch(252439, value)
}

fun printNewLine() {
	dispatch(584595)
}

fun printDouble(value: Double) {
	dispatch(558026, value)
}

fun printShort(value: Short) {
	dispatch(478304, value)
}

fun printChar(value: Char) {
	dispatch(305591, value)
}

fun readLine(): String? {
	return dispatch(26596) as String?
}

fun printFloat(value: Float) {
	dispatch(577956, value)
}

/**
 * Print branches and any remainder outside 1..24 return null, while read branches return the text.
 * Each typed branch casts args[0], so a wrong argument type throws ClassCastException. A call with
 * no args that reaches a branch using args[0] throws an index error.
 */
fun dispatch(selector: Int, vararg args: Any?): Any? {
	run {
		// Kotlin's % keeps the sign of selector, so a negative selector gives a negative remainder
		// and falls to else, and a zero divisor throws ArithmeticException.
		val r = selector % (0x866613cd.toInt() xor SlotStore.seedValue())
		return when (r) {
			1 -> {
				print(args[0] as Byte)
				null
			}

			2 -> {
				print(args[0] as Char)
				null
			}

			3 -> {
				print(args[0] as Double)
				null
			}

			4 -> {
				print(args[0] as Float)
				null
			}

			5 -> {
				print(args[0] as Int)
				null
			}

			6 -> {
				print(args[0] as Long)
				null
			}

			7 -> {
				print(args[0])
				null
			}

			8 -> {
				print(args[0] as Short)
				null
			}

			9 -> {
				print(args[0] as Boolean)
				null
			}

			10 -> {
				print(args[0] as CharArray)
				null
			}

			11 -> {
				println()
				null
			}

			12 -> {
				println(args[0] as Byte)
				null
			}

			13 -> {
				println(args[0] as Char)
				null
			}

			14 -> {
				println(args[0] as Double)
				null
			}

			15 -> {
				println(args[0] as Float)
				null
			}

			16 -> {
				println(args[0] as Int)
				null
			}

			17 -> {
				println(args[0] as Long)
				null
			}

			18 -> {
				println(args[0])
				null
			}

			19 -> {
				println(args[0] as Short)
				null
			}

			20 -> {
				println(args[0] as Boolean)
				null
			}

			21 -> {
				println(args[0] as CharArray)
				null
			}

			22 -> {
				// Reads all remaining standard input in the platform default charset.
				ConsoleInput.readAll(System.`in`, Charset.defaultCharset())
			}

			23 -> {
				// When readLine() returns null, the branch throws ConsoleFailure with a message
				// built at run time.
				readLine() ?: run {
					// the error message is decoded at run time
					val seed = SeededRandom.nextInt()
					val key = (((-3771).inv() and seed) or (seed.inv() and 0xeba.inv())).toShort()
					val codePoints = IntArray("".length)
					val cursor = StringCursor("")
					var position = 0
					while (cursor.hasNext()) {
						val codePoint = cursor.nextCodePoint()
						val entry = CharDecoder.entryFor(codePoint)
						val offset = entry.offsetOf(codePoint)
						val shift = key + key + key
						// (a and b) + (a or b) equals a + b, so base is shift + position.
						val base = (shift and position) + (shift or position)
						codePoints[position] = entry.encode((base and offset) + (base or offset))
						var carry = 1
						// Ripple-carry loop that adds one to position.
						while (carry != 0) {
							val sum = position xor carry
							carry = (position and carry) shl 1
							position = sum
						}
					}
					// Position counts the loop passes, so the string uses every filled slot.
					val message = String(codePoints, 0, position)
					throw ConsoleFailure(message)
				}
			}

			24 -> {
				// Calls readAllText(), which reenters dispatch with its own selector.
				readAllText()
			}

			else -> null
		}
	}
}

fun printChars(value: CharArray) {
	dispatch(405233, value)
}

fun printDoubleLine(value: Double) {
	dispatch(584587, value)
}

fun printBoolean(value: Boolean) {
	dispatch(551389, value)
}

fun printAny(value: Any?) {
	dispatch(478303, value)
}

fun printIntLine(value: Int) {
	dispatch(239164, value)
}

fun printCharLine(value: Char) {
	dispatch(637730, value)
}

fun printAnyLine(value: Any?) {
	dispatch(305596, value)
}

fun readAllText(): String? {
	return dispatch(558034) as String?
}

fun printByte(value: Byte) {
	dispatch(152790, value)
}

fun printFloatLine(value: Float) {
	dispatch(192651, value)
}

fun printByteLine(value: Byte) {
	dispatch(425164, value)
}

fun readWord(): String {
	return dispatch(604536) as String
}

fun printBooleanLine(value: Boolean) {
	dispatch(597879, value)
}

fun printCharsLine(value: CharArray) {
	dispatch(604534, value)
}

fun printLong(value: Long) {
	dispatch(352085, value)
}

fun printShortLine(value: Short) {
	dispatch(19, value)
}

fun printLongLine(value: Long) {
	dispatch(378668, value)
}
