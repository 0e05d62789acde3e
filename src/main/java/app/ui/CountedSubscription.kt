/*
 * Counts nested retain and release calls so the owner's scope is retained on the first retain and
 * released only when the count returns to zero. Every retain, release and transform is also passed
 * to the optional delegate.
 */
package app.ui

internal class CountedSubscription(activityScope: ActivityScopeProvider) : LifecycleListener {

    private val provider: ActivityScopeProvider = activityScope
    private var count: Int = 0

    // LifecycleListener implementation

    override fun release() {
        val previous = count
        // Clamped at zero, so an unmatched release leaves count at 0 and does not release the
        // scope a second time.
        count = MathUtils2.max(previous - 1, 0)
        if (count == 0 && previous > 0) {
            provider.owner.scope.release()
        }
        provider.delegate
            ?.release()
    }

    override fun reset() {
        count = 0
        provider.owner.scope.reset()
    }

    override fun dispose() {
        provider.owner.scope.dispose()
        count = 0
    }

    override fun transform(span: TextSpan): TextSpan? {
        val transformed = provider.owner.scope.transform(span) ?: return null
        val listener = provider.delegate ?: return transformed
        return listener.transform(transformed)
    }

    override fun retain() {
        count += 1
        if (count == 1) {
            provider.owner.scope.retain()
        }

        provider.delegate
            ?.retain()
    }
}
