package app.ui

// Picks the entries whose weight lies closest to a requested one.
class RangeSelector {
	companion object {
		const val INDEX: Int = 0
	}

	// Keeps the elements whose key is closest to the target within the inclusive bounds.
	fun List<Sized>.selectNearest(
		target: FontWeight,
		weak: Boolean,
		min: FontWeight? = null,
		max: FontWeight? = null,
	): List<Sized> {
		var result: FontWeight? = null
		var low: FontWeight? = null
		var high: FontWeight? = null
		for (element in this) {
			val point = element.rangeKey()
			if (min != null && point < min) {
				continue
			}
			if (max != null && point > max) {
				continue
			}
			when {
				point < target -> {
					if (low == null || point > low) {
						low = point
					}
				}

				point > target -> {
					if (high == null || point < high) {
						high = point
					}
				}

				else -> {
					low = point
					high = point
					break
				}
			}
		}
		result = if (weak) {
			low ?: high
		} else {
			high ?: low
		}
		return filter { element ->
			element.rangeKey() == result
		}
	}

	// Select the elements of the given scope that best match the target weight and style.
	fun selectFrom(scope: AppConstants, target: FontWeight, i: Int): List<Sized> {
		require(scope is UnmodifiableList) {
			MessageCipher.reveal(
				"",
				(Seeds.nextValue().toLong() xor 0xFFFFAB17L).toShort(),
				(Seeds.nextValue().toLong() xor 0xFFFF9E91L).toShort(),
			)
		}
		return selectFromSource(scope, target, i)
	}

	// Select the best matching elements from the given backing source.
	fun selectFromSource(source: UnmodifiableList, target: FontWeight, i: Int): List<Sized> {
		return selectFiltered(source.items(), target, i)
	}

	// Filter list elements by style and keep those nearest to the target weight.
	fun selectFiltered(list: List<Sized>, target: FontWeight, i: Int): List<Sized> {
		val match = list.filter { element ->
			element.rangeKey() == target && StyleCodes.matches(element.measure(), i)
		}
		if (match.isNotEmpty()) {
			return match
		}
		val pass = list.filter { element ->
			StyleCodes.matches(element.measure(), i)
		}.takeIf { it.isNotEmpty() } ?: list
		return when {
			target < FontWeight.UNSPECIFIED.minValue() -> {
				pass.selectNearest(target, weak = true)
			}

			target > FontWeight.UNSPECIFIED.maxValue() -> {
				pass.selectNearest(target, weak = false)
			}

			else -> {
				pass.selectNearest(
					target,
					weak = false,
					max = FontWeight.UNSPECIFIED.maxValue()
				).ifEmpty {
					pass.selectNearest(
						target,
						weak = false,
						min = FontWeight.UNSPECIFIED.maxValue()
					)
				}
			}
		}
	}
}
