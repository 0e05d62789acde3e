package app.ui

/**
 * Holds one shared [ResourceReader2].
 */
internal object DefaultHolder3 {
	val reader = ResourceReader2(null)
}
