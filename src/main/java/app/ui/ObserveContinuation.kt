/*
 * Runs ViewBindingCoroutine with this ViewScope, the block, the session and the provider inside
 * coroutineScope, so the call returns only after all its children finish.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

internal suspend fun ViewScope.observe(
    block: SingleArgFunction<ObserveScope, Unit>,
    repository: ChannelSession,
    provider: ScopeProvider) {
    coroutineScope(
        ViewBindingCoroutine(
            this@observe,
            block,
            repository,
            provider,
            null
        )
    )
}
