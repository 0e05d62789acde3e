package app.ui

/**
 * Callback that ignores its argument.
 */
internal object NoOpHandler3 : (ValueWithFlag) -> Unit {
    override fun invoke(value: ValueWithFlag) = Unit
}
