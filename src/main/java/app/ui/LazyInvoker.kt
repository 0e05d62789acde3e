/*
 * A thunk that measures the host scope's measure block with the captured policy and the host's
 * flags, and returns the result.
 */
package app.ui

class LazyInvoker(@JvmField val sharedBindings: Host, @JvmField val viewManager: MeasurePolicy2) : LambdaBase<MeasuredLayout>(0), Thunk<MeasuredLayout> {
    override fun invoke(): MeasuredLayout =
        MeasureCall.measure(Host.owner(), Host.scope(sharedBindings).measureBlock(), viewManager, sharedBindings.flags())
}
