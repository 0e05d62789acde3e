package app.ui

/**
 * Delegates measurement to the backing ScopedSource.
 */
class ForwardingProviderSource(
    private val delegate: ScopedSource
) : RequestFactory4 {

    /**
     * Delegates to ScopedSource.
     */
    override fun measure(
        constraints: Constraints,
        scope: IconSource,
        layoutDirection: Long
    ): Dimensions {
        return delegate.measure(constraints, scope, layoutDirection)
    }
}
