package app.ui

/**
 * Checks whether a float is near zero and supplies the default [OptionSet].
 */
class NearZeroChecker {
	fun isNearZero(f: Float): Boolean {
		return kotlin.math.abs(f) < 0.01f
	}

	fun defaultInstance(): OptionSet {
		return OptionSetFactory.create()
	}
}
