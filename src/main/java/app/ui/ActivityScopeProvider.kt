/*
 * Exposes a scope owner and its own lifecycle listener, and looks up the listener of whatever
 * Store holds for that owner.
 */
package app.ui

class ActivityScopeProvider(
    private val owner: ScopeOwner,
) : ResolverBase() {

    private val lifecycleListener: LifecycleListener = CountedSubscription(this)

    private fun currentLifecycle(): LifecycleListener? {
        // Null when Store has nothing for the owner, so currentOf then returns null too.
        val parent = Store.get(this.owner)
        return parent?.lifecycle()
    }

    fun asLifecycle(): ScopeOwner {
        return this.owner
    }

    override fun lifecycle(): LifecycleListener {
        return this.lifecycleListener
    }

    companion object {

        fun currentOf(provider: ActivityScopeProvider): LifecycleListener? {
            return provider.currentLifecycle()
        }
    }
}
