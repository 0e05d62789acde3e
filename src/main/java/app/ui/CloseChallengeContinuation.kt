/*
 * Closes the selected account's presentation challenge, moving the view model's step from IDLE
 * through CLOSING to CLOSED.
 */
package app.ui

suspend fun closeChallenge(viewModel: ScanViewModel) {
    // Any step other than IDLE returns at once, so CLOSING also blocks a second close started
    // while this one waits.
    if (viewModel.mutableStep.value == ModeEnum.IDLE) {
        viewModel.mutableStep.value = ModeEnum.CLOSING

        val account = viewModel.selected
        val challenge = account?.presentationChallenge

        val closeResult = if (account != null && challenge != null) {
            challenge.closeAndNotifyServer(account.sessionId)
        } else {
            null
        }

        if (closeResult != null && !closeResult.isCancelled) {
            closeResult.suspendUntilCompleted()
        }

        viewModel.mutableStep.value = ModeEnum.CLOSED
    }
}
