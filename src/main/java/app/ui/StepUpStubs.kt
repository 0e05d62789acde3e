/*
 * Exposes lifecycle-named calls that each pass a fixed id to dispatch and ignore its result.
 */
package app.ui

object StepUpStubs {

	fun start() {
		dispatch(312234)
	}

	fun stop() {
		dispatch(624446)
	}

	// Every selector yields null; only the seed lookup and the modulo run.
	fun dispatch(id: Int, vararg args: Any?): Any? {
		// The divisor is RuntimeSeed.value() xored with a constant; if that gives zero, the modulo
		// throws ArithmeticException before any branch runs.
		return when (id % (0x866613cd.toInt() xor RuntimeSeed.value())) {
			1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> null
			else -> null
		}
	}

	fun pause() {
		dispatch(13296)
	}

	fun resume() {
		dispatch(352087)
	}

	fun finish() {
		dispatch(112934)
	}

	fun refresh() {
		dispatch(624454)
	}

	fun clear() {
		dispatch(332159)
	}

	fun dismiss() {
		dispatch(6650)
	}

	fun retry() {
		dispatch(418510)
	}

	fun submit() {
		dispatch(471658)
	}

	fun cancel() {
		dispatch(26583)
	}

	fun back() {
		dispatch(166081)
	}

	fun reset() {
		dispatch(577943)
	}
}
