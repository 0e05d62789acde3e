package app.ui

// Marks the view model busy, asks the account's replace target to confirm and publishes the outcome.
internal class ResponseBodyContinuation(
    private val viewModel: BankIdViewModel5,
) : suspend (CoroutineScope3) -> Unit {

    override suspend fun invoke(scope: CoroutineScope3) {
        val mutableState = viewModel.state
        mutableState.value = true

        val account = viewModel.account
        val target = account?.replaceTarget()
        val replaceResult = target?.confirmReplace()

        viewModel.state.value = false

        viewModel.mutableResult.value = replaceResult
    }
}
