package app.ui

/**
 * Always returns the same [value].
 */
private class ConstantProvider<T>(private val value: T) : () -> T {
    override fun invoke() = value
}
