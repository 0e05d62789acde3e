package app.ui

object NoOpHelper {
	// Intentionally does nothing.
	@JvmStatic
	fun noOp() {
	}
}
