/*
 * Function object that reads ComposeEntry.provider anew on each invocation, possibly returning
 * null.
 */
package app.ui

internal object ProviderSupplier : () -> Provider? {
    override operator fun invoke(): Provider? {
        val provider = ComposeEntry.provider
        return provider
    }
}
