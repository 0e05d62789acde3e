/*
 * Invoking applyTo, directly or through invoke, sets a target's text built by a seeded character
 * loop. It then stores the captured state as an attribute on the target's layer.
 */
package app.ui

class ActivityStateAction(@JvmField val state: ActivityState) : Function1<AnimationTarget, Unit> {
	@Override
	override fun invoke(params1: AnimationTarget) {
		applyTo(params1)
	}
	
	fun applyTo(arg: AnimationTarget) {
		// Decodes the text to set.
		val seed = (SeedGenerator2.getFifth() xor 0xffffcd29.toInt()).toShort()
		val seed2 = (SeedGenerator2.getFifth() xor 0xffffc214.toInt()).toShort()
		val codes = IntArray("".length)
		val cursor = CharCursor("")
		var count = 0
		while (cursor.hasMore()) {
			val ch = cursor.nextChar()
			val codec = CharCodec.of(ch)
			// Both seeds and the character's position are subtracted from each code.
			codes[count] = codec.charOf(codec.codeOf(ch) - (seed + count) - seed2)
			count++
		}
		arg.setText(String(codes, 0, count))
		arg.getLayer().setAttribute(MatrixKt.decrypt("", (PcgRandom.getThird() xor 0xffffb12e.toInt()).toShort()), state)
	}
}
