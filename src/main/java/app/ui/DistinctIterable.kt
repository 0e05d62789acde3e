/*
 * Wraps an IterableSource so that each iteration maps the source through ValueMapper with a
 * TaskDispatcher3, which gets the selector and a match flag.
 */
package app.ui

internal class DistinctIterable(
	private val source: IterableSource,
	private val selector: Any?,
) : IterableSource {

	override fun iterator(): Iterator<Any?> {
		// A new holder for each iterator, so every pass starts with the flag false.
		val observed = BooleanHolder()
		return ValueMapper.mapValues(
			this.source,
			TaskDispatcher3(observed, this.selector, 9),
		).iterator()
	}

	companion object {
		// Rejects only the first match; every other element passes.
		@JvmStatic
		fun accept(observed: BooleanHolder, key: Any?, selector: Any?): Boolean {
			// For [a, b, a] with selector a, this returns false, true, true.
			if (!observed.flag && selector == key) {
				observed.flag = true
				return false
			}
			return true
		}
	}
}
