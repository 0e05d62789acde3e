package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Cancels the pending action of the view model's account, if both are present.
 */
class CancellableCollector(
    private val viewModel: PinEntryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.account()
        if (account == null) return
        val action = account.pendingAction()
        if (action != null) {
            action.cancel()
        }
    }
}
