/*
 * Moves an element's cursor by count character boundaries from the selection end: forward for a
 * positive count, backward for a negative one. Instances compare and hash by count alone. toString
 * appends the count and a closing parenthesis to a computed prefix.
 */
package app.ui

class SkipCount(val count: Int) : ValueCallback3 {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SkipCount) {
			return false
		}
		return count == other.count
	}

	override fun hashCode(): Int {
		return count.hashCode()
	}

	override fun toString(): String {
		// decode the label prefix
		val key = (SeedStore.seed() xor 0x562e).toShort()
		val step = (SeedStore.seed() xor 0x5158).toShort()
		val codes = IntArray("".length)
		val cursor = StringCursor("")
		var i = 0
		while (cursor.hasMore()) {
			val code = cursor.nextCode()
			val shift = CharShift.of(code)
			val decoded = shift.decode(code)
			codes[i] = shift.encode((StringKeys.table[i % StringKeys.table.size] xor (key + key + i * step)) + decoded)
			i++
		}
		val prefix = String(codes, 0, i)
		return StringHelper.appendIntAndChar(
			StringBuilder(prefix), count, ')'
		)
	}

	override fun applyTo(target: Element6) {
		// A cursor of -1 is first set to the selection end.
		if (target.getCursor() == -1) target.setCursor(target.getSelectionEnd())
		var index = target.getSelectionEnd()
		val text = target.toString()
		// Each step asks for the next boundary from the current index. A result of -1 stops
		// movement early at the edge of the text. For example, count 3 makes up to three forward
		// calls. Count 0 takes the else branch with an empty range and leaves the cursor at the
		// selection end.
		if (count > 0) for (i in 0 until count) {
			val next = CharacterBoundaries.findFollowingBreak(text, index)
			if (next == -1) break
			index = next
		} else for (i in 0 until -count) {
			val previous = CharacterBoundaries.findPrecedingBreak(text, index)
			if (previous == -1) break
			index = previous
		}
		target.setCursor(index)
	}
}
