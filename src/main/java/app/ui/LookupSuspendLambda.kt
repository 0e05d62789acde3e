/*
 * Suspend wrapper that calls the resolver's function with this scope and the host handle's offset.
 */
package app.ui

internal class LookupSuspendLambda(
        private val resolver: Resolver,
        private val hostHandle: Long
) {
    suspend fun CoroutineScope3.invokeLookup() {
        Resolver.function(resolver)(
                this, Offset.of(hostHandle))
    }
}
