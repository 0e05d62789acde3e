package app.ui

class ValueObserver(
	val onChange: (LocalValue?) -> Unit
) : Runner {
	var lastValue: LocalValue? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ValueObserver) return false
		return other.onChange === this.onChange
	}

	override fun hashCode(): Int {
		return onChange.hashCode()
	}

	// Notifies only when the value read from the scope has changed.
	override fun observe(source: ReadScope) {
		val current = source.get(Factory.current())
		if (current != lastValue) {
			lastValue = current
			onChange(current)
		}
	}
}
