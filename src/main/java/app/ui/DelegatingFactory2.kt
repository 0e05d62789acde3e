/*
 * Lets one Target2 also serve as a ContextHolder3: both interfaces go to the wrapped delegate, and
 * arguments and results pass through unchanged.
 */
package app.ui

/**
 * Forwards [resolve] and [getContext] to [delegate].
 */
class DelegatingFactory2(@JvmField val delegate: Target2) : ContextHolder3, Target2 {

    override fun resolve(
        modifier: Modifier3,
        settings: Settings6,
        spec: ResolveSpec,
        id: String
    ): Modifier3 {
        return delegate.resolve(modifier, settings, spec, id)
    }

    override fun getContext(): Owner<ContextEntry> {
        return delegate.context
    }

}
