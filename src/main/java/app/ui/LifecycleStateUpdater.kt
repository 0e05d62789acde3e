/*
 * Function0 that, when invoked, resolves a StateHolder3 for the stored scope owner using the
 * default provider token and stores the result in the shared holder.
 */
package app.ui

internal class LifecycleStateUpdater(
    val holder: Holder2<StateHolder3>,
    val source: ScopeOwner,
) : LambdaBase(0), Function0<Unit> {
    override operator fun invoke() = update()

    /**
     * Each call resolves the state again and overwrites any value already in the holder.
     */
    fun update() {
        holder.value =
            ScopeResolver
                .resolve(
                    source = source,
                    token = DefaultProviderHolder.provider(),
                )
    }
}
