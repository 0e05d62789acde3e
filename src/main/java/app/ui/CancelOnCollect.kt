package app.ui

import java.util.concurrent.CompletableFuture

// Cancels the pending challenge and, if requested, waits for the cancellation before the final status.
suspend fun LocationViewModel.cancelOnCollect(cancelEnabled: Boolean) {
    val account: Account? = getAccount()
    val connector: ActivityCallback3? = account?.connector
    val securityCodeChallenge: SecurityCodeChallenge? = connector?.securityCodeChallenge
    val completionStage: CompletableFuture<Int?>? = securityCodeChallenge?.cancel()
    if (cancelEnabled && completionStage != null && !completionStage.isCancelled) {
        setStatus(ChallengeStatus.FINE_STATUS)
        tryAwait(completionStage)
    }
    setStatus(ChallengeStatus.COARSE_STATUS)
}
