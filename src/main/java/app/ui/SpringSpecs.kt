/*
 * Factory methods for SpringSpec values. spring and bouncySpring each build a name by shifting the
 * code points of a string literal by a seed combined with the index. They then pass that name and
 * their parameters to the SpringSpec constructor. nonBouncySpring and lowBouncySpring return
 * SpringSpec's preset instances instead.
 */
package app.ui

class SpringSpecs {

	fun spring(dampingRatio: Float = 1.0f, stiffness: Float = 400.0f, visibilityThreshold: Float = 10.0f, precision: Float = 0.01f, level: Level4 = Level4.EMPTY.getDefault()): SpringSpec {
        val companion: Any = SpringSpec.Companion
        // The xor result is cut to a Short, so only its low 16 bits take part in the shift.
        val seed = (SlotStore.next() xor 0x7155).toShort()
        // Sized by the string's char count, which is never smaller than its code point count, so
        // the array cannot overflow. i ends as the number of code points actually written.
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var i = 0
        // Rebuilds the string argument, shifting each code point by the seed mixed with its index
        while (iterator.hasNextCodePoint()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[i] = codec.fromValue((seed.toInt() xor i) + codec.toValue(codePoint))
            i++
        }
        val name = String(codePoints, 0, i)
        // Fills the five leading parameter slots from the arguments and sets the two trailing
        // floats to zero.
        return SpringSpec(name, dampingRatio, stiffness, visibilityThreshold, precision, level, 0.0f, 0.0f, 192, null)
    }

	fun bouncySpring(dampingRatio: Float = 4.0f, stiffness: Float = 1.2f): SpringSpec {
        val companion: Any = SpringSpec.Companion
        val seed = (SeedGenerator4.current() xor -0x19b8).toShort()
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var i = 0
        // Rebuilds the string argument using the shared key table and the seed mixed with the index
        while (iterator.hasNextCodePoint()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Unlike spring, this subtracts. The key at position i modulo the table size is xored
            // with seed plus i, so the key sequence repeats every KEYS.size positions.
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.KEYS[i % KeyTable.KEYS.size].toInt() xor (seed + i)))
            i++
        }
        val name = String(codePoints, 0, i)
        // The reverse of spring's layout: the five leading slots are zero or null, and
        // dampingRatio and stiffness fill the two trailing floats, so the defaults 4.0 and 1.2
        // land there.
        return SpringSpec(name, 0.0f, 0.0f, 0.0f, 0.0f, null, dampingRatio, stiffness, 62, null)
    }

	/**
	 * Returns a preset from SpringSpec rather than building a new one; lowBouncySpring does the
	 * same with default2.
	 */
	fun nonBouncySpring(): SpringSpec {
        return SpringSpec.default()
    }

	fun lowBouncySpring(): SpringSpec {
        return SpringSpec.default2()
    }
}
