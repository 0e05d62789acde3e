package app.ui

/**
 * Single shared callback taking a WrappedInt. Its body ignores the value.
 */
internal object IntSetterAction : (WrappedInt) -> Unit {
    override fun invoke(value: WrappedInt) {
    }
}
