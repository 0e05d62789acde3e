package app.ui

// Provider that always yields null.
internal object NullBlockProvider : () -> BlockRunner? {
    override fun invoke(): BlockRunner? = null
}
